// Stand-in for FFmpegKit's FFmpegKitConfig (com.arthenica.ffmpegkit), which no registry here
// serves: the global statistics callback, and content Uris made readable by the ffmpeg child
// process: a FileProvider Uri becomes the path of its file (which need not exist yet), any other
// Uri is copied to a file in the cache dir.
package com.arthenica.ffmpegkit;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

public final class FFmpegKitConfig {
    private static volatile StatisticsCallback sStatisticsCallback;

    private FFmpegKitConfig() {
    }

    /** Given every session's statistics, besides the session's own callback. */
    public static void enableStatisticsCallback(StatisticsCallback statisticsCallback) {
        sStatisticsCallback = statisticsCallback;
    }

    static StatisticsCallback getStatisticsCallback() {
        return sStatisticsCallback;
    }

    /** A path ffmpeg can read the Uri's content from, or null. */
    public static String getSafParameterForRead(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = fileProviderFile(context, uri);
        if (file != null) {
            return file.getPath();
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            File copy = File.createTempFile("saf", null, context.getCacheDir());
            Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return copy.getPath();
        } catch (IOException | RuntimeException e) {
            android.util.Log.e("FFmpegKitConfig", "can't read " + uri, e);
            return null;
        }
    }

    /**
     * A FileProvider Uri is "/root name/path under that root": the root is found by asking the
     * provider for the Uri of a file under each directory it may serve.
     */
    private static File fileProviderFile(Context context, Uri uri) {
        List<String> segments = uri.getPathSegments();
        if (segments.size() < 2) {
            return null;
        }
        File[] roots = {Environment.getExternalStorageDirectory(), context.getExternalFilesDir(null),
                context.getExternalCacheDir(), context.getFilesDir(), context.getCacheDir()};
        for (File root : roots) {
            if (root == null) {
                continue;
            }
            try {
                List<String> probe = FileProvider.getUriForFile(context, uri.getAuthority(), new File(root, "x"))
                        .getPathSegments();
                if (probe.size() == 2 && probe.get(0).equals(segments.get(0))) {
                    return new File(root, TextUtils.join("/", segments.subList(1, segments.size())));
                }
            } catch (RuntimeException notServedThere) {
                // not a FileProvider, or it serves no file under this root
            }
        }
        return null;
    }
}
