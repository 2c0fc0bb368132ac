// Stand-in for FFmpegKit's MediaInformationSession (com.arthenica.ffmpegkit), which no registry
// here serves: the result of one probe.
package com.arthenica.ffmpegkit;

public class MediaInformationSession {
    private final MediaInformation mediaInformation;

    MediaInformationSession(MediaInformation mediaInformation) {
        this.mediaInformation = mediaInformation;
    }

    public MediaInformation getMediaInformation() {
        return mediaInformation;
    }

    /** The probe has already ended when the session is handed out: nothing is left to stop. */
    public void cancel() {
    }
}
