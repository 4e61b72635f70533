/*
 * Two payment order kinds, GOOGLE and ONESTORE.
 */
package com.obbedex.sdk.krself.config;

public enum OrderType {
    GOOGLE,
    ONESTORE
}
