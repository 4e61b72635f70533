// Stand-in for the native SoundTouch voice changer (libsoundtouch, C++ only): a pure-Java pass-through,
// put() buffers the PCM bytes and receive() copies them out unchanged; pitch, speed and tempo are only stored.
package com.sydatec.core;

import java.io.ByteArrayOutputStream;

public class SoundTouch {

    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    private float pitchSemiTones;
    private float speed = 1f;
    private float tempo = 1f;

    public synchronized void put(byte[] pcm, int lenBytes, int sampleRate, int channels) {
        buffer.write(pcm, 0, Math.max(0, Math.min(lenBytes, pcm.length)));
    }

    public synchronized int bufferSize(int channels) {
        return buffer.size();
    }

    public synchronized int receive(byte[] out, int channels) {
        byte[] bytes = buffer.toByteArray();
        int len = Math.min(out.length, bytes.length);
        System.arraycopy(bytes, 0, out, 0, len);
        buffer.reset();
        buffer.write(bytes, len, bytes.length - len);
        return len;
    }

    public synchronized void flush() {
    }

    public void setPitchSemiTones(float pitchSemiTones) {
        this.pitchSemiTones = pitchSemiTones;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setTempo(float tempo) {
        this.tempo = tempo;
    }
}
