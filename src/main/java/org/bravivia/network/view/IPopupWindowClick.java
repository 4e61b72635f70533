/*
 * Receives dialog button presses: 1 starts checks, 2 submits text, 3 opens results.
 */
package org.bravivia.network.view;

public interface IPopupWindowClick   {
    void buttonClick(int type,String msg);
}
