/*
 * Robolectric tests for AnandartActivity, the home screen. Each test runs after Device.start, and
 * Device.server gives the address that the loaded settings are checked against. Most tests wait
 * for llView to turn visible, which means the settings have reached the static AppConfig fields,
 * and then click views and read the intents the shadows record. AppConfig is static and shared, so
 * a test that changes a field, such as isHomeAdsShow, sets it back. The permission, connectivity
 * and database tests change the device state before they build the screen.
 */
package com.test.demoexample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.lyrically.photovideomaker.statusmaker.R;
import com.test.demoexample.utils.AppConfig;

import android.app.Dialog;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;
import com.test.demoexample.other.Amreliartactivity;
import com.test.demoexample.other.DadaraArtactivity;
import com.test.demoexample.other.SuratiartActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import cn.jzvd.JZVideoPlayerStandard;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Base address from Device.server; the settings URLs asserted below start with this prefix.
     */
    private String server;

    @Before
    public void setUp() throws Exception {
        Device.start();
        server = Device.server();
    }

    @Test
    public void settingsLoadIntoAppConfigAndListPanelShows() {
        AnandartActivity home = Robolectric.buildActivity(AnandartActivity.class).setup().get();
        // The settings load asynchronously, so the panel shows only after polling, and an
        // assertion made at once would race the load.
        Device.waitUntil(() -> home.llView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.llProgress.getVisibility());
        assertEquals(server + "/lyrical/", AppConfig.baseUrl);
        assertEquals(server + "/particle/", AppConfig.baseUrlMbit);
        assertEquals("lyrically-token", AppConfig.token);
        assertEquals(server + "/media/", AppConfig.uploadUrl);
        // The counts and flags come straight from the served settings: three ads, and home ads
        // off.
        assertEquals(3, AppConfig.adsCount);
        assertEquals(0, AppConfig.isHomeAdsShow);
    }

    @Test
    public void storageSetupWipesWorkFolderAndCopiesAssets() throws Exception {
        // A work folder with a stale file in it: setup must delete the file but keep the folder,
        // and must create LyricallyCreations and the two asset images.
        File work = new File(Device.STORAGE, "Lyrically");
        work.mkdirs();
        File old = new File(work, "old.jpg");
        old.createNewFile();
        Robolectric.buildActivity(AnandartActivity.class).setup();
        assertFalse(old.exists());
        assertTrue(work.isDirectory());
        assertTrue(new File(Device.STORAGE, "LyricallyCreations").isDirectory());
        assertTrue(new File(Device.STORAGE, ".andsystem/info/watermark.png").length() > 0);
        assertTrue(new File(Device.STORAGE, ".andsystem/info/overlay.png").length() > 0);
    }

    @Test
    public void withoutStorageItAsksAndSetsUpOnceGranted() {
        String[] storage = {android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Both storage permissions are refused, so onCreate must ask instead of setting up;
        // overlay.png is deleted first so that its return shows setup ran.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(storage);
        File overlay = new File(Device.STORAGE, ".andsystem/info/overlay.png");
        overlay.delete();
        AnandartActivity home = Robolectric.buildActivity(AnandartActivity.class).setup().get();
        // The app asks with request code 1, the same code the results below are delivered with.
        assertEquals(1, shadowOf(home).getLastRequestedPermission().requestCode);
        assertFalse(overlay.exists());
        int denied = android.content.pm.PackageManager.PERMISSION_DENIED;
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(storage[1], true);
        // In the result array 0 is PERMISSION_GRANTED, so read is granted and write is denied;
        // with a rationale to show, the app asks again and still does no setup.
        home.onRequestPermissionsResult(1, storage, new int[]{0, denied});
        assertFalse(overlay.exists());
        // The first argument is read before the assignment runs, so this checks that a new request
        // was made and keeps it for the next check.
        assertNotSame(asked, asked = shadowOf(home).getLastRequestedPermission());
        // denied with "don't ask again", the system would answer at once: it is not asked again
        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(storage[1], false);
        home.onRequestPermissionsResult(1, storage, new int[]{0, denied});
        assertSame(asked, shadowOf(home).getLastRequestedPermission());
        // With both permissions granted, setup runs and copies the overlay.
        home.onRequestPermissionsResult(1, storage, new int[]{0, 0});
        assertTrue(overlay.exists());
    }

    private AnandartActivity loadedHome(Intent intent) {
        AnandartActivity home = Robolectric.buildActivity(AnandartActivity.class, intent).setup().get();
        Device.waitUntil(() -> home.llView.getVisibility() == View.VISIBLE);
        return home;
    }

    /** Clicks, then lets the main looper run (ButterKnife takes one click per looper turn). */
    private static void click(View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

        @Test
    public void offlineShowsNoInternetPanelAndTryAgainRetries() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The current network is kept so Try Again can find it restored later.
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        // A null active network makes the app see no connection on its first load.
        shadowOf(cm).setActiveNetworkInfo(null);
        AnandartActivity home = Robolectric.buildActivity(AnandartActivity.class).setup().get();
        assertEquals(View.VISIBLE, home.llNoInt.getVisibility());
        assertEquals(View.GONE, home.llInfo.getVisibility());

        shadowOf(cm).setActiveNetworkInfo(network);
        // Try Again checks the connection again and loads the settings, so llInfo shows once
        // llView does.
        click(home.txtTryagain);
        Device.waitUntil(() -> home.llView.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, home.llInfo.getVisibility());
    }

    @Test
    public void databaseErrorShowsNoInternetPanel() {
        // The static instance is cleared so the next lookup builds a new one, which the test
        // expects to use the address in this property, where no database answers; the finally
        // block restores both values.
        ReflectionHelpers.setStaticField(FirebaseDatabase.class, "instance", null);
        System.setProperty("firebase.database.url", "http://127.0.0.1:1");
        try {
            AnandartActivity home = Robolectric.buildActivity(AnandartActivity.class).setup().get();
            Device.waitUntil(() -> home.llNoInt.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, home.llInfo.getVisibility());
        } finally {
            ReflectionHelpers.setStaticField(FirebaseDatabase.class, "instance", null);
            System.setProperty("firebase.database.url", server);
        }
    }

    @Test
    public void lyricalParticleAndCreationOpenTheirScreens() {
        AnandartActivity home = loadedHome(new Intent());
        click(home.llLyrical);
        // getNextStartedActivity removes the intent it returns, so each check sees only what the
        // click just before it started.
        assertEquals(Amreliartactivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Lyrical and Particle open the same screen and differ only in the base URL they leave in
        // selectedUrl.
        assertEquals(AppConfig.baseUrl, AppConfig.selectedUrl);
        click(home.llParticle);
        assertEquals(Amreliartactivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(AppConfig.baseUrlMbit, AppConfig.selectedUrl);
        click(home.llCreation);
        assertEquals(SuratiartActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // with home ads on and no ad loaded, the chosen screen opens at once
        AppConfig.isHomeAdsShow = 1;
        click(home.llCreation);
        assertEquals(SuratiartActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        click(home.llLyrical);
        assertEquals(Amreliartactivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // AppConfig is static, so the flag is reset for the tests that follow.
        AppConfig.isHomeAdsShow = 0;
    }

    @Test
    public void shareRatePrivacyAndExitDialog() {
        AnandartActivity home = loadedHome(new Intent());
        String market = "market://details?id=" + home.getPackageName();
        click(home.imgShare);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share chooser wraps the ACTION_SEND intent in EXTRA_INTENT; the shared text ends
        // with this package's id.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + home.getPackageName()));
        click(home.imgPrivacy);
        assertEquals("https://app-policy.example/p/privacypolicy.html", shadowOf(home).getNextStartedActivity().getDataString());
        click(home.imgRate);
        assertEquals(market, shadowOf(home).getNextStartedActivity().getDataString());

        // Back shows the exit dialog instead of finishing, and the dialog's rate button opens the
        // same market URI while keeping the screen.
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.txt_rate).performClick();
        assertEquals(market, shadowOf(home).getNextStartedActivity().getDataString());
        assertFalse(home.isFinishing());

        // with no app store on the device, both rate buttons do nothing
        shadowOf(home.getApplication()).checkActivities(true);
        click(home.imgRate);
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_rate).performClick();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        // Only the exit button finishes the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_exit).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void notificationOpenWithUrlOrWithDataShowsTheVideoDialog() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // A notification that has only a launch URL opens that URL as ACTION_VIEW from the
        // application context.
        OneSignal.openNotification(new OSNotificationOpenResult(new OSNotificationPayload(null, "https://example.org/promo")));
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.org/promo", view.getDataString());

        // the promoted video: Name and ResURL for the dialog, its VideoRing fields for the player
        String clip = server + "/media/clip1.mp4";
        // The payload's data value is itself a JSON string, hence the inner toString.
        JSONObject data = new JSONObject().put("data", new JSONObject().put("Name", "Promo").put("ResURL", "promo")
                .put("video_ring_name", "Eid Special").put("video_content_url", clip).put("id", 7).toString());
        OneSignal.openNotification(new OSNotificationOpenResult(new OSNotificationPayload(data, null)));
        Intent open = shadowOf(app).getNextStartedActivity();
        // A notification that carries data reopens the home screen.
        assertEquals(AnandartActivity.class.getName(), open.getComponent().getClassName());

        // Loading home with that intent shows the video dialog named from the data; Play starts
        // DadaraArtactivity and removes isData from the home intent.
        AnandartActivity home = loadedHome(open);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Promo", ((TextView) dialog.findViewById(R.id.txt_vidName)).getText().toString());
        dialog.findViewById(R.id.ll_play).performClick();
        Intent play = shadowOf(home).getNextStartedActivity();
        assertEquals(DadaraArtactivity.class.getName(), play.getComponent().getClassName());
        assertFalse(home.getIntent().hasExtra("isData"));
        DadaraArtactivity player = Robolectric.buildActivity(DadaraArtactivity.class, play).setup().get();
        // The player's first content child is the video view, whose URL and title come from
        // video_content_url and video_ring_name.
        JZVideoPlayerStandard video = (JZVideoPlayerStandard) ((android.view.ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(clip, video.getCurrentUrl());
        assertEquals("Eid Special", video.titleTextView.getText().toString());

        // A second home built from the same intent shows the dialog again; Close on it removes
        // noti_name and starts nothing.
        AnandartActivity again = loadedHome(open);
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_close).performClick();
        assertFalse(again.getIntent().hasExtra("noti_name"));
        assertEquals(null, shadowOf(again).getNextStartedActivity());
    }
}
