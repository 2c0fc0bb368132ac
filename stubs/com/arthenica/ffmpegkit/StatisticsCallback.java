// Stand-in for FFmpegKit's StatisticsCallback (com.arthenica.ffmpegkit), which no registry here
// serves: given ffmpeg's progress reports while a session runs, on a background thread.
package com.arthenica.ffmpegkit;

public interface StatisticsCallback {
    void apply(Statistics statistics);
}
