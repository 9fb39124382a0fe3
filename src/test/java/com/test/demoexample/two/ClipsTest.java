/*
 * Robolectric tests of the clip list screen, Amreliartactivity: downloading a row's clip, play
 * taps and their counter, opening SelectActivity from a downloaded clip, and the favourites page.
 * setUp points the AppConfig statics at the Device server and token, builds the activity, and
 * waits for the home list's adapter, which is set only once videos load. The page and row helpers
 * reach a fragment of the activity and a freshly bound row, and download drives row 0 through a
 * real download. The tests share the downloaded clip file and the FavoriteStore records the
 * activity writes.
 */
package com.test.demoexample.two;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lyrically.photovideomaker.statusmaker.R;
import com.test.demoexample.Device;
import com.test.demoexample.other.Amreliartactivity;
import com.test.demoexample.other.DadaraArtactivity;
import com.test.demoexample.other.SelectActivity;
import com.test.demoexample.other.ServelanceActivity;
import com.test.demoexample.utils.AppConfig;
import com.test.demoexample.utils.FavoriteStore;
import com.test.demoexample.utils.PrefManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import cn.jzvd.JZVideoPlayerStandard;

@RunWith(RobolectricTestRunner.class)
public class ClipsTest {

    private ActivityController<Amreliartactivity> list;

    @Before
    public void setUp() throws Exception {
        Device.start();
        // Set before the activity is built, because its first load already uses these statics.
        AppConfig.selectedUrl = Device.server() + "/lyrical/";
        AppConfig.token = "lyrically-token";
        list = Robolectric.buildActivity(Amreliartactivity.class).setup();
        // The video adapter stays null when nothing loads (see the wrong-token case in
        // VideoListTest), so this condition means the videos have arrived.
        Device.waitUntil(() -> home().rvVideo.getAdapter() != null);
    }

    /**
     * Returns the first attached fragment of the given type. When there is none, the
     * AssertionError names the type instead of leaving a null to fail later.
     */
    private <T extends Fragment> T page(Class<T> type) {
        for (Fragment fragment : list.get().getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type);
    }

    private HomeFragment home() {
        return page(HomeFragment.class);
    }

    /** The list's row for a position, bound as the list binds it. */
    private static View row(RecyclerView rv, int position) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        // Each call makes a new holder with view type 0, detached from rv, so every row is bound
        // afresh and its clicks run the listeners that onBindViewHolder sets.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(rv, 0);
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    private static File clip(String name) {
        // For example, clip("clip1.mp4") is clip1.mp4 inside AppConfig.downloadFolder under
        // Device.STORAGE, where the download button saves it.
        return new File(Device.STORAGE, AppConfig.downloadFolder + "/" + name);
    }

    /** Downloads row 0's clip (Love Rain, 101) through its download button. */
    private View download() {
        View row = row(home().rvVideo, 0);
        // Removing any earlier copy makes the click fetch the file again, so a later size check
        // measures this download.
        clip("clip1.mp4").delete();
        row.findViewById(R.id.img_downloadNow).performClick();
        // The use button turning visible marks the finished download, and the returned row keeps
        // that state for the caller.
        Device.waitUntil(() -> row.findViewById(R.id.img_useNow).getVisibility() == View.VISIBLE);
        return row;
    }

    @Test
    public void downloadStoresClipAndShowsUseButtonAndFailureRestoresIcons() {
        View row = download();
        // The byte length must equal that of the local media file, so a truncated write fails
        // here.
        assertEquals(new File("stubs/data/media/clip1.mp4").length(), clip("clip1.mp4").length());
        assertEquals(View.GONE, row.findViewById(R.id.cv_progress).getVisibility());
        // The anonymous subclass calls open() in its initializer, giving a fresh store that reads
        // what the download recorded for id 101.
        assertTrue(new FavoriteStore(list.get()) {{ open(); }}.isDownloaded("101"));

        // Row 3 (id 104) is the failing download: the wait is on the download icon coming back,
        // after which the use button and progress stay hidden and nothing is recorded.
        View missing = row(home().rvVideo, 3);
        missing.findViewById(R.id.img_downloadNow).performClick();
        Device.waitUntil(() -> missing.findViewById(R.id.img_downloadNow).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, missing.findViewById(R.id.img_useNow).getVisibility());
        assertEquals(View.GONE, missing.findViewById(R.id.cv_progress).getVisibility());
        assertFalse(new FavoriteStore(list.get()) {{ open(); }}.isDownloaded("104"));
    }

    @Test
    public void playCountsTapsOpensPlayerAndOfflineToasts() {
        PrefManager prefs = new PrefManager(list.get());
        // Traced: taps 1 to 3 leave numClick at 1, 2 and 3. Tap 4 finds 3, restarts the count at 1
        // and still opens the player, since the ad never loads.
        for (int tap = 1; tap <= 4; tap++) {
            row(home().rvVideo, 1).findViewById(R.id.card_play).performClick();
            // getNextStartedActivity takes the intent off the queue, so each tap is checked alone
            // and the offline tap later must find the queue empty.
            Intent play = shadowOf(list.get()).getNextStartedActivity();
            assertEquals(DadaraArtactivity.class.getName(), play.getComponent().getClassName());
            // a tap that finds the count at the interval restarts it and, with no ad loaded, opens the video
            assertEquals(tap < 4 ? tap : 1, prefs.getInt("numClick"));
            if (tap == 1) {
                // Only the first tap builds the player, from the same intent, to check what it
                // plays.
                DadaraArtactivity player = Robolectric.buildActivity(DadaraArtactivity.class, play).setup().get();
                // The player is the first child of the content root.
                JZVideoPlayerStandard view = (JZVideoPlayerStandard) ((android.view.ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
                // For example, server/lyrical/ becomes server/media/clip2.mp4, the clip of row 1.
                assertEquals(AppConfig.selectedUrl.replace("lyrical/", "media/clip2.mp4"), view.getCurrentUrl());
                assertEquals("Lonely Night", view.titleTextView.getText().toString());
            }
        }
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network, the tap shows a toast and starts nothing.
        shadowOf(cm).setActiveNetworkInfo(null);
        row(home().rvVideo, 1).findViewById(R.id.card_play).performClick();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list.get()).getNextStartedActivity());
    }

    @Test
    public void useOpensStoredRecordFavouriteKeptAndAddPicOpensPicker() {
        // Runs the full download of row 0 first, since the use button shows only once the clip is
        // stored.
        download().findViewById(R.id.img_useNow).performClick();
        Intent use = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(SelectActivity.class.getName(), use.getComponent().getClassName());

        SelectActivity select = Robolectric.buildActivity(SelectActivity.class, use).setup().get();
        TextView fav = select.findViewById(R.id.txt_fav);
        assertEquals("Add to Favorite", fav.getText().toString());
        select.findViewById(R.id.ll_addFav).performClick();
        assertEquals("Added in Favorite", fav.getText().toString());
        // A second SelectActivity built from the same intent reads the favourite stored by the
        // first, so the label survives a new instance.
        SelectActivity again = Robolectric.buildActivity(SelectActivity.class, use).setup().get();
        assertEquals("Added in Favorite", ((TextView) again.findViewById(R.id.txt_fav)).getText().toString());

        again.findViewById(R.id.ll_addpic).performClick();
        // The stored name keeps its leading slash.
        assertEquals("/clip1.mp4", AppConfig.selectedVideoName);
        assertEquals(ServelanceActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        // Adding a picture hands off to ServelanceActivity and closes the select screen.
        assertTrue(again.isFinishing());
    }

    @Test
    public void favouritesListRemoveAndReload() {
        FavoriteFragment favorites = page(FavoriteFragment.class);
        // With nothing saved as a favourite, the page starts on its error panel.
        assertEquals(View.VISIBLE, favorites.llErrorInfo.getVisibility());

        download();
        FavoriteStore store = new FavoriteStore(list.get());
        store.open();
        // Marks record 101 as a favourite through its timestamp, the key setFavorite takes.
        store.setFavorite(store.getVideo("101").timestamp, 1);
        ((androidx.viewpager.widget.ViewPager) list.get().findViewById(R.id.pager)).setCurrentItem(1);
        // Once the pager shows the favourites page, its list holds the one record.
        assertEquals(1, favorites.rvVideo.getAdapter().getItemCount());
        // The panel checks that follow depend on this pause and resume: the list panel shows and
        // the error panel hides.
        list.pause().resume();
        assertEquals(View.VISIBLE, favorites.rlView.getVisibility());
        assertEquals(View.GONE, favorites.llErrorInfo.getVisibility());

        View row = row(favorites.rvVideo, 0);
        row.findViewById(R.id.img_useNow).performClick();
        assertEquals(SelectActivity.class.getName(), shadowOf(list.get()).getNextStartedActivity().getComponent().getClassName());
        // Tapping the favourite icon on the only row returns the page to its error panel and
        // leaves the store with no videos.
        row.findViewById(R.id.img_isFav).performClick();
        assertEquals(View.VISIBLE, favorites.llErrorInfo.getVisibility());
        assertEquals(View.GONE, favorites.rlView.getVisibility());
        assertTrue(store.getVideos().isEmpty());
    }

    @Test
    public void listOpenedOnTheFavouritesLoadsThemOnceTheirViewExists() {
        // Only created here, so the pager can move to the favourites page before the fragments'
        // views exist.
        list = Robolectric.buildActivity(Amreliartactivity.class).create();
        ((androidx.viewpager.widget.ViewPager) list.get().findViewById(R.id.pager)).setCurrentItem(1);
        list.start().resume().visible();
        // After start and resume, the page shows its error panel, since this test saves no
        // favourite.
        assertEquals(View.VISIBLE, page(FavoriteFragment.class).llErrorInfo.getVisibility());
    }
}
