/*
 * Declares start and stop of recording, string getters for last file size, duration and state, and
 * uploading with per-platform progress and cancel.
 */
package com.dratetor.router.protocol.function;

public interface RecProtocol {

    void startRecRecord(String pkt, String duration);

    String getRecLastVideoFileSize();

    String getRecLastVideoDuration();

    void stopRecRecord();

    String getRecRecordState();

    void uploadRecord(String task, String url);

    String getUploadProgress(String platform);

    void cancelUpload(String platform);

}
