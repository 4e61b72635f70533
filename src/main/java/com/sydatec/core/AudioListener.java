package com.sydatec.core;

/**
 * end() is called on the worker thread, not the caller's thread.
 */
public interface AudioListener {
    public void end(); // Recording time limit reached, playback completed
}
