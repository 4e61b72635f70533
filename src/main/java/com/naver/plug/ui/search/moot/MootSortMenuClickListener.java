/*
 * Shows a two-entry sort menu for a moot search, passing showMenu on the owner's host a list of
 * label and Runnable pairs titled "Sort".
 */
package com.naver.plug.ui.search.moot;

import android.support.v4.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.naver.glink.android.sdk.R;
import com.naver.plug.cafe.util.BaseClickListener;

import java.util.ArrayList;
import java.util.List;

class MootSortMenuClickListener extends BaseClickListener {
    final MootSearch owner;
    final TextView sortView;

    MootSortMenuClickListener(MootSearch owner, TextView sortView) {
        this.owner = owner;
        this.sortView = sortView;
    }

    @Override
    public void onClicked(View v) {
        // each entry updates the label and reloads the search
        List items = new ArrayList<>();

        items.add(new Pair(owner.host.getString(R.string.search_recent), (Runnable) () -> {
            sortView.setText(owner.host.getString(R.string.search_recent));

            // No sort value is stored or passed here; each entry only changes the label text and
            // calls MootSearch.access$4700 with the current query.
            MootSearch.access$4700(owner, owner.query);
        }));
        items.add(new Pair(owner.host.getString(R.string.search_correct), (Runnable) () -> {
            sortView.setText(owner.host.getString(R.string.search_correct));

            MootSearch.access$4700(owner, owner.query);
        }));

        owner.host.showMenu("Sort", items);
    }
}
