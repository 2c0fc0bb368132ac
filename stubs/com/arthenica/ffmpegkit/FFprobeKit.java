// Stand-in for FFmpegKit's FFprobeKit (com.arthenica.ffmpegkit), which no registry here serves:
// probes a file with Debian's ffprobe, synchronously.
package com.arthenica.ffmpegkit;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class FFprobeKit {

    private FFprobeKit() {
    }

    /** The session's media information is null when ffprobe can't read the file. */
    public static MediaInformationSession getMediaInformation(String path) {
        MediaInformation information = null;
        try {
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-hide_banner", "-print_format", "json",
                    "-show_format", "-show_streams", path).redirectError(ProcessBuilder.Redirect.DISCARD).start();
            process.getOutputStream().close();
            String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (process.waitFor() == 0) {
                JSONObject properties = new JSONObject(output);
                if (properties.has("format")) {
                    information = new MediaInformation(properties);
                }
            }
        } catch (IOException | InterruptedException | JSONException e) {
            android.util.Log.e("FFprobeKit", "can't probe " + path, e);
        }
        return new MediaInformationSession(information);
    }
}
