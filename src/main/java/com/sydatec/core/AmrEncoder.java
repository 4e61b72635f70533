/*
 * Binds native AMR encoding from the voice library: init's handle goes to each encode call and
 * then to exit, and encode returns the number of bytes it wrote.
 */
package com.sydatec.core;

public class AmrEncoder {
    static {
        System.loadLibrary("voice");
    }
    public static native long init();
    public static native int encode(long handle, byte[] in, int offset, byte[] out);
    public static native void exit(long handle);
}
