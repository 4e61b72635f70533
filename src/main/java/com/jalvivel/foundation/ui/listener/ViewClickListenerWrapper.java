/*
 * Wraps a click listener so that a click on a view with an id records a click event before the
 * wrapped listener runs. The view's resource entry name becomes the event name. It goes to a
 * behaviour collector when view-click collection is on, and is then reported as a view event for
 * the page. Views with no id or no resource entry still reach the listener.
 */
package com.jalvivel.foundation.ui.listener;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;

import com.zaltador.collect.ZaltadorCollect;
import com.zaltador.collect.tools.AcquisitionTools;
import com.jalvivel.foundation.collection.FoundationCollection;

import java.util.Map;

public class ViewClickListenerWrapper implements View.OnClickListener {
    private static final String TAG = "ViewClick_TAG";
    private View.OnClickListener onClickListener;
    private Context context;
    private String pageName;
    private Map<String, String> dataParams;

    public ViewClickListenerWrapper(Context context, Map<String, String> dataParams, String pageName, View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        this.context = context;
        this.dataParams = dataParams;
        this.pageName = pageName;
    }

    @Override
    public void onClick(View v) {
        // A null wrapped listener makes the click do nothing, with no recording either.
        if (onClickListener == null) {
            return;
        }
        // Recording runs before the wrapped listener, so the event is sent even if that listener
        // throws.
        doCollection(v);
        onClickListener.onClick(v);
    }

    private void doCollection(View v) {
        int viewId = v.getId();

        if (viewId == View.NO_ID) {  //没有找到id
            //View id is 0xffffffff , It means that this view does not have @+id attribute in xlm
            Log.i(TAG, "onClick: view id is 0xffffffff , this view do not have @+id property in xml");
            return;
        }

        try {
            // Throws NotFoundException when the id has no entry in the app's resources.
            String eventName = v.getResources().getResourceEntryName(v.getId());
            Log.i(TAG, "current click name is :" + eventName);

            if (FoundationCollection.getInstance().getIsOpenViewClickCollection()) {
                // This writes into the caller's map, so "eb" stays in it and is overwritten on
                // each later click.
                dataParams.put("eb", eventName);
                ZaltadorCollect.getInstance().collectSdkBehaviour(context, dataParams);
            }

            AcquisitionTools.getInstance().collectSelfSdkViewEvent(context, pageName, eventName, "");

        } catch (Resources.NotFoundException e) {
            Log.i(TAG, "Unable to find resource ID : " + viewId);
        }
    }
}
