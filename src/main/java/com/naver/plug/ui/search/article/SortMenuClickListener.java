/*
 * Shows a two-entry sort menu for an article search and applies the picked order. Each entry pairs
 * a label string with a Runnable, and the list goes to showMenu on the owner's host with the title
 * "Sort".
 */
package com.naver.plug.ui.search.article;

import android.support.v4.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.naver.glink.android.sdk.R;
import com.naver.plug.cafe.ui.articles.ArticlesAdapter;
import com.naver.plug.cafe.util.BaseClickListener;

import java.util.ArrayList;
import java.util.List;

class SortMenuClickListener extends BaseClickListener {
    final ArticleSearch owner;
    final TextView sortView;

    SortMenuClickListener(ArticleSearch owner, TextView sortView) {
        this.owner = owner;
        this.sortView = sortView;
    }

    @Override
    public void onClicked(View v) {
        // each entry updates the label and reloads the search with the chosen order
        List items = new ArrayList<>();
        items.add(new Pair(owner.host.getString(R.string.search_recent), (Runnable) () -> {
            sortView.setText(owner.host.getString(R.string.search_recent));

            // sortBy is stored on the owner before the reload, so the value passed now matches
            // later reads of owner.sortBy.
            owner.sortBy = ArticlesAdapter.SORT_BY.NEWEST;

            ArticleSearch.access$4500(owner, owner.query, owner.sortBy);
        }));
        items.add(new Pair(owner.host.getString(R.string.search_correct), (Runnable) () -> {
            sortView.setText(owner.host.getString(R.string.search_correct));

            // The correct entry picks ACC and otherwise repeats the steps of the recent entry.
            owner.sortBy = ArticlesAdapter.SORT_BY.ACC;

            ArticleSearch.access$4500(owner, owner.query, owner.sortBy);
        }));

        owner.host.showMenu("Sort", items);
    }
}
