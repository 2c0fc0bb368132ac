// Stand-in for FFmpegKit's MediaInformation (com.arthenica.ffmpegkit), which no registry here
// serves: ffprobe's JSON (format and streams) and its format fields.
package com.arthenica.ffmpegkit;

import org.json.JSONObject;

public class MediaInformation {
    private final JSONObject properties;

    MediaInformation(JSONObject properties) {
        this.properties = properties;
    }

    /** Bytes, as ffprobe writes them; null when unknown. */
    public String getSize() {
        return formatString("size");
    }

    public String getBitrate() {
        return formatString("bit_rate");
    }

    /** Seconds, as ffprobe writes them (e.g. "12.345000"); null when unknown. */
    public String getDuration() {
        return formatString("duration");
    }

    public JSONObject getTags() {
        JSONObject format = properties.optJSONObject("format");
        return format == null ? null : format.optJSONObject("tags");
    }

    /** The whole ffprobe output, with its "format" object and "streams" array. */
    public JSONObject getAllProperties() {
        return properties;
    }

    private String formatString(String key) {
        JSONObject format = properties.optJSONObject("format");
        return format != null && format.has(key) ? format.optString(key) : null;
    }
}
