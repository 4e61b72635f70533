/*
 * Declares checkUpdate, which reports through a CheckUpdateListener, and a boolean getPreEvnState.
 */
package com.dratetor.router.protocol.function;

import com.dratetor.router.listener.CheckUpdateListener;

public interface UpdateProtocol {

    void checkUpdate(CheckUpdateListener listener);

    boolean getPreEvnState();

}
