/*
 * Turns a list of chosen photos into a themed video and then overlays a selected clip on it.
 * onCreate reads the photo paths from a JSON intent extra, and ImageSaveTask re-encodes each photo
 * as a numbered JPEG in the Images folder and registers it with the app. When that task ends,
 * applyThemeAndExport loads the FFmpeg library binary, starts a separate ffmpeg process and starts
 * Servicemusic with the saved theme. Progress comes back through the ExportListener callbacks,
 * which onResume points at this instance. onVideoReady runs a second FFmpeg pass, and on success
 * the cached files are deleted and SellerActivity opens, after an interstitial if one is loaded.
 */
package com.test.demoexample.other;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lyrically.photovideomaker.statusmaker.R;
import com.test.demoexample.SavarArtApp;
import com.test.demoexample.kalam.ExportListener;
import com.test.demoexample.kalam.ImageItem;
import com.test.demoexample.kalam.Servicemusic;
import com.test.demoexample.kalam.cache.CachedFiles;
import com.test.demoexample.utils.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Pattern;

/**
 * The five view fields are filled by ButterKnife.bind in onCreate, so they are usable only after
 * that call.
 */
public class GadiActivity extends BaseActivity implements ExportListener {

    LottieAnimationView animationView;
    TextView txtTitProcess;
    LinearLayout llMain;
    DonutProgress cvProgress;
    TextView txtProgress;

    /**
     * Writes the bitmap at JPEG quality 100 as IMG_<x>.jpg inside folder and returns its absolute
     * path; for example, x "007" gives folder/IMG_007.jpg. An IOException is caught and the same
     * path is still returned, so the caller cannot tell from the result whether the file was
     * written. The bitmap must be non-null.
     */
    public static String saveBitmap(Bitmap bitmap, String x, File folder) {

        String strMyImagePath;
        String fimgpath = "IMG_" + x + ".jpg";
        File sdImageMainDirectory = new File(folder, fimgpath);
        strMyImagePath = sdImageMainDirectory.getAbsolutePath();
        FileOutputStream fOut;
        try {
            fOut = new FileOutputStream(sdImageMainDirectory);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();
        } catch (IOException e1) {
//Error while saving image
        }

        return strMyImagePath;

    }

    /**
     * Assigned in applyThemeAndExport; runFfmpeg, reached through onVideoReady, relies on that
     * assignment having happened first.
     */
    FFmpeg ffmpeg;
    private SavarArtApp app;

    /**
     * Replaced in onCreate by the list parsed from the "selectedImages" extra.
     */
    public List<String> selectedImages = new ArrayList<>();

    /**
     * Set in onVideoReady and passed on as the "url" extra in openSellerScreen.
     */
    private String outputPath;
    private AdView adView;

    /**
     * The progress value is only tested against 50 and is never shown. Above 50 (say 70) the
     * screen switches to the export stage at 0%; at 50 or below it shows the wait stage at 100%.
     */
    @Override
    public void onMergeProgress(float progress) {
        if (progress > 50) {
            txtTitProcess.setText("Video Exporting...(2/2)");
            cvProgress.setProgress(0);
            txtProgress.setText(0 + "%");
        } else {

            txtTitProcess.setText("Please Wait...(2/2)");
            cvProgress.setProgress(100);
            txtProgress.setText(100 + "%");
        }
    }

    @Override
    public void onVideoReady(String outputVideoPath) {

        // selectedVideoName is set in SelectActivity with its leading slash, so it goes straight
        // after downloadFolder.
        String path = "/storage/emulated/0/" + AppConfig.downloadFolder + AppConfig.selectedVideoName;
        // The output goes to a folder named by a string resource, separate from
        // AppConfig.downloadFolder, where the clip is read from.
        String folderName = getResources().getString(R.string.folder_name_two);
        // The millisecond timestamp gives each export a new name, for example
        // Lyrically_1700000000000.mp4.
        String fileName = "Lyrically_" + System.currentTimeMillis() + ".mp4";
        outputPath = "/storage/emulated/0/" + folderName + "/" + fileName;

        // mkdir creates only this last folder level, under /storage/emulated/0.
        File AllFile = new File("/storage/emulated/0/" + folderName);
        if (!AllFile.exists()) {
            AllFile.mkdir();
        }
        // Input 0 is the exported video and input 1 is the selected clip. colorkey makes the
        // clip's black pixels (similarity 0.3, blend 0.2) transparent before it is laid over input
        // 0. The clip's audio is mapped only if it has any ("1:a?"), and -shortest ends the output
        // with the shorter input.
        String[] cmd = {"-y", "-i", outputVideoPath, "-i", path, "-filter_complex", "[1:v]colorkey=0x000000:0.3:0.2[ckout];[0:v][ckout]overlay[out]",
                "-r", "30", "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p",
                "-ac", "2", "-crf", "30", "-map", "[out]", "-map",
                "1:a?", "-vcodec", "mpeg4", "-q:v", "1", "-strict", "experimental", "-shortest", outputPath};
        runFfmpeg(cmd);
    }

    /**
     * The command runs asynchronously through the library, with results reported to the handler
     * below. If a command is already running, the exception is swallowed, so this command is
     * dropped and nothing is shown.
     */
    private void runFfmpeg(String[] cmd) {
        try {
            ffmpeg.execute(cmd, new ExecuteBinaryResponseHandler() {
                @Override
                public void onFailure(String s) {

                    // Shows a toast and logs the output; the screen stays in place and no cached
                    // files are deleted.
                    Toast.makeText(GadiActivity.this, "Please Try Latter", Toast.LENGTH_SHORT).show();
                    Log.d("GadiActivity", "onFailure: ================>>>" + s);
                }

                @Override
                public void onProgress(String outputLog) {

                    // Progress lines are handled only if they contain both "time=" and " bitrate".
                    int time_index = outputLog.indexOf("time=");
                    int bitrate_index = outputLog.indexOf(" bitrate");

                    if (time_index != -1 && bitrate_index != -1) {
                        String time_str = outputLog.substring(time_index + 5, bitrate_index);
                        if (!time_str.isEmpty()) {
                            // The lookbehind takes only the run of digits, colons and dots
                            // directly after "time=".
                            Pattern timePattern = Pattern.compile("(?<=time=)[\\d:.]*");
                            String timeStringFromOutput = new Scanner(outputLog).findWithinHorizon(timePattern, 0);

                            // A time that is not plain digits, such as N/A, matches empty.
                            if (timeStringFromOutput != null && !timeStringFromOutput.isEmpty()) {
                                // Assumes hh:mm:ss.xx form with three parts. For example,
                                // time=00:00:12.50 gives 0*3600 + 0*60 + 12.5 = 12.5 seconds, then
                                // 12.5 / 30 * 100 = 41.67, which is shown as 41%.
                                String[] splitString = timeStringFromOutput.split(":");
                                // progress is measured against a 30-second clip
                                int videoSeconds = 30;
                                float progressValue = (Integer.parseInt(splitString[0]) * 3600 + Integer.parseInt(splitString[1]) * 60 + Float.parseFloat(splitString[2])) / videoSeconds * 100;

                                // Output longer than 30 seconds would go past 100, so the bar is
                                // held at 100%.
                                if (progressValue <= 100) {
                                    int progress = (int) progressValue;
                                    cvProgress.setProgress(progress);
                                    txtProgress.setText(progress + "%");
                                } else if (progressValue > 100) {
                                    cvProgress.setProgress(100);
                                    txtProgress.setText(100 + "%");
                                }
                            }
                        }
                    }
                }

                @Override
                public void onStart() {
                    cvProgress.setProgress(0);
                    txtProgress.setText(0 + "%");
                }

                @Override
                public void onSuccess(String s) {
                    // The cached working files are removed only after a successful pass; a failure
                    // leaves them on disk.
                    CachedFiles.workFile.delete();
                    CachedFiles.scratchFile.delete();
                    CachedFiles.intermediateFile.delete();

                    // Skips the ad and the navigation when the activity is already closing, such
                    // as after the exit dialog's finish().
                    if (!isFinishing()) {
                        showAdThenProceed();
                    }
                }

                @Override
                public void onFinish() {
                }
            });
        } catch (FFmpegCommandAlreadyRunningException e) {
        }
    }

    // Copies the selected images as numbered JPEGs into the app's Images folder.
    private class ImageSaveTask extends AsyncTask<Void, Void, Void> {

        /**
         * The empty list from the initializer is always replaced by the constructor argument.
         */
        private List<String> images = new ArrayList<>();

        public ImageSaveTask(List<String> images) {
            this.images = images;
        }


        @Override
        protected Void doInBackground(Void... params) {
            // Under external storage at <appFolder>/Images; mkdirs below also creates any missing
            // parent folders.
            String path = Environment.getExternalStorageDirectory().getPath().toString() + "/" + AppConfig.appFolder + "/Images";

            File AllFile = new File(path);
            if (!AllFile.exists()) {
                AllFile.mkdirs();
            }
            // The loop index becomes the file name, zero-padded to three digits: index 7 gives
            // IMG_007.jpg. A later run with the same index writes over the earlier file.
            for (int i = 0; i < images.size(); i++) {
                Bitmap imageBitmap = BitmapFactory.decodeFile(images.get(i));
                ImageItem imageItem = new ImageItem();

                String imagePath = saveBitmap(imageBitmap, String.format("%03d",
                        i),
                        AllFile);

                imageItem.setPath(imagePath);
                // Each saved JPEG is registered with the app object in list order, after the app
                // caches were cleared in onCreate.
                app.addItem(imageItem);

            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground; the main layout stays hidden until
            // the save finishes.
            progressDialog.show();
            llMain.setVisibility(View.GONE);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressDialog.dismiss();
            llMain.setVisibility(View.VISIBLE);
            // Export starts only after every image has been saved and registered, and it runs on
            // the main thread.
            applyThemeAndExport();
        }
    }

    /**
     * Assigns adView here, so the lifecycle methods skip it while it is still null.
     */
    private void loadAd() {
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * The dialog's exit text only closes the dialog and keeps the screen. The rate text deletes
     * the cached working files and closes the activity.
     */
    private void showExitDialog() {
        final Dialog logoutDialog = new Dialog(GadiActivity.this);
        View dialogView = LayoutInflater.from(GadiActivity.this).inflate(R.layout.dialog_video_back, null);
        logoutDialog.setCancelable(true);
        logoutDialog.setContentView(dialogView);
        TextView txtExit = dialogView.findViewById(R.id.txt_exit);
        TextView txtRate = dialogView.findViewById(R.id.txt_rate);
        txtExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logoutDialog.dismiss();
            }
        });
        txtRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CachedFiles.workFile.delete();
                CachedFiles.scratchFile.delete();
                CachedFiles.intermediateFile.delete();
                logoutDialog.dismiss();
                finish();
            }
        });
        // getWindow() can be null, so the transparent background and animation are applied only
        // when a window exists.
        if (logoutDialog != null && logoutDialog.getWindow() != null) {
            logoutDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            logoutDialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        }
        logoutDialog.show();
    }

    /**
     * finish() removes this screen, so going back from SellerActivity does not return here.
     */
    private void openSellerScreen() {
        Intent intent = new Intent(GadiActivity.this, SellerActivity.class);
        intent.putExtra("url", outputPath);
        startActivity(intent);
        finish();
    }

    private void applyThemeAndExport() {

        // Loading the binary is asynchronous; a failure shows the unsupported dialog, which closes
        // this screen.
        ffmpeg = FFmpeg.getInstance(this);
        initFfmpeg();

        loadAd();
        // Clears the app's tags before the new export starts.
        app.tags.clear();
        txtTitProcess.setText("Video Theme Apply...(1/2)");
        cvProgress.setProgress(0);
        txtProgress.setText(0 + "%");

        // The first element is the path to an ffmpeg executable, run directly through
        // Runtime.exec. The filter places the overlay 5 px from the right edge and 5 px from the
        // top: for a 720-px-wide video and a 100-px-wide overlay, x = 720 - 100 - 5 = 615.
        String[] cmd={CachedFiles.getFfmpegBinaryPath(this),"-i",CachedFiles.sourceVideoFile.getAbsolutePath(),"-i" ,CachedFiles.overlayFile.getAbsolutePath(),"-filter_complex","overlay=main_w-overlay_w-5:5",CachedFiles.overlaidVideoFile.getAbsolutePath()};

        try{
            // exec starts the process and returns at once; its result and output are not read
            // here.
            Runtime.getRuntime().exec(cmd);
        }catch (IOException e){
            e.printStackTrace();
        }

        // Starts the music service with the saved theme, right after the process above was
        // launched.
        Intent svc = new Intent(getApplicationContext(), Servicemusic.class);
        svc.putExtra("selected_theme", app.getSavedTheme());
        startService(svc);
    }

    /**
     * onFailure and FFmpegNotSupportedException both lead to the unsupported dialog, whose
     * OK closes this screen.
     */
    private void initFfmpeg() {
        try {
            ffmpeg.loadBinary(new LoadBinaryResponseHandler() {
                @Override
                public void onSuccess() {
                    super.onSuccess();
                }

                @Override
                public void onFailure() {
                    showUnsupportedDialog();
                }

            });
        } catch (FFmpegNotSupportedException e) {
            showUnsupportedDialog();
        }
    }

    /**
     * When no interstitial is loaded, the seller screen opens at once. Otherwise it opens only
     * from the listener's onAdClosed(), which also builds a new request.
     */
    private void showAdThenProceed() {
        // try show the interstitial ad
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdClosed() {
                    openSellerScreen();
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdLoaded() {

                }
            });
        } else openSellerScreen();
    }

    /**
     * Not cancelable, so only OK closes it, and that also finishes the activity.
     */
    private void showUnsupportedDialog() {
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Not supported...!")
                .setMessage("Device not supported")
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .create()
                .show();
    }

    /**
     * The float is truncated to a whole number, so 42.9 shows as 42%.
     */
    @Override
    public void onExportProgress(float progress) {
        int progressInt = (int) progress;
        cvProgress.setProgress(progressInt);
        txtProgress.setText(progressInt + "%");
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Back never leaves at once; the exit dialog decides.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.garage_new_activity);
        ButterKnife.bind(this);
        app = SavarArtApp.getInstance();
        if (getIntent().getExtras() != null) {
            // Gson turns the JSON string extra into a list of file paths.
            selectedImages = new Gson().fromJson(getIntent().getStringExtra("selectedImages"), new TypeToken<List<String>>() {
            }.getType());
            // each video is made from its own photos only
            app.clearCaches();
            // With no extras, nothing is saved and applyThemeAndExport never runs.
            new ImageSaveTask(selectedImages).execute();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    protected void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this instance again on each resume, so export callbacks reach the activity
        // that is showing.
        app.setListener(this);
        if (adView != null) {
            adView.resume();
        }
    }
}
