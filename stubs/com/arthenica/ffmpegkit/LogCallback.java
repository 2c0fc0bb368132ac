// Stand-in for FFmpegKit's LogCallback (com.arthenica.ffmpegkit), which no registry here serves:
// given each line that ffmpeg writes to its error output, on a background thread.
package com.arthenica.ffmpegkit;

public interface LogCallback {
    void apply(Log log);
}
