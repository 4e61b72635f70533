package com.jalvivel.networkstatereceiver;

/**
 * Represents a state of the network, WiFi not/available and mobile data not/available.
 */
public enum NetworkState {
    /**
     * Order makes ordinal = wifi*2 + mobile, e.g. WIFI_AVAILABLE_MOBILE_UNAVAILABLE is 2.
     */
    WIFI_UNAVAILABLE_MOBILE_UNAVAILABLE,
    WIFI_UNAVAILABLE_MOBILE_AVAILABLE,
    WIFI_AVAILABLE_MOBILE_UNAVAILABLE,
    WIFI_AVAILABLE_MOBILE_AVAILABLE
}
