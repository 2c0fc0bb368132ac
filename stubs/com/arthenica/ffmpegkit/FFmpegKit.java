// Stand-in for FFmpegKit's FFmpegKit (com.arthenica.ffmpegkit), which no registry here serves:
// starts an ffmpeg session on a background thread and returns it at once; the completion callback
// runs on that thread after ffmpeg has ended.
package com.arthenica.ffmpegkit;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FFmpegKit {
    private static final ExecutorService sExecutor = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "ffmpeg-session");
        thread.setDaemon(true);
        return thread;
    });
    private static final Map<Long, FFmpegSession> sRunning = new ConcurrentHashMap<>();

    private FFmpegKit() {
    }

    public static FFmpegSession executeWithArgumentsAsync(String[] arguments,
            FFmpegSessionCompleteCallback completeCallback, LogCallback logCallback,
            StatisticsCallback statisticsCallback) {
        FFmpegSession session = new FFmpegSession(arguments);
        sRunning.put(session.getSessionId(), session);
        sExecutor.execute(() -> {
            session.run(logCallback, statisticsCallback);
            sRunning.remove(session.getSessionId());
            if (completeCallback != null) {
                try {
                    completeCallback.apply(session);
                } catch (RuntimeException e) {
                    android.util.Log.e("FFmpegKit", "complete callback failed", e);
                }
            }
        });
        return session;
    }

    /** Stops the session's ffmpeg; the session then ends as CANCEL. */
    public static void cancel(long sessionId) {
        FFmpegSession session = sRunning.get(sessionId);
        if (session != null) {
            session.cancel();
        }
    }
}
