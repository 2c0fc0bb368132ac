// Stand-in for FFmpegKit's Statistics (com.arthenica.ffmpegkit), which no registry here serves: one
// progress report of a running ffmpeg: output time in milliseconds, output size in bytes.
package com.arthenica.ffmpegkit;

public class Statistics {
    private final long sessionId;
    private final double time;
    private final long size;

    public Statistics(long sessionId, double time, long size) {
        this.sessionId = sessionId;
        this.time = time;
        this.size = size;
    }

    public long getSessionId() {
        return sessionId;
    }

    public double getTime() {
        return time;
    }

    public long getSize() {
        return size;
    }
}
