/*
 * Records 16 kHz mono 16-bit microphone audio on a background thread and writes it as AMR-WB
 * frames after a text header, optionally changing tempo, pitch or speed with SoundTouch first.
 * start checks the Unity activity and permissions, writes the header, reopens the file for
 * appending and launches recordAndEncode. recordAndEncode reads PCM, measures a volume level and
 * passes data to encode. encode cuts the stream into 640-byte frames, carries leftovers between
 * calls and stops the session once 60 s is reached. stop clears mRunning, joins the thread and
 * returns the length in seconds.
 */
package com.sydatec.core;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;

import com.unity3d.player.UnityPlayer;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AudioEncoder {
    private static AudioEncoder mInstance = null;
    private long handle;

    /**
     * Compared with mDuration in milliseconds; at 20 ms per frame, 3000 frames reach it.
     */
    private float timeLimit = 60*1000;  // 1min limit

    private int mBufferSize;    // in bytes
    /**
     * Milliseconds encoded so far, 20 per 640-byte frame; stop reports it rounded up to seconds.
     */
    private int mDuration;
    private int mVolume;
    private BufferedOutputStream mOutputStream;
    private FileOutputStream mFileOutStream;
    private AudioRecord mAudioRecord;
    private Thread mThread;
    private SoundTouch mSoundTouch;
    private AudioListener mListener;
    private boolean mRunning = false;
    private boolean mEnableSoundtouch = false;

    /**
     * Tail shorter than one 640-byte frame, kept from one encode call and prepended on the next;
     * cleanup drops it by zeroing remainDataLen.
     */
    private byte[] remainData = new byte[640];
    private int remainDataLen = 0;

    private int permissionRequestCode = 10222;

    /**
     * Clearing mRunning here also ends the recording loop when encode calls this at the time
     * limit. The buffered stream is flushed before closing so pending frames reach the file.
     */
    private void cleanup() {
        mRunning = false;
        mVolume = 0;
        remainDataLen = 0;

        try {
            if (mAudioRecord != null) {
                mAudioRecord.stop();
            }

            if (mOutputStream != null) {
                mOutputStream.flush();
                mOutputStream.close();
                mOutputStream = null;
            }

            if (mFileOutStream != null) {
                mFileOutStream.close();
                mFileOutStream = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * numSamples is used as a byte count. With 100 bytes left over and 1500 new ones, 1600 bytes
     * give two 640-byte frames and keep 320 for the next call.
     */
    private void encode(byte[] data, int numSamples, byte[] output) {
        int consumed = 0;
        int pcmBufLen = numSamples;
        byte[] pcmData = data;

        if (0 != remainDataLen) {
            int bufLen = remainDataLen + numSamples;
            byte[] buffer = new byte[bufLen];

            System.arraycopy(remainData, 0, buffer, 0, remainDataLen);
            System.arraycopy(data, 0, buffer, remainDataLen, numSamples);

            pcmData = buffer;
            pcmBufLen = bufLen;

            remainDataLen = 0;
        }

        while (consumed < pcmBufLen) {
            int size = pcmBufLen - consumed;
            // A partial frame is never encoded; it waits in remainData until more data arrives.
            if (size < 640) {
                remainDataLen = size;
                System.arraycopy(pcmData, consumed, remainData, 0, remainDataLen);
                break;
            }

            mDuration += 20;
            // Checked before encoding, so the frame that reaches 60000 ms is not written. cleanup
            // clears mRunning first, which makes the stop call below skip join, since it runs on
            // the recording thread itself.
            if (mDuration >= timeLimit) { // force stop because current time is over recording limit
                cleanup();
                if (mListener != null)
                    mListener.end();
                stop();
                break;
            }

            // Encodes the 640 bytes starting at consumed; on a result of 0 or less, the rest of
            // this call's data is neither encoded nor kept.
            int nbytes = AmrEncoder.encode(handle, pcmData, consumed, output);
            if (nbytes <= 0) break;

            try {
                mOutputStream.write(output, 0, nbytes);
            } catch (IOException e) {
                e.printStackTrace();
            }

            consumed += 640;
        }
    }

    private Activity getCurrentActivity() {
        // Unity's current activity, needed for the permission check; null makes start return
        // without recording.
        return UnityPlayer.currentActivity;
    }

    private AudioEncoder() {
        // Only the native handle, SoundTouch and buffer size are set up here; AudioRecord is
        // created on the first start and then reused.
        handle = AmrEncoder.init();

        mSoundTouch = new SoundTouch();
        mBufferSize = AudioRecord.getMinBufferSize(16000, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);

        mRunning = false;
        remainDataLen = 0;
    }

    /**
     * Lazily builds the single shared instance, checking again under the class lock.
     */
    public static AudioEncoder getInstance() {
        if (mInstance == null) {
            synchronized (AudioEncoder.class) {
                if (mInstance == null) {
                    mInstance = new AudioEncoder();
                }
            }
        }
        return mInstance;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private boolean permissionsCheck(Activity activity, List<String> permissions) {
        // Below API 23 no runtime check is made. Otherwise each permission not granted is
        // requested with permissionRequestCode and false is returned, so that start call records
        // nothing.
        if (Build.VERSION.SDK_INT < 23) return true;
        List<String> required = new ArrayList<>();
        for (String permission : permissions) {
            int result = activity.checkSelfPermission(permission);
            if (result != PackageManager.PERMISSION_GRANTED) {
                required.add(permission);
            }
        }
        if (!required.isEmpty()) {
            String[] requiredArray = new String[required.size()];
            required.toArray(requiredArray);
            activity.requestPermissions(requiredArray, permissionRequestCode);
            return false;
        }
        return true;
    }

    /**
     * Runs on the recording thread until mRunning is cleared by stop or by the time limit in
     * encode, then closes everything through cleanup.
     */
    private void recordAndEncode() {
        byte[] recordBuf = new byte[mBufferSize];
        byte[] encodeBuf = new byte[640];

        while (mRunning){
            // A negative result is an error code and ends the loop; a read may return fewer bytes
            // than mBufferSize.
            int readBufferResult = mAudioRecord.read(recordBuf, 0, mBufferSize);
            if (readBufferResult < 0)
                break;

            if (readBufferResult > 0) {
                // Level of the first little-endian sample, scaled by abs / 328 to 0..99, as in
                // AudioDecoder.
                short temp = (short) (recordBuf[0 * 2 + 1] << 8 | (recordBuf[0 * 2] & 0xff));
                mVolume = Math.abs(temp) / 328;
            }

            byte pcmBuf[] = recordBuf;
            int pcmLen = readBufferResult;

            if(mEnableSoundtouch) {
                // Passes the recorder's 16000 Hz mono format. The amount from bufferSize(1) is
                // then used both as array size and as byte count, and pcmBuf grows when recordBuf
                // is too small.
                mSoundTouch.put(pcmBuf, pcmLen, 16000, 1);
                pcmLen = mSoundTouch.bufferSize(1);
                if(0 != pcmLen && pcmBuf.length < pcmLen)
                    pcmBuf = new byte[pcmLen];
                mSoundTouch.receive(pcmBuf, 1);
            }

            // With SoundTouch on, this can be zero while it holds back output, so that read adds
            // nothing yet.
            if(pcmLen <= 0) continue;
            encode(pcmBuf, pcmLen, encodeBuf);
        }

        // After recording stops, flush releases what SoundTouch still holds so the end of the
        // audio reaches the file before cleanup closes the stream.
        if(mEnableSoundtouch) {
            mSoundTouch.flush();
            int totalSamples = mSoundTouch.bufferSize(1);
            byte[] lastBuf = new byte[totalSamples];
            mSoundTouch.receive(lastBuf, 1);
            encode(lastBuf, totalSamples, encodeBuf);
        }

        cleanup();
    }

    /**
     * Opening without append truncates any earlier file, so each recording starts with just the
     * 9-byte header that AudioDecoder skips.
     */
    private void writeHeader(File pathfile) throws Exception {
        try {
            if (!pathfile.exists()) {
                pathfile.createNewFile();
            }

            FileOutputStream appendFile = new FileOutputStream(pathfile);
            String fileHead = "#!AMR-WB\n";
            appendFile.write(fileHead.getBytes(), 0, fileHead.getBytes().length);

            appendFile.close();
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * 0 sets tempo, 1 sets pitch in semitones and 2 sets speed; other values are ignored. They
     * affect the file only when SoundTouch is enabled.
     */
    public void SetRecordParam(int setting, float val) {
        switch (setting) {
            case 0:
                setTempo(val);
                break;
            case 1:
                setPitchSemiTones(val);
                break;
            case 2:
                setSpeed(val);
                break;
            default:
                break;
        }
    }

    /**
     * Ignored while recording, so recordAndEncode uses one path for the whole session, including
     * the flush it checks after its loop.
     */
    public void enableSoundTouch(boolean enable){
        if(!mRunning)
            mEnableSoundtouch = enable;
    }

    public int getVolume() {
        return mVolume;
    }

    public boolean isRunning() {
        return mRunning & mThread != null;
    }

    public void setListener(AudioListener listener) {
        mListener = listener;
    }

    public void setPitchSemiTones(float newPitch) {
        mSoundTouch.setPitchSemiTones(newPitch);
    }

    public void setSpeed(float newSpeed) {
        mSoundTouch.setSpeed(newSpeed);
    }

    public void setTempo(float newTempo) {
        mSoundTouch.setTempo(newTempo);
    }

    public void start(String filePath) throws Exception {
        // Returns silently without an activity, with missing permissions or while already
        // recording.
        if (getCurrentActivity() == null) return;

        List<String> perms = Arrays.asList(
                Manifest.permission.INTERNET,
                Manifest.permission.RECORD_AUDIO
        );

        if (!permissionsCheck(UnityPlayer.currentActivity, perms))
            return;

        if (mRunning)
            return;

        if (mAudioRecord == null) {
            // Created once with the minimum buffer size and kept for later recordings.
            mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
                    16000, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, mBufferSize);
        }

        mVolume = 0;
        // Reset so that the 60 s limit and the returned length count this recording only.
        mDuration = 0;

        try {
            File pathfile = new File(filePath);
            writeHeader(pathfile);

            // Append mode keeps the header just written, and the frames follow it.
            mFileOutStream = new FileOutputStream(pathfile, true);
            mOutputStream = new BufferedOutputStream(mFileOutStream);

            mAudioRecord.startRecording();
            mThread = new Thread(new Runnable() {
                public void run() {
                    recordAndEncode();
                }
            }, "Audio Record Thread");
            // Set before the thread starts so that recordAndEncode's loop runs.
            mRunning = true;
            mThread.start();
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Joining waits for the thread's final flush and cleanup. The length of the last recording is
     * returned even when none is running: 1220 ms gives ceil(1.22) = 2 seconds.
     */
    public int stop() {
        if (mRunning) {
            mRunning = false;
            try {
                mThread.join();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mThread = null;
        }

        return (int)Math.ceil(mDuration/1000.0); // seconds
    }
}
