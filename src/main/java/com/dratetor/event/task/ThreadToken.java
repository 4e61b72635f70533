/*
 * Three enum tokens whose declaration order gives ordinals 0, 1 and 2.
 */
package com.dratetor.event.task;

/**
 * 标识是什么线程的shceduler
 */

public enum ThreadToken {
    UI,
    BACKGROUND,
    DEFAULT;
}
