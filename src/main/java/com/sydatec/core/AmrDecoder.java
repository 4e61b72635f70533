/*
 * Binds native AMR decoding from the voice library: init returns a handle that decode and exit
 * take.
 */
package com.sydatec.core;

public class AmrDecoder {
    static {
        System.loadLibrary("voice");
    }
    public static native long init();
    public static native void decode(long handle, byte[] in, byte[] out);
    public static native void exit(long handle);
}
