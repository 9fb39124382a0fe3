/*
 * Runs the app's home screen: on creation it binds views, loads a banner ad, reads an optional
 * notification video payload from the launching intent, checks connectivity and, on Android 6.0
 * and later, asks for storage permission before rebuilding its working folders. When online it
 * reads one Firebase Realtime Database node once, copies its values into static AppConfig fields,
 * and then, if the intent carried a payload, shows a dialog that can open the video screen. Taps
 * reach onViewClicked, which sets AppConfig.isCreation and, for two buttons,
 * AppConfig.selectedUrl, then opens the next screen either directly or after an interstitial when
 * isHomeAdsShow is 1. The selectedType field carries the chosen target across the ad's close
 * callback. Back press shows an exit dialog instead of finishing.
 */
package com.test.demoexample;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.lyrically.photovideomaker.statusmaker.R;
import com.test.demoexample.kalam.cache.CachedFiles;
import com.test.demoexample.constants.PrefKeys;
import com.test.demoexample.model.ResourceItem;
import com.test.demoexample.other.Amreliartactivity;
import com.test.demoexample.other.BaseActivity;
import com.test.demoexample.other.DadaraArtactivity;
import com.test.demoexample.other.SuratiartActivity;
import com.test.demoexample.utils.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class AnandartActivity extends BaseActivity {


    /**
     * These view fields are filled by AnandartActivity_ViewBinding, which assigns them directly,
     * so they must stay non-private; they are null until ButterKnife.bind runs in onCreate.
     */
    LinearLayout llLyrical;
    LinearLayout llCreation;
    FrameLayout llInfo;
    TextView txtName;
    TextView txtTryagain;
    LinearLayout llNoInt;
    LinearLayout llView;
    LinearLayout llProgress;
    ImageView imgShare;
    ImageView imgPrivacy;
    ImageView imgRate;
    LinearLayout llParticle;
    LottieAnimationView animationView;

    /**
     * Set in initialize before updateNetworkState, because fetchRemoteConfig reads its root
     * through this reference.
     */
    private DatabaseReference dbReference;
    /**
     * Both are set from the launching intent in initialize; videoInfo holds a JSON string that
     * showVideoDialog parses into a ResourceItem.
     */
    private boolean hasVideoInfo;
    private String videoInfo;

    /**
     * Null until loadBannerAd runs, so each lifecycle method checks it before use.
     */
    private AdView adView;

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vwx);
        // Binding must come before initialize, since updateNetworkState changes the visibility of
        // bound views that are null until now.
        ButterKnife.bind(this);
        initialize();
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
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 1 is the one requestStoragePermissions sends.
        switch (requestCode) {
            case 1:
                // A permission missing from the result arrays keeps its preset granted value, so
                // only an explicit denial counts.
                Map<String, Integer> perms = new HashMap<String, Integer>();
                // Default every permission to granted
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                // Fill with results
                if (grantResults.length > 0) {
                    // The platform supplies permissions and grantResults as parallel arrays.
                    // Example: permissions {READ, WRITE} with results {GRANTED, DENIED} leave
                    // WRITE denied, so the rationale check below runs. If both rationale checks
                    // are false, nothing further happens here.
                    for (int i = 0; i < permissions.length; i++) {
                        perms.put(permissions[i], grantResults[i]);
                    }
                    if (perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            ) {
                        // All Permissions Granted
                        setupFolders();
                    } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        // Denying either permission asks for both again with the same request
                        // code, unless the user chose not to be asked again.
                        requestStoragePermissions();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_lyrical:
                // The lyrical list runs with isCreation false; the creation and particle buttons
                // set it true.
                AppConfig.isCreation = false;
                // AppConfig.baseUrl carries a fetched value only after fetchRemoteConfig's
                // onDataChange has run.
                AppConfig.selectedUrl = AppConfig.baseUrl;

                if (AppConfig.isHomeAdsShow == 1) {
                    // selectedType must be set before showAdThenNavigate, because openNextActivity
                    // reads it later, possibly only when the ad closes.
                    selectedType = 0;
                    showAdThenNavigate();
                } else {
                    startActivity(new Intent(AnandartActivity.this, Amreliartactivity.class));
                }
                break;
            case R.id.ll_creation:
                // This branch leaves AppConfig.selectedUrl unchanged.
                AppConfig.isCreation = true;
                if (AppConfig.isHomeAdsShow == 1) {
                    selectedType = 2;
                    showAdThenNavigate();
                } else {
                    startActivity(new Intent(AnandartActivity.this, SuratiartActivity.class));
                }
                break;
            case R.id.txt_tryagain:
                // Try again reruns the connectivity check and, when online, the config fetch.
                updateNetworkState();
                break;
            case R.id.img_share:
                shareApp();
                break;
            case R.id.img_privacy:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-policy.example/p/privacypolicy.html")));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.img_rate:
                // The market scheme needs a store app; without one, ActivityNotFoundException is
                // caught and printed, so the tap does nothing visible.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_particle:
                AppConfig.isCreation = true;
                // Uses the second base URL but opens the same list screen as the lyrical button;
                // selectedType 1 maps to that screen in openNextActivity.
                AppConfig.selectedUrl = AppConfig.baseUrlMbit;

                if (AppConfig.isHomeAdsShow == 1) {
                    selectedType = 1;
                    showAdThenNavigate();
                } else {
                    startActivity(new Intent(AnandartActivity.this, Amreliartactivity.class));
                }
                break;

        }
    }

    /**
     * True only when both read and write storage are granted; initialize uses it on Android 6.0
     * and later.
     */
    public boolean hasStoragePermissions() {
        return ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

    }

    /**
     * Sends a plain-text share through a chooser; any failure is only logged.
     */
    private void shareApp() {

        try {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Lyrical.ly App");
            String sAux = "Lyrical.ly App, Create your best status video using this app. The app link is given below:\n\n";
            sAux = sAux + "http://play.google.com/store/apps/details?id=" + getPackageName();

            sendIntent.putExtra(Intent.EXTRA_TEXT, sAux);
            startActivity(Intent.createChooser(sendIntent, "choose one"));
        } catch (Exception e) {
            Log.d("AnandartActivity", "shareapp: " + e);
        }
    }

    /**
     * Holds 0 for the lyrical list, 1 for the particle list and 2 for creations.
     */
    private int selectedType = 0;

    // Shows the interstitial if it is loaded; navigates once it closes and requests the next one
    private void showAdThenNavigate() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();

            // Navigation and the next ad request both happen in onAdClosed, the one callback with a
            // body; the other four do nothing.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    openNextActivity();
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }

                @Override
                public void onAdFailedToLoad(int i) {
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdLoaded() {
                }
            });
        } else {
            // When no ad is loaded, this navigates at once and requests no new ad.
            openNextActivity();
        }
    }

    /**
     * Copies only the two named root assets into the PrefKeys.infoPath folder under external
     * storage; every other asset name is skipped. A failure on one file is logged and the loop
     * moves on to the next.
     */
    private void copyAssets() {
        AssetManager assetManager = getAssets();
        String[] files = null;
        try {
            // If listing fails, files stays null and nothing is copied.
            files = assetManager.list("");
        } catch (IOException e) {
        }
        if (files != null) {
            for (String filename : files) {
                if (filename.equals("appLogo.png") || filename.equals("overlay.png")) {
                    InputStream in = null;
                    OutputStream out = null;
                    try {
                        in = assetManager.open(filename);
                        // outFile first names the folder itself; mkdir creates only that last
                        // level.
                        File outFile = new File(Environment.getExternalStorageDirectory() + "/" + PrefKeys.infoPath);

                        if (!outFile.exists())
                            outFile.mkdir();

                        // overlay.png keeps its name, while appLogo.png is stored as
                        // watermark.png.
                        if (filename.equals("overlay.png")) {
                            outFile = new File(Environment.getExternalStorageDirectory() + "/" + PrefKeys.infoPath, "overlay.png");
                        } else {
                            outFile = new File(Environment.getExternalStorageDirectory() + "/" + PrefKeys.infoPath, "watermark.png");
                        }
                        // FileOutputStream replaces any file already at that path.
                        out = new FileOutputStream(outFile);
                        copyStream(in, out);
                    } catch (IOException e) {
                        Log.e("tag", "Failed to copy asset file: " + filename, e);
                    } finally {
                        // Both streams are closed in finally, even after a failed copy; close
                        // errors are ignored.
                        if (in != null) {
                            try {
                                in.close();
                            } catch (IOException e) {
                            }
                        }
                        if (out != null) {
                            try {
                                out.close();
                            } catch (IOException e) {
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1, writing only the bytes read. Example: a
     * 2500-byte asset is written as 1024, 1024, then 452 bytes. It leaves both streams open; the
     * caller closes them.
     */
    private void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    /**
     * Builds a non-cancelable dialog for the payload s, so only its three controls dismiss it.
     * Play and Create both open the video screen with the same JSON, while Close only clears the
     * intent extras.
     */
    private void showVideoDialog(String s) {
        final Dialog dialog = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_notification, null);
        dialog.setCancelable(false);
        dialog.setContentView(view);
        FrameLayout llPlay = view.findViewById(R.id.ll_play);
        ImageView imgThumb = view.findViewById(R.id.img_thumb);
        TextView txtName = view.findViewById(R.id.txt_vidName);
        TextView txtClose = view.findViewById(R.id.txt_close);
        TextView txtCreate = view.findViewById(R.id.txt_create);
        ResourceItem resourceItem = new Gson().fromJson(s, ResourceItem.class);
        // The thumbnail URL joins AppConfig.uploadUrl, the item's resUrl and "/banner.jpg", so it
        // depends on the config fetch having run.
        Glide.with(this).load(AppConfig.uploadUrl + resourceItem.resUrl + "/banner.jpg").into(imgThumb);
        txtName.setText(resourceItem.name);
        llPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                openVideoActivity(s);
            }
        });
        txtCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                openVideoActivity(s);
            }
        });
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearIntentExtras();
                dialog.dismiss();
            }
        });
        // getWindow can return null; the transparent background lets the layout's own shape show.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        }
        dialog.show();
    }

    private void openVideoActivity(String s) {
        // Extras are cleared first so the payload is not read again from this intent.
        clearIntentExtras();
        Intent intent = new Intent(AnandartActivity.this, DadaraArtactivity.class);
        intent.putExtra("videoInfo", s);
        startActivity(intent);
    }


    private void loadBannerAd() {
        // The ad view comes from the layout; a default request is built with no extra targeting.
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
    }

    private void updateNetworkState() {

        // Online: shows the info area with the progress panel until the fetch callback swaps in
        // the content. Offline: shows the no-internet panel, whose Try again button re-enters
        // here.
        if (isNetworkAvailable()) {
            llInfo.setVisibility(View.VISIBLE);
            llNoInt.setVisibility(View.GONE);
            llView.setVisibility(View.GONE);
            llProgress.setVisibility(View.VISIBLE);
            fetchRemoteConfig();
        } else {
            llInfo.setVisibility(View.GONE);
            llNoInt.setVisibility(View.VISIBLE);
        }
    }

    private void setupFolders() {
        // Deletes three cached files, wipes and recreates the first folder, creates the second
        // only if absent, then copies assets. It runs only once storage access is available.
        CachedFiles.workFile.delete();
        CachedFiles.scratchFile.delete();
        CachedFiles.intermediateFile.delete();
        File f = new File(Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.folder_name));
        File f2 = new File(Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.folder_name_two));

        if (f.exists()) {
            deleteRecursive(f);
        }
        // mkdir creates only the last path level.
        f.mkdir();
        if (!f2.exists())
            f2.mkdir();
        copyAssets();
    }

    /**
     * Deletes depth-first, children before their folder, because File.delete does not remove a
     * non-empty directory.
     */
    void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child);

        fileOrDirectory.delete();
    }


    private void showExitDialog() {

        final Dialog dialog = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_exit, null);
        // Cancelable, so back or an outside tap closes the dialog and keeps the activity open.
        dialog.setCancelable(true);
        dialog.setContentView(view);
        TextView txtExit = view.findViewById(R.id.txt_exit);
        TextView txtRate = view.findViewById(R.id.txt_rate);
        txtExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });
        txtRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        }
        dialog.show();
    }

    private void fetchRemoteConfig() {
        // A single-value listener reads the "updatelyrically" node once; later changes to it are
        // not delivered.
        dbReference.getRoot().child("updatelyrically").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The content panel is revealed before parsing, and each value is copied into
                // static AppConfig fields so other screens can read them.
                llView.setVisibility(View.VISIBLE);
                llProgress.setVisibility(View.GONE);
                AppConfig.baseUrl = dataSnapshot.child("base_url").getValue(String.class);
                AppConfig.baseUrlMbit = dataSnapshot.child("base_url_mbit").getValue(String.class);
                AppConfig.token = dataSnapshot.child("token").getValue(String.class);
                AppConfig.isUpdate = dataSnapshot.child("isUpdate").getValue(Integer.class).intValue();
                AppConfig.cVersion = dataSnapshot.child("c_version").getValue(Integer.class).intValue();
                AppConfig.isCateShow = dataSnapshot.child("isCateShow").getValue(Integer.class).intValue();
                AppConfig.adsCount = dataSnapshot.child("adsCount").getValue(Integer.class).intValue();
                AppConfig.isHomeAdsShow = dataSnapshot.child("isHomeAdsShow").getValue(Integer.class).intValue();
                AppConfig.uploadUrl = dataSnapshot.child("upload_url").getValue(String.class);
                // The video dialog waits for this callback because its thumbnail URL uses
                // AppConfig.uploadUrl set just above.
                if (hasVideoInfo) {
                    showVideoDialog(videoInfo);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.d("AnandartActivity", "onCancelled: something went wrong " + databaseError.getMessage());
                // On failure, the no-internet panel is shown so Try again can retry the fetch.
                llInfo.setVisibility(View.GONE);
                llNoInt.setVisibility(View.VISIBLE);
            }
        });
    }

    // Types 0 and 1 open the video list, any other type opens the creations screen
    private void openNextActivity() {
        Intent intent;
        if (selectedType == 0 || selectedType == 1)
            intent = new Intent(this, Amreliartactivity.class);
        else
            intent = new Intent(this, SuratiartActivity.class);
        startActivity(intent);
    }

    private void initialize() {
        // Order matters: the database reference must exist before updateNetworkState triggers
        // fetchRemoteConfig, and hasVideoInfo is set before that fetch's callback reads it.
        loadBannerAd();
        dbReference = FirebaseDatabase.getInstance().getReference();


        // A payload is taken only when the isDataKey extra is true; its JSON is read from the
        // notiNameKey extra.
        if (getIntent().getExtras() != null &&
                getIntent().getBooleanExtra(PrefKeys.isDataKey, false)) {
            videoInfo = getIntent().getStringExtra(PrefKeys.notiNameKey);
            hasVideoInfo = true;
        } else {
            hasVideoInfo = false;
        }
        updateNetworkState();
        // Storage is a runtime permission from Android 6.0 (API 23); below that, setupFolders runs
        // at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (hasStoragePermissions()) {
                setupFolders();
            } else {
                requestStoragePermissions();
            }
        } else {
            setupFolders();
        }
    }

    private void clearIntentExtras() {
        // Removes three keys, including notiUrlKey, which this class never reads.
        getIntent().removeExtra(PrefKeys.isDataKey);
        getIntent().removeExtra(PrefKeys.notiNameKey);
        getIntent().removeExtra(PrefKeys.notiUrlKey);
    }

    private void requestStoragePermissions() {
        // Request code 1 routes the answer to the matching case in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }
}
