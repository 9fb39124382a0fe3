/*
 * Application singleton that starts the app's services at process start and holds shared export
 * state: selected image items, tags, theme, scale and an export listener. onCreate publishes the
 * instance for getInstance and then loads the rendering engine, the ad and analytics SDKs, the
 * FFmpeg binary and push notifications. Errors from the engine and FFmpeg loads are dropped or
 * only printed, so startup goes on. Callers reach the lists through getInstance, so every caller
 * shares the same state.
 */
package com.test.demoexample;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.OneSignal;
import com.test.demoexample.kalam.ExportListener;
import com.test.demoexample.kalam.ImageItem;
import com.test.demoexample.kalam.ThemeType;
import com.test.demoexample.kalam.engine.Engine;
import com.test.demoexample.kalam.engine.EngineListener;
import com.test.demoexample.kalam.engine.error.EngineException;
import com.test.demoexample.notification.NotificationOpener;

import java.util.ArrayList;

public class SavarArtApp extends Application {
    public static int screenWidth = 720;
    public static int screenHeight = 1280;
    /**
     * Set in onCreate; getInstance returns null before that.
     */
    private static SavarArtApp instance;
    private final ArrayList<ImageItem> items = new ArrayList<>();
    public boolean enabled = false;
    public int maxCount = Integer.MAX_VALUE;
    public static boolean isReady;
    private float scale = 3.3f;
    public ThemeType theme = ThemeType.Shine;
    public ArrayList<String> tags = new ArrayList<>();
    private ExportListener listener;

    /**
     * Passed to the engine load; every callback is empty, so load progress and errors are not
     * reported anywhere.
     */
    class NoOpSdkListener implements EngineListener {
        @Override
        public void onStart() {
        }

        @Override
        public void onError(String str) {
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onMessage(String str) {
        }
    }

    public static SavarArtApp getInstance() {
        return instance;
    }

    /**
     * Catches EngineException so a failed engine load does not abort onCreate; the error is
     * discarded.
     */
    private void initSdkSafely() {
        try {
            initSdk();
        } catch (EngineException ignored) {
        }
    }

    private void initSdk() throws EngineException {
        Engine.getInstance(this).load(new NoOpSdkListener());
    }

    /**
     * Clears both lists in place, so references held elsewhere see them empty; System.gc is only a
     * hint to the runtime.
     */
    public void clearCaches() {
        this.tags.clear();
        getItems().clear();
        System.gc();
    }

    public void addItem(ImageItem imageItem) {
        this.items.add(imageItem);
        // Adding the same item twice stores it twice and raises its useCount by 2.
        imageItem.useCount++;
    }

    public void setListener(ExportListener exportListener) {
        this.listener = exportListener;
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        MultiDex.install(this);
    }

    public String getSavedTheme() {
        // Reads from the private "theme" preferences and falls back to the name of ThemeType.Shine
        // when nothing is stored.
        return getSharedPreferences("theme", MODE_PRIVATE).getString("current_theme", ThemeType.Shine.toString());
    }

    public ExportListener getListener() {
        return this.listener;
    }

    public float getScale() {
        return this.scale;
    }

    public ArrayList<ImageItem> getItems() {
        return this.items;
    }

    /**
     * Replaces the list instead of clearing it, so a list read earlier from the field keeps its
     * old tags.
     */
    public void resetTags() {
        this.tags = new ArrayList<>();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so code run by the initialisations below can already reach getInstance.
        instance = this;
        initSdkSafely();
        MobileAds.initialize(this);
        FirebaseAnalytics.getInstance(this);
        FFmpeg ffmpeg = FFmpeg.getInstance(this);
        try {
            ffmpeg.loadBinary(new LoadBinaryResponseHandler() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailure() {
                }

                @Override
                public void onStart() {
                }
            });
        } catch (FFmpegNotSupportedException e) {
            e.printStackTrace();
        }
        OneSignal.Builder builder = OneSignal.startInit(this);
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        builder.setNotificationOpenedHandler(new NotificationOpener(this));
        builder.init();
    }
}
