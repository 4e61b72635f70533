/*
 * Declares voice recording start and stop, playback of a URL and its stop, translation of a file,
 * and task-based upload and download.
 */
package com.dratetor.router.protocol.function;

public interface VoiceProtocol {

    void voiceRecordStart(String pkt, boolean duration);

    void voiceRecordStop();

    void voicePlay(String url);

    void voicePlayStop();

    void voiceTranslate(String filename);

    void voiceUpload(String taskId, String url);

    void voiceDownload(String taskId, String filename, boolean isDel);

}
