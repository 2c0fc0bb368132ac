// Stand-in for FFmpegKit's FFmpegSession (com.arthenica.ffmpegkit), which no registry here serves:
// one run of Debian's ffmpeg as a child process. Its progress comes from ffmpeg's own "-progress
// pipe:1" reports; a cancel stops that process and the session ends as CANCEL.
package com.arthenica.ffmpegkit;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class FFmpegSession {
    private static final AtomicLong sNextId = new AtomicLong(1);

    private final long sessionId = sNextId.getAndIncrement();
    private final String[] arguments;
    private volatile ReturnCode returnCode;
    private Process process;
    private boolean cancelled;

    FFmpegSession(String[] arguments) {
        this.arguments = arguments;
    }

    public long getSessionId() {
        return sessionId;
    }

    /** Null while the session runs. */
    public ReturnCode getReturnCode() {
        return returnCode;
    }

    public String getCommand() {
        return String.join(" ", arguments);
    }

    synchronized void cancel() {
        cancelled = true;
        if (process != null) {
            process.destroy();
        }
    }

    /**
     * This stub runs an external ffmpeg, found on the PATH, as a child process and takes its
     * progress from the "-progress" reports on that process's output. The FFmpegKit library runs
     * ffmpeg inside the app's own process through its native library and reports statistics from
     * there.
     */
    void run(LogCallback log, StatisticsCallback statistics) {
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-hide_banner", "-nostats",
                "-progress", "pipe:1"));
        command.addAll(Arrays.asList(arguments));
        int code;
        try {
            Process started;
            synchronized (this) {
                if (cancelled) {
                    returnCode = new ReturnCode(ReturnCode.CANCEL);
                    return;
                }
                started = process = new ProcessBuilder(command).start();
            }
            started.getOutputStream().close();
            Thread errors = new Thread(() -> readLines(started.getErrorStream(), line -> {
                if (log != null) {
                    log.apply(new Log(sessionId, line));
                }
            }));
            errors.start();
            readProgress(started.getInputStream(), statistics);
            errors.join();
            code = started.waitFor();
        } catch (IOException | InterruptedException e) {
            if (log != null) {
                log.apply(new Log(sessionId, e.toString()));
            }
            code = 1;
        }
        synchronized (this) {
            returnCode = new ReturnCode(cancelled ? ReturnCode.CANCEL : code == ReturnCode.CANCEL ? 1 : code);
        }
    }

    /** Reads the key=value blocks of "-progress"; each block ends with a "progress=" line. */
    private void readProgress(InputStream stream, StatisticsCallback statistics) {
        double[] timeMs = {0};
        long[] size = {0};
        readLines(stream, line -> {
            int eq = line.indexOf('=');
            String key = eq < 0 ? line : line.substring(0, eq);
            String value = eq < 0 ? "" : line.substring(eq + 1).trim();
            try {
                if (key.equals("out_time_us")) {
                    timeMs[0] = Long.parseLong(value) / 1000.0;
                } else if (key.equals("total_size")) {
                    size[0] = Long.parseLong(value);
                }
            } catch (NumberFormatException notYetKnown) {
                return;
            }
            if (key.equals("progress")) {
                Statistics report = new Statistics(sessionId, timeMs[0], size[0]);
                StatisticsCallback global = FFmpegKitConfig.getStatisticsCallback();
                if (statistics != null) {
                    statistics.apply(report);
                }
                if (global != null) {
                    global.apply(report);
                }
            }
        });
    }

    private interface LineConsumer {
        void accept(String line);
    }

    private static void readLines(InputStream stream, LineConsumer consumer) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                try {
                    consumer.accept(line);
                } catch (RuntimeException e) {
                    android.util.Log.e("FFmpegKit", "callback failed", e);
                }
            }
        } catch (IOException ignored) {
            // the process was stopped
        }
    }
}
