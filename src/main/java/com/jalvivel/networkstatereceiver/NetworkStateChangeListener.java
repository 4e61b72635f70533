package com.jalvivel.networkstatereceiver;

/**
 * Listener that receives updates regarding the state of the network
 */
public interface NetworkStateChangeListener {
    /**
     * Executed when a network change occurs
     *
     * @param state the new state of the network connection
     */
    void onNetworkChanged(NetworkState state);
}
