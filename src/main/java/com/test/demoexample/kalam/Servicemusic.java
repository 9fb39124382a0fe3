/*
 * An unbound service that, on each start command, turns the app singleton's ImageItem list into an
 * FFmpeg concat file and runs one FFmpeg command to encode it into CachedFiles.workFile. It maps
 * FFmpeg's time= log lines onto percent progress for the app's ExportListener. The photo list and
 * screen size are read once, when the command is built. The service stops itself if writing the
 * list or starting FFmpeg throws, and again when FFmpeg finishes.
 */
package com.test.demoexample.kalam;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.test.demoexample.SavarArtApp;
import com.test.demoexample.kalam.cache.CachedFiles;

import java.io.FileWriter;
import java.io.IOException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Renders the app's photos, in order, into a video of the app's screen size with FFmpeg, and tells
 * the app's ExportListener the percent done, the hand-over to the merge stage, then the finished file.
 */
public class Servicemusic extends Service {

    private static final int SECONDS_PER_PHOTO = 2;
    /**
     * Captures hours, minutes and fractional seconds from lines such as "time=00:00:03.50", which
     * onProgress adds up into seconds rendered.
     */
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):([\\d.]+)");

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            render();
        } catch (IOException | FFmpegCommandAlreadyRunningException e) {
            stopSelf();
        }
        // With START_NOT_STICKY, if the process is killed the system does not restart the service
        // to redo the render.
        return START_NOT_STICKY;
    }

    private void render() throws IOException, FFmpegCommandAlreadyRunningException {
        final SavarArtApp app = SavarArtApp.getInstance();
        List<ImageItem> items = app.getItems();
        // FFmpeg's concat list: each photo and how long it shows
        StringBuilder list = new StringBuilder();
        for (ImageItem item : items) {
            list.append("file '").append(item.getPath()).append("'\nduration ").append(SECONDS_PER_PHOTO).append('\n');
        }
        try (FileWriter writer = new FileWriter(CachedFiles.scratchFile)) {
            writer.write(list.toString());
        }
        // Total video length: for example, 5 photos at 2 s each give 10 s. This value is passed as
        // -t and is the denominator of the percent in onProgress.
        final float seconds = items.size() * SECONDS_PER_PHOTO;
        String size = SavarArtApp.screenWidth + ":" + SavarArtApp.screenHeight;
        String[] cmd = {"-y", "-f", "concat", "-safe", "0", "-i", CachedFiles.scratchFile.getAbsolutePath(),
                "-vf", "scale=" + size + ":force_original_aspect_ratio=decrease,pad=" + size + ":(ow-iw)/2:(oh-ih)/2,setsar=1"
                        // the last photo is held for its time too, and the video cut at the photos' total
                        + ",tpad=stop_mode=clone:stop_duration=" + SECONDS_PER_PHOTO, "-t", String.valueOf(seconds),
                "-r", "30", "-pix_fmt", "yuv420p", "-vcodec", "mpeg4", "-q:v", "2", CachedFiles.workFile.getAbsolutePath()};
        FFmpeg.getInstance(this).execute(cmd, new ExecuteBinaryResponseHandler() {
            @Override
            public void onProgress(String line) {
                Matcher m = TIME.matcher(line);
                if (m.find()) {
                    // Example: time=00:00:03.50 gives 3.5 s, which is 35 percent of a 10 s video.
                    // Math.min keeps the reported value at or below 100 if FFmpeg reports a time
                    // past the end.
                    float done = Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60 + Float.parseFloat(m.group(3));
                    app.getListener().onExportProgress(Math.min(100, done / seconds * 100));
                }
            }

            @Override
            public void onSuccess(String output) {
                app.getListener().onMergeProgress(100);
                app.getListener().onVideoReady(CachedFiles.workFile.getAbsolutePath());
            }

            @Override
            public void onFinish() {
                stopSelf();
            }
        });
    }
}
