/*
 * Plays an AMR-WB file through a 16 kHz mono 16-bit AudioTrack on a background thread. start opens
 * the file and launches decodeAndPlay. decodeAndPlay skips the text header and reads one frame at
 * a time, sized by the frame type in its first byte. It decodes each frame natively into 640 bytes
 * of PCM and writes them to the track. The loop shares mRunning with stop, which clears it and
 * joins the thread, and cleanup then stops the track and closes the streams.
 */
package com.sydatec.core;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;

public class AudioDecoder {
    private static AudioDecoder mInstance = null;
    private long mHandle;
    private Boolean mRunning;
    private int mVolume;
    private AudioTrack mAudioTrack;
    private FileInputStream mFileStream;
    private BufferedInputStream mInputStream;
    private Thread mThread;

    private AudioListener mListener;

    /**
     * Payload bytes that follow a frame's header byte, indexed by the 4-bit frame type; each entry
     * is the frame's total size minus that header byte, and types 10 to 15 read no payload.
     */
    private byte[] block_size = {18 - 1, 24 - 1, 33 - 1, 37 - 1,
                                 41 - 1, 47 - 1, 51 - 1, 59 - 1,
                                 61 - 1, 6 - 1, 0, 0, 0, 0, 0, 0};

    private void cleanup(){
        mRunning = false;
        mVolume = 0;
        try {
            if (mAudioTrack != null) {
                mAudioTrack.stop();
            }
            if (mFileStream != null) {
                mFileStream.close();
                mFileStream = null;
            }
            if (mInputStream != null) {
                mInputStream.close();
                mInputStream = null;
            }
        } catch (Exception e) {
        }
    }
    private AudioDecoder() {
        // The native handle and AudioTrack are built once here and reused by every playback, since
        // getInstance constructs only one instance.
        mHandle = AmrDecoder.init();

        int bufferSize = AudioTrack.getMinBufferSize(16000, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 16000,
                AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT,
                bufferSize, AudioTrack.MODE_STREAM);
        mRunning = false;
    }

    /**
     * Lazily creates the shared instance, checking again under the class lock so two threads
     * racing on first use do not construct two decoders.
     */
    public static AudioDecoder getInstance() {
        if (mInstance == null) {
            synchronized (AudioDecoder.class) {
                if (mInstance == null) {
                    mInstance = new AudioDecoder();
                }
            }
        }
        return mInstance;
    }

    public void decodeAndPlay(){
		int currOffset = 0;
		int fileLength = 0;
		
		try{
			// The bytes available at the start bound the loop; currOffset counts the header plus
			// every frame consumed.
			fileLength = mInputStream.available();
			String fileHead = "#!AMR-WB\n";
			// The header is 9 bytes, so reading starts where the frames of a file written by
			// AudioEncoder begin.
			currOffset = fileHead.getBytes().length;
            mInputStream.skip(currOffset);	
			byte[] encodeBuf = new byte[64];
			// 640 bytes hold 320 16-bit samples, which is 20 ms at 16 kHz.
			final byte[] decodeBuf = new byte[640];
			
			while (currOffset < fileLength) {
				/* 一帧对应的字节数 */
				int read_nbyte = mInputStream.read(encodeBuf, 0, 1);
				if(1 != read_nbyte)
					break;
				
				byte data = encodeBuf[0];
                // The frame type is bits 3 to 6 of the header byte: for 0x44, (0x44 >> 3) & 0xF =
                // 8, so 60 payload bytes follow.
                int frame_type = (data >> 3) & 0x000F;
                short frame_size = (short) block_size[frame_type];
                // The payload lands after the header byte, so encodeBuf holds the whole frame for
                // the native decoder.
                read_nbyte = mInputStream.read(encodeBuf, 1, frame_size);

                if(frame_size == read_nbyte) { // 读到完整一帧数据 调用解码接口 交给播放器播放
					currOffset += read_nbyte;
					currOffset++;
					
					AmrDecoder.decode(mHandle, encodeBuf, decodeBuf);

                    // Frames with no payload leave the previous level. Otherwise the first sample
                    // is read little-endian and abs / 328 maps it to 0..99, so -16400 gives 50.
                    if (frame_size > 0) {
                        short temp = (short) (decodeBuf[0 * 2 + 1] << 8 | (decodeBuf[0 * 2] & 0xff));
                        mVolume = Math.abs(temp) / 328;
                    }
					mAudioTrack.write(decodeBuf, 0, 640);
				} else
					break;
				// Checked after each frame, so stop takes effect within one frame; the listener
				// and cleanup still run after this break.
				if(!mRunning)
					break;
			}
            
			// end fires both at end of file and after stop, but not when an exception ends the
			// loop.
			if(mListener != null) {
                mListener.end();
            }
		} catch(Exception e) {
		} finally {
			cleanup();
		}
	}

    public int getVolume() {
        return mVolume;
    }

    public boolean isRunning() {
        // True only while the flag is set and a thread exists; stop clears the thread reference.
        return mRunning & mThread != null;
    }

    public void setListener(AudioListener listener){
        mListener = listener;
    }

    /**
     * Does nothing while a playback runs. The track is put into play before the thread writes to
     * it. If opening the file fails, cleanup runs and the exception is rethrown.
     */
    public void start(String filePath) throws Exception {
        if (mRunning)
            return;
        mVolume = 0;

        File file = new File(filePath);
        try {
            mAudioTrack.play();
            mFileStream = new FileInputStream(file);
            mInputStream = new BufferedInputStream(mFileStream);
            mThread = new Thread(new Runnable() {
                public void run() {
                    decodeAndPlay();
                }
            }, "Audio Play Thread");
            // Set before the thread starts, so the loop's first check sees it.
            mRunning = true;
            mThread.start();
        } catch (Exception e) {
            cleanup();
            throw e;
        }
    }

    /**
     * Blocks until the playback thread finishes its current frame and runs cleanup; if the join
     * throws, cleanup runs here instead.
     */
    public void stop() {
        if(mRunning) {
            mRunning = false;
            try{
                mThread.join();
            } catch(Exception e) {
                cleanup();
            }
            mThread = null;
        }
    }
}
