package com.dratetor.router.annotation.model;

/**
 * Thread in which an event is delivered.
 */
public enum ThreadMode {
    /**
     * UI thread
     */
    UI,

    /**
     * Background thread
     */
    BACKGROUND,

    /**
     * Default mode
     */
    DEFAULT
}
