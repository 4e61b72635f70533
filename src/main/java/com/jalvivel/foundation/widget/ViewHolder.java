/*
 * Caches an inflated item layout and the child views found in it, for adapters that reuse convert
 * views; get inflates a new holder or returns the one tagged on a reused view.
 */
package com.jalvivel.foundation.widget;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewHolder {
    private final SparseArray<View> mViews;
    private View mConvertView;

    public ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.mViews = new SparseArray<>();
        this.mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        this.mConvertView.setTag(this);
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        // A non-null convertView must have been inflated here, since its tag is cast to
        // ViewHolder.
        return null == convertView ? new ViewHolder(context, parent, layoutId, position) : (ViewHolder)convertView.getTag();
    }

    public <T extends View> T getView(int viewId) {
        // Each id is looked up once, then served from the SparseArray; T must match the view's
        // real type.
        View view = this.mViews.get(viewId);
        if(view == null) {
            view = this.mConvertView.findViewById(viewId);
            this.mViews.put(viewId, view);
        }

        return (T)view;
    }

    public View getConvertView() {
        return this.mConvertView;
    }
}
