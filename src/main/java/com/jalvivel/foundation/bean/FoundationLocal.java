/*
 * Enum singleton sharing one mutable Locale, null until code assigns it.
 */
package com.jalvivel.foundation.bean;

import java.util.Locale;

public enum FoundationLocal {
    INSTANCE;
    public Locale locale;
}
