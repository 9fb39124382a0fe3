/*
 * Robolectric tests of how HomeFragment loads categories and videos from the Device server. They
 * cover category filtering and order, refresh, teardown while requests are pending, row number
 * formatting, a wrong token, offline retry and the search call. setUp sets AppConfig's server URL
 * and token before any activity is built. tearDown resets AppConfig.useAltCategoryIds, because
 * that static outlives the test. The helpers read the fragment's private videos, categories and
 * categoryAdapter by reflection, so renaming those fields breaks the tests, and selectCategory
 * clicks a category row bound outside the layout.
 */
package com.test.demoexample.two;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lyrically.photovideomaker.statusmaker.R;
import com.test.demoexample.Device;
import com.test.demoexample.api.ApiClient;
import com.test.demoexample.api.ApiService;
import com.test.demoexample.ghar.CategoryAdapter;
import com.test.demoexample.ghar.VideoAdaptercategory;
import com.test.demoexample.model.video.VideoRing;
import com.test.demoexample.model.video.VideoRingResponse;
import com.test.demoexample.other.Amreliartactivity;
import com.test.demoexample.utils.AppConfig;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoListTest {

    private String server;

    @Before
    public void setUp() throws Exception {
        Device.start();
        server = Device.server();
        AppConfig.selectedUrl = server + "/lyrical/";
        AppConfig.token = "lyrically-token";
    }

    @After
    public void tearDown() {
        AppConfig.useAltCategoryIds = false;
    }

    private HomeFragment openList() {
        // Built through setup(), so the fragment is created, started and resumed, and its first
        // load has begun.
        Amreliartactivity activity = Robolectric.buildActivity(Amreliartactivity.class).setup().get();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                return (HomeFragment) fragment;
            }
        }
        throw new AssertionError("no HomeFragment");
    }

    private static List<String> shownIds(HomeFragment home) {
        List<String> ids = new ArrayList<>();
        for (VideoRing video : videos(home)) {
            ids.add(video.videoRingId);
        }
        return ids;
    }

    private static List<VideoRing> videos(HomeFragment home) {
        // Reads the private field by name on every call, so a list the fragment has replaced is
        // still seen.
        return ReflectionHelpers.getField(home, "videos");
    }

    private static void selectCategory(HomeFragment home, String id) {
        CategoryAdapter adapter = ReflectionHelpers.getField(home, "categoryAdapter");
        List<com.test.demoexample.model.category.Category> categories = ReflectionHelpers.getField(home, "categories");
        // Finds the category's index by id, binds a fresh holder at that index and clicks it,
        // running the same listener a tapped row would. An unknown id fails with an
        // AssertionError.
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).categoryId.equals(id)) {
                RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(home.rvCate, 0);
                // The cast matches the holder type this adapter's onBindViewHolder takes.
                adapter.onBindViewHolder((com.test.demoexample.ghar.GalleryCatAdapter.DataObjectHolder) holder, i);
                holder.itemView.performClick();
                return;
            }
        }
        throw new AssertionError("no category " + id);
    }

    @Test
    public void loadsCategoriesAndVideosAndFiltersNewestFirst() {
        HomeFragment home = openList();
        Device.waitUntil(() -> home.rvVideo.getAdapter() != null);
        assertFalse(home.swipetorefresh.isRefreshing());
        // Four categories and four videos arrive, with the first category selected by default.
        assertEquals(4, home.rvCate.getAdapter().getItemCount());
        List<com.test.demoexample.model.category.Category> categories = ReflectionHelpers.getField(home, "categories");
        assertTrue(categories.get(0).selected);
        assertEquals(4, home.rvVideo.getAdapter().getItemCount());

        // Category 7 keeps only 103 and 101, newest first. Category 18 shows all four, and 9 keeps
        // 102 and 104, with each selection moving the selected flag.
        selectCategory(home, "7");
        assertEquals(List.of("103", "101"), shownIds(home));
        assertTrue(categories.get(1).selected && !categories.get(0).selected);
        selectCategory(home, "18");
        assertEquals(List.of("103", "102", "101", "104"), shownIds(home));
        selectCategory(home, "9");
        assertEquals(List.of("102", "104"), shownIds(home));
        selectCategory(home, "3");
        // Unlike the other selections, 3 is awaited until four videos are back rather than checked
        // at once.
        Device.waitUntil(() -> videos(home).size() == 4);

        // under the other pair of ids, "3" and "18" are plain categories
        AppConfig.useAltCategoryIds = true;
        selectCategory(home, "18");
        // So selecting 18 now gives an empty list instead of all four videos.
        assertEquals(List.of(), shownIds(home));

        // pull to refresh loads the same lists again
        ReflectionHelpers.callInstanceMethod(home, "loadContent");
        // The spinner turns on synchronously, before any answer arrives, and the wait below ends
        // when it turns off.
        assertTrue(home.swipetorefresh.isRefreshing());
        Device.waitUntil(() -> !home.swipetorefresh.isRefreshing());
        assertEquals(4, categories.size());
        assertEquals(4, videos(home).size());
    }

    @Test
    public void leavingWhileTheListLoadsDropsTheLateAnswers() {
        // the requests go out only once the list has been left
        List<Runnable> held = new ArrayList<>();
        // Each IO task is queued in held instead of run, so every request is still pending when
        // the activity is destroyed below.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(held::add));
        // what a callback throws on the main thread reaches this handler, which would end the app
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            Robolectric.buildActivity(Amreliartactivity.class).setup().pause().stop().destroy();
            // Each task may post a callback to the main looper, which idle() drains, and may queue
            // further work, so the loop runs until held is empty.
            while (!held.isEmpty()) {
                held.remove(0).run();
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Any exception thrown by a late callback on the destroyed screen would be collected
            // in crashes.
            assertEquals(List.of(), crashes);
        } finally {
            // Restores the default schedulers and error handler, which are static and would
            // otherwise carry into later tests.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void rowsShowNameAndCounts() {
        HomeFragment home = openList();
        Device.waitUntil(() -> home.rvVideo.getAdapter() != null);
        RecyclerView.Adapter adapter = home.rvVideo.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(home.rvVideo, 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("Love Rain", ((TextView) holder.itemView.findViewById(R.id.video_name)).getText().toString());
        // Counts are shortened for display: this row shows 999+, 1.5k and 2.0M.
        assertEquals("999+", ((TextView) holder.itemView.findViewById(R.id.txt_watch)).getText().toString());
        assertEquals("1.5k", ((TextView) holder.itemView.findViewById(R.id.txt_download)).getText().toString());
        assertEquals("2.0M", ((TextView) holder.itemView.findViewById(R.id.txt_cntshare)).getText().toString());
        // 45000 divided by a thousand is 45, shown with one decimal as 45.0k.
        assertEquals("45.0k", VideoAdaptercategory.formatCount(45000));
    }

    @Test
    public void wrongTokenLoadsNothingAndStopsRefresh() {
        AppConfig.token = "wrong";
        HomeFragment home = openList();
        // The wait is on the spinner stopping, which must happen even though the load fails.
        Device.waitUntil(() -> !home.swipetorefresh.isRefreshing());
        assertEquals(0, home.rvCate.getAdapter().getItemCount());
        // Categories get an empty adapter, but the video list never gets one.
        assertEquals(null, home.rvVideo.getAdapter());
    }

    @Test
    public void offlineShowsErrorPanelAndRetryLoads() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Saved so the connection can be restored later in the test.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        HomeFragment home = openList();
        // When offline at start, the fragment shows its error panel in place of the data.
        assertEquals(View.GONE, home.llData.getVisibility());
        assertEquals(View.VISIBLE, home.llErrorInfo.getVisibility());

        shadowOf(cm).setActiveNetworkInfo(network);
        // With the network back, retry shows the data panel at once and then loads the videos.
        home.txtErrorAction.performClick();
        assertEquals(View.VISIBLE, home.llData.getVisibility());
        Device.waitUntil(() -> home.rvVideo.getAdapter() != null);
    }

    @Test
    public void searchPostsTokenAndName() {
        ApiService api = ApiClient.getClient().create(ApiService.class);
        // Calls the API directly with no screen involved; blockingGet waits for the answer on this
        // thread.
        VideoRingResponse found = api.searchRingtones("lyrically-token", "love").blockingGet();
        assertTrue(found.status);
        assertEquals(2, found.data.size());
        assertTrue(found.data.get(0).videoRingName.startsWith("Love"));
        // A wrong token still gets an answer, with status false rather than an error.
        assertFalse(api.searchRingtones("wrong", "love").blockingGet().status);
    }
}
