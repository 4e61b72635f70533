/*
 * Base for list adapters that find layouts and view ids by string name through ReflectUtil.
 * getView builds a ViewHolder for the row and stores it in the shared holder field, then calls the
 * subclass's setView, whose getView(String) lookups read that same holder, so those lookups belong
 * inside setView.
 */
package com.obbedex.sdk.krself.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalvivel.foundation.widget.ViewHolder;
import com.dratetor.proxy.utils.ReflectUtil;

import java.util.List;

public abstract class BasicAdapter<T> extends BaseAdapter {

    protected List<T> mData ;

    protected Context mContext;

    protected ViewHolder holder;
    protected String mLayoutId;
    public BasicAdapter(List<T> Data, Context mContext, String layoutId) {
        this.mData = Data;
        this.mContext = mContext;
        this.mLayoutId = layoutId;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;

    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        holder = new ViewHolder(mContext, viewGroup, ReflectUtil.getLayoutId(mContext, mLayoutId), i);
        setView(i,view,viewGroup);
        return holder.getConvertView();
    }

    //设置view
    protected abstract void setView(int position, View convertView, ViewGroup parent);

    /**
     * Turns the string id into a numeric view id and looks it up in the holder from the latest
     * getView call; before any row is built, holder is null.
     */
    protected  <T extends View> T getView(String id) {
        return holder.getView(ReflectUtil.getViewId(mContext, id));
    }
}
