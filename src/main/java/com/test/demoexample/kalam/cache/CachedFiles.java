/*
 * Fixes the file paths the video export passes between steps, all in one folder created when the
 * class loads. It also gives the path under the app's private files directory where the FFmpeg
 * binary lives.
 */
package com.test.demoexample.kalam.cache;

import android.content.Context;
import android.os.Environment;

import com.test.demoexample.constants.PrefKeys;

import java.io.File;

/**
 * The export's work files, kept in PrefKeys.infoPath under external storage, and where
 * FFmpegAndroid keeps its binary.
 */
public class CachedFiles {

    /**
     * Declared first because static fields initialise in textual order, and every File field below
     * needs this folder to exist.
     */
    private static final File folder = makeFolder();

    /** The photos rendered into a video. */
    public static final File workFile = new File(folder, "render.mp4");
    /** The list of photos FFmpeg reads. */
    public static final File scratchFile = new File(folder, "images.txt");
    /** The render with the watermark laid over it. */
    public static final File intermediateFile = new File(folder, "watermarked.mp4");

    /**
     * Aliases: sourceVideoFile is the same File object as workFile, and overlaidVideoFile the same
     * as intermediateFile.
     */
    public static final File sourceVideoFile = workFile;
    public static final File overlayFile = new File(folder, "watermark.png");
    public static final File overlaidVideoFile = intermediateFile;

    private static File makeFolder() {
        File folder = new File(Environment.getExternalStorageDirectory(), PrefKeys.infoPath);
        folder.mkdirs();
        return folder;
    }

    public static String getFfmpegBinaryPath(Context context) {
        return new File(context.getFilesDir(), "ffmpeg").getAbsolutePath();
    }
}
