package com.lib.common.utils;

import java.util.Locale;

/**
 * Tells a file's kind by its extension.
 */
public class FileTypeUtils {

    private static final String[] IMAGES = {".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp"};
    private static final String[] VIDEOS = {".mp4", ".3gp", ".avi", ".mkv", ".mov", ".flv", ".wmv", ".ts"};
    private static final String[] AUDIOS = {".mp3", ".wav", ".aac", ".amr", ".ogg", ".flac", ".m4a"};

    public static boolean isImage(String path) {
        return endsWith(path, IMAGES);
    }

    public static boolean isVideo(String path) {
        return endsWith(path, VIDEOS);
    }

    public static boolean isAudio(String path) {
        return endsWith(path, AUDIOS);
    }

    private static boolean endsWith(String path, String[] suffixes) {
        if (path == null) {
            return false;
        }
        String lower = path.toLowerCase(Locale.US);
        for (String suffix : suffixes) {
            if (lower.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }
}
