/*
 * Reports taps on a list row or on its icon, by item position.
 */
package com.jalvivel.foundation.event;

public interface BaseAdapterCalllback {

    public void onItemClick(int position);

    public void onClickIcon(int position);
}
