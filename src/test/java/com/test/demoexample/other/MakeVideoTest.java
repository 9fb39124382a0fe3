/*
 * End-to-end tests of making a video. setUp draws three single-colour photos into the Camera album
 * with the host ffmpeg and copies two clips into the download folder. ServelanceActivity picks the
 * photos and GadiActivity receives them and asks for Servicemusic, which make runs by hand while a
 * listener passes its progress to the screen. The finished file opens in SellerActivity, and its
 * length and sampled pixels are read back with ffprobe and ffmpeg. State is shared through
 * AppConfig statics, the app's listener, CachedFiles.workFile and the AsyncTask executor, which
 * tearDown resets.
 */
package com.test.demoexample.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lyrically.photovideomaker.statusmaker.R;
import com.test.demoexample.Device;
import com.test.demoexample.SavarArtApp;
import com.test.demoexample.kalam.ExportListener;
import com.test.demoexample.kalam.Servicemusic;
import com.test.demoexample.kalam.cache.CachedFiles;
import com.test.demoexample.utils.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import cn.jzvd.JZVideoPlayerStandard;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MakeVideoTest {

    /**
     * Pure red, green and blue for ffmpeg's color source; photo i gets colour i, and the pixel
     * checks depend on that.
     */
    private static final String[] COLOURS = {"0xFF0000", "0x00FF00", "0x0000FF"};
    private Application app;
    /**
     * Photos stored here appear in the picker as the album named Camera.
     */
    private final File album = new File(Device.STORAGE, "DCIM/Camera");

    @Before
    public void setUp() throws Exception {
        app = Device.start();
        // the tasks run as they are started, so FFmpegAndroid has loaded its binary once GadiActivity starts the service
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        album.mkdirs();
        for (int i = 0; i < COLOURS.length; i++) {
            // One 240x320 frame per colour, written as photo0.jpg to photo2.jpg; -y overwrites
            // files left from an earlier run.
            run("-y", "-f", "lavfi", "-i", "color=c=" + COLOURS[i] + ":s=240x320", "-frames:v", "1", new File(album, "photo" + i + ".jpg").getPath());
        }
        File clips = new File(Device.STORAGE, AppConfig.downloadFolder);
        clips.mkdirs();
        for (String clip : new String[]{"clip1.mp4", "clip2.mp4"}) {
            // These paths are relative to the working directory the tests run in.
            Files.copy(new File("stubs/data/media/" + clip).toPath(), new File(clips, clip).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        // The clip the export keys over the photos, named with its leading slash.
        AppConfig.selectedVideoName = "/clip1.mp4";
    }

    @After
    public void tearDown() {
        // Puts the default executor back so later tests don't run tasks inline.
        ShadowPausedAsyncTask.overrideExecutor(null);
    }

    private static byte[] run(String... args) throws Exception {
        List<String> cmd = new ArrayList<>(List.of("ffmpeg", "-loglevel", "error"));
        cmd.addAll(List.of(args));
        // stderr is discarded so a noisy run can't fill its pipe and stall the process.
        Process process = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        try (InputStream out = process.getInputStream()) {
            // stdout is read to the end before waitFor for the same reason, and a non-zero exit
            // fails the test.
            byte[] bytes = out.readAllBytes();
            assertEquals(0, process.waitFor());
            return bytes;
        }
    }

    /** One pixel of the video at a time, as RGB. */
    private static byte[] pixel(String video, double seconds, int x, int y) throws Exception {
        // A 2x2 crop in raw rgb24 gives 12 bytes, row by row; callers read bytes 0 to 2, which are
        // the pixel at x,y.
        return run("-ss", String.valueOf(seconds), "-i", video, "-frames:v", "1", "-vf", "crop=2:2:" + x + ":" + y,
                "-f", "rawvideo", "-pix_fmt", "rgb24", "-");
    }

    private static RecyclerView.ViewHolder bind(RecyclerView rv, int position) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        // The holder is made and bound outside any layout pass; the tests click its item view and
        // expect the adapter's listeners to act as they would on a laid-out row.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(rv, 0);
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    private ServelanceActivity pickPhotos() {
        ServelanceActivity picker = Robolectric.buildActivity(ServelanceActivity.class).setup().get();
        RecyclerView albums = picker.findViewById(R.id.rv_album);
        int camera = -1;
        // Binds every album row to find the one whose name reads Camera.
        for (int i = 0; i < albums.getAdapter().getItemCount(); i++) {
            if ("Camera".equals(((TextView) bind(albums, i).itemView.findViewById(R.id.txt_name)).getText().toString())) {
                camera = i;
            }
        }
        bind(albums, camera).itemView.performClick();
        RecyclerView photos = picker.findViewById(R.id.rv_photos);
        // Exactly the three generated photos are listed; each click selects one, in order from 0
        // to 2.
        assertEquals(3, photos.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            bind(photos, i).itemView.performClick();
        }
        return picker;
    }

    @Test
    public void pickedPhotosLeaveTheStripAndTheLastShowsTheLabel() {
        ServelanceActivity picker = pickPhotos();
        assertEquals(3, picker.selectedImages.size());
        assertEquals(View.VISIBLE, picker.rvSelected.getVisibility());
        RecyclerView photos = picker.findViewById(R.id.rv_photos);
        String first = picker.selectedImages.get(0);
        // Deleting the first strip entry drops it from selectedImages and sets its grid alpha back
        // to 1, while photos still selected stay at 0.5.
        bind(picker.rvSelected, 0).itemView.findViewById(R.id.img_delete).performClick();
        assertEquals(2, picker.selectedImages.size());
        assertTrue(!picker.selectedImages.contains(first));
        assertEquals(1f, bind(photos, 0).itemView.getAlpha(), 0f);
        assertEquals(0.5f, bind(photos, 1).itemView.getAlpha(), 0f);
        bind(picker.rvSelected, 0).itemView.findViewById(R.id.img_delete).performClick();
        bind(picker.rvSelected, 0).itemView.findViewById(R.id.img_delete).performClick();
        // Once all three are removed, the strip hides and the label shows.
        assertEquals(View.VISIBLE, picker.txtLable.getVisibility());
        assertEquals(View.GONE, picker.rvSelected.getVisibility());
    }

    /** GadiActivity makes the video, its service's reports reaching the screen; returns the screen once done. */
    private GadiActivity make(Intent make, List<Float> progress, String firstLog) throws Exception {
        // Tasks run inline again so FFmpegAndroid's binary loads while GadiActivity starts; the
        // test then waits until that file is executable.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Device.waitUntil(() -> new File(CachedFiles.getFfmpegBinaryPath(app)).canExecute());
        GadiActivity gadi = Robolectric.buildActivity(GadiActivity.class, make).setup().get();
        // GadiActivity only asks for the service; Robolectric records the intent, and the test
        // runs the service itself further down.
        Intent render = shadowOf(app).getNextStartedService();
        assertEquals(Servicemusic.class.getName(), render.getComponent().getClassName());
        // The loaded binary is replaced before the service uses it.
        Device.installFfmpeg(app);
        if (firstLog != null) {
            // the device's ffmpeg first reports this line, as it does before a time is known
            Files.writeString(Paths.get(CachedFiles.getFfmpegBinaryPath(app)), "#!/bin/sh\necho '" + firstLog + "' >&2\nexec /usr/bin/ffmpeg \"$@\"\n");
        }

        // the render's progress as the service reports it to the screen
        SavarArtApp.getInstance().setListener(new ExportListener() {
            public void onExportProgress(float p) {
                progress.add(p);
                gadi.onExportProgress(p);
            }

            public void onMergeProgress(float p) {
                gadi.onMergeProgress(p);
            }

            public void onVideoReady(String path) {
                gadi.onVideoReady(path);
            }
        });
        // Back to the default executor, so the service's tasks run off the calling thread while
        // waitUntil polls.
        ShadowPausedAsyncTask.overrideExecutor(null);
        // startCommand with flags 0 and startId 1 delivers the render intent.
        Robolectric.buildService(Servicemusic.class, render).create().startCommand(0, 1);
        // peek leaves the intent queued, so callers can still read it with getNextStartedActivity.
        Device.waitUntil(() -> shadowOf(gadi).peekNextStartedActivity() != null);
        return gadi;
    }

    private static double duration(String video) throws Exception {
        // ffprobe prints the duration as a bare number of seconds, which is parsed after trimming.
        return Double.parseDouble(new String(new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", video)
                .start().getInputStream().readAllBytes()).trim());
    }

    @Test
    public void exportsPhotosWithTheClipKeyedOverThemThenShowsAndListsIt() throws Exception {
        ServelanceActivity picker = pickPhotos();
        // Next passes the picked paths as a JSON list in selectedImages, in the order they were
        // picked.
        picker.findViewById(R.id.txt_next).performClick();
        Intent make = shadowOf(picker).getNextStartedActivity();
        assertEquals(GadiActivity.class.getName(), make.getComponent().getClassName());
        assertEquals(picker.selectedImages, new Gson().fromJson(make.getStringExtra("selectedImages"), List.class));

        List<Float> progress = new ArrayList<>();
        GadiActivity gadi = make(make, progress, null);
        assertTrue(new File(Device.STORAGE, AppConfig.appFolder + "/Images/IMG_002.jpg").length() > 0);
        // The recorded progress must reach at least 95; on failure the message prints every
        // recorded value.
        assertTrue(progress.toString(), progress.get(progress.size() - 1) >= 95);
        assertEquals("Video Exporting...(2/2)", gadi.txtTitProcess.getText().toString());
        // keying starts over and is measured against 30 s, so its 6 s end near 20%
        int last = gadi.cvProgress.getProgress();
        assertTrue(last > 10 && last < 30);
        assertEquals(last + "%", gadi.txtProgress.getText().toString());
        Intent result = shadowOf(gadi).getNextStartedActivity();
        assertEquals(SellerActivity.class.getName(), result.getComponent().getClassName());
        String video = result.getStringExtra("url");
        // The output is named Lyrically_ plus digits in LyricallyCreations, and the work file is
        // gone afterwards.
        assertTrue(video.matches("/storage/emulated/0/LyricallyCreations/Lyrically_\\d+\\.mp4"));
        assertTrue(!CachedFiles.workFile.exists());

        // Three photos at 2 s each give 6 s, within 0.2 s.
        assertEquals(6.0, duration(video), 0.2);
        // each picked photo shows 2 s in the picked order (photo i is pure colour channel i), the clip's box over them
        for (int k = 0; k < 3; k++) {
            // Samples at 1, 3 and 5 s, the middle of each photo's slot, at a point outside the
            // clip's box.
            byte[] rgb = pixel(video, 2 * k + 1, 400, 900);
            // The digit before .jpg names the colour: for photo2.jpg, length-5 lands on '2', so
            // only blue may be above 200.
            int channel = picker.selectedImages.get(k).charAt(picker.selectedImages.get(k).length() - 5) - '0';
            for (int c = 0; c < 3; c++) {
                assertEquals(c == channel, (rgb[c] & 0xFF) > 200);
            }
            // At this point the clip's box must give a bright green channel in every slot.
            assertTrue((pixel(video, 2 * k + 1, 70, 150)[1] & 0xFF) > 200);
        }

        SellerActivity seller = Robolectric.buildActivity(SellerActivity.class, result).setup().get();
        assertEquals(video, ((JZVideoPlayerStandard) ((ViewGroup) seller.findViewById(android.R.id.content)).getChildAt(0)).getCurrentUrl());

        SuratiartActivity creations = Robolectric.buildActivity(SuratiartActivity.class).setup().get();
        android.widget.ListView list = (android.widget.ListView) ((ViewGroup) creations.findViewById(android.R.id.content)).getChildAt(0);
        int row = -1;
        for (int i = 0; i < list.getCount(); i++) {
            // Rows hold file names; the row that matches the output's name is clicked and must
            // open the video by url.
            if (video.endsWith("/" + list.getItemAtPosition(i))) {
                row = i;
            }
        }
        list.performItemClick(null, row, row);
        assertEquals(video, shadowOf(creations).getNextStartedActivity().getStringExtra("url"));

        // a second video, from two photos and a clip without sound, holds only its own photos
        AppConfig.selectedVideoName = "/clip2.mp4";
        List<String> two = List.of(new File(album, "photo1.jpg").getPath(), new File(album, "photo2.jpg").getPath());
        GadiActivity second = make(new Intent(app, GadiActivity.class).putExtra("selectedImages", new Gson().toJson(two)), new ArrayList<>(), null);
        // The app's list holds two items for the second video, matching its two photos, and the
        // video lasts 4 s.
        assertEquals(2, SavarArtApp.getInstance().getItems().size());
        assertEquals(4.0, duration(shadowOf(second).getNextStartedActivity().getStringExtra("url")), 0.2);
    }

    @Test
    public void keyingGoesOnPastALogLineWithoutATime() throws Exception {
        Intent make = new Intent(app, GadiActivity.class).putExtra("selectedImages", new Gson().toJson(List.of(new File(album, "photo0.jpg").getPath())));
        // The wrapper prints a progress line with time=N/A before ffmpeg runs, and the export must
        // still reach SellerActivity.
        GadiActivity gadi = make(make, new ArrayList<>(), "size=0kB time=N/A bitrate=N/A");
        assertEquals(SellerActivity.class.getName(), shadowOf(gadi).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAsksBeforeDiscardingAndUnsupportedDeviceSaysSo() throws Exception {
        // An unknown ABI makes GadiActivity show the unsupported dialog, and its positive button
        // finishes the screen.
        ReflectionHelpers.setStaticField(Build.class, "CPU_ABI", "mips");
        Intent make = new Intent(app, GadiActivity.class).putExtra("selectedImages", new Gson().toJson(List.of(new File(album, "photo0.jpg").getPath())));
        GadiActivity gadi = Robolectric.buildActivity(GadiActivity.class, make).setup().get();
        android.app.AlertDialog unsupported = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Device not supported", shadowOf(unsupported).getMessage().toString());
        unsupported.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Device.waitUntil(gadi::isFinishing);

        GadiActivity back = Robolectric.buildActivity(GadiActivity.class).setup().get();
        // A work file is created so the discard can be seen to delete it.
        CachedFiles.workFile.createNewFile();
        back.onBackPressed();
        // In this dialog txt_exit keeps the screen and the work file, while txt_rate discards: it
        // finishes the screen and deletes the work file.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_exit).performClick();
        assertTrue(!back.isFinishing());
        assertTrue(CachedFiles.workFile.exists());
        back.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_rate).performClick();
        assertTrue(back.isFinishing() && !CachedFiles.workFile.exists());
    }
}
