/*
 * Shows a horizontal category strip and a vertical video list fetched through ApiService, and
 * downloads a chosen clip to external storage. onViewCreated runs initViews, which opens a
 * FavoriteStore, builds both adapters and calls loadContent. loadContent fetches categories, sets
 * the first one's selected flag and then fetches videos, filling videos (what the list shows) and
 * allVideos (the base for local filtering). Picking a category either refetches, shows all of
 * allVideos or filters it without a request. Both requests share one CompositeDisposable, which
 * onDestroyView clears before unbind nulls the view fields.
 */
package com.test.demoexample.two;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.downloader.request.DownloadRequest;

import com.airbnb.lottie.LottieAnimationView;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lyrically.photovideomaker.statusmaker.R;
import com.test.demoexample.api.ApiClient;
import com.test.demoexample.api.ApiService;
import com.test.demoexample.ghar.CategoryAdapter;
import com.test.demoexample.ghar.VideoAdaptercategory;
import com.test.demoexample.listener.ClipDownloader;
import com.test.demoexample.listener.SelectionListener;
import com.test.demoexample.model.category.Category;
import com.test.demoexample.model.category.CategoryResponse;
import com.test.demoexample.model.video.VideoRing;
import com.test.demoexample.model.video.VideoRingResponse;
import com.test.demoexample.other.BaseFragment;
import com.test.demoexample.utils.AppConfig;
import com.test.demoexample.utils.FavoriteStore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * prefManager, interstitialAd and isNetworkAvailable are inherited, not declared here.
 */
public class HomeFragment extends BaseFragment {


    /**
     * The fields from rvCate through swipetorefresh are set by HomeFragment_ViewBinding when
     * onCreateView binds. unbind sets them back to null in onDestroyView.
     */
    RecyclerView rvCate;
    RecyclerView rvVideo;
    FloatingActionButton fbBtn;
    RelativeLayout llData;
    ImageView imgError;
    TextView txtErrorTitle;
    TextView txtErrorInfo;
    TextView txtErrorAction;
    LinearLayout llErrorInfo;
    LottieAnimationView aviLoader;
    SwipeRefreshLayout swipetorefresh;

    private VideoAdaptercategory videoAdapter;
    private CategoryAdapter categoryAdapter;

    /**
     * categories backs the strip. videos is the list on screen. allVideos keeps the last full
     * fetch, so choosing a category can filter locally.
     */
    private List<Category> categories = new ArrayList<>();
    private List<VideoRing> videos = new ArrayList<>();
    private List<VideoRing> allVideos = new ArrayList<>();

    private ClipDownloader clipDownloader;
    private ApiService apiService;
    /**
     * Replaced by a new wrapper on each successful video fetch.
     */
    private AlphaInAnimationAdapter wrapperAdapter;

    /**
     * Opened in initViews. Each completed download adds its VideoRing here.
     */
    private FavoriteStore downloadHelper;
    private Unbinder unbinder;
    // The requests under way; observeOn comes last, so clearing these on the main thread also
    // drops an answer already queued for it.
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Used for the first load, for pull-to-refresh and for the error panel's retry. Without a
     * network it shows only the error panel and sends no request.
     */
    private void loadContent() {
        if (isNetworkAvailable()) {
            // The refresh layout is enabled only while a load runs. The callbacks that end a load
            // disable it again.
            swipetorefresh.setEnabled(true);
            swipetorefresh.setRefreshing(true);
            swipetorefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimaryDark), getResources().getColor(R.color.colorPrimary));
            llData.setVisibility(View.VISIBLE);
            llErrorInfo.setVisibility(View.GONE);
            loadCategories();
        } else {
            llData.setVisibility(View.GONE);
            llErrorInfo.setVisibility(View.VISIBLE);
        }
    }

    private void loadCategories() {
        // The request runs on the io scheduler and its answer is handled on the main thread,
        // because the callbacks touch views and adapters.
        disposables.add(apiService.getCategories(AppConfig.token)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<CategoryResponse>() {
                    @Override
                    public void onSuccess(CategoryResponse response) {
                        // A null response, a false status or no categories loads nothing and
                        // stops the indicator; a reload replaces the categories.
                        if (response != null && response.status) {
                            categories.clear();
                            categories.addAll(response.data);

                            if (categories.size() > 0) {
                                // The flag is set before the strip adapter is notified. The same
                                // first id then starts the video request, chaining the second
                                // fetch after the first.
                                categories.get(0).selected = true;
                                categoryAdapter.notifyDataSetChanged();

                                loadVideos(categories.get(0).categoryId);

                            } else {
                                swipetorefresh.setEnabled(false);
                                swipetorefresh.setRefreshing(false);
                            }
                        } else {
                            swipetorefresh.setEnabled(false);
                            swipetorefresh.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure both lists keep their earlier content. Only the indicator is
                        // stopped and the message logged.
                        swipetorefresh.setEnabled(false);
                        swipetorefresh.setRefreshing(false);
                        Log.e("HomeFragment", "onFailure: " + e.getMessage());
                    }
                }));
    }

    /**
     * Runs only from onViewCreated, after binding. When AppConfig.selectedUrl is null the host is
     * finished and nothing below runs, but downloadHelper has already been opened.
     */
    private void initViews() {
        downloadHelper = new FavoriteStore(getActivity());
        downloadHelper.open();
        if (AppConfig.selectedUrl == null) {
            getActivity().finish();
            return;
        }
        // This is reached only when AppConfig.selectedUrl is non-null. loadContent, called later
        // in this method, relies on apiService already existing.
        apiService = ApiClient.getClient().create(ApiService.class);


        fbBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rvVideo.smoothScrollToPosition(0);

            }
        });


        // Adapter rows call this with their own buttons and donut. It forwards to downloadClip
        // below, so those row views follow the download state.
        clipDownloader = new ClipDownloader() {
            @Override
            public void downloadClip(String videoUrl, ImageView useButton, ImageView downloadButton, DonutProgress progressDonut, VideoRing videoRing) {
                HomeFragment.this.downloadClip(videoUrl, useButton, downloadButton, progressDonut, videoRing);
            }
        };


        //set horizontal cate adapter
        categoryAdapter = new CategoryAdapter(categories, getActivity(), new SelectionListener() {
            @Override
            public void onSelected(String cateId) {

                // The indicator is shown at once, and each branch below stops it before returning.
                swipetorefresh.setEnabled(true);
                swipetorefresh.setRefreshing(true);
                rvVideo.scrollToPosition(0);

                // one id reloads the first category, another shows every video,
                // any other id filters the loaded videos by category
                List<VideoRing> sortedList;
                // useAltCategoryIds decides which pair of literal ids gets special handling: "23"
                // and "24" when true, "3" and "18" otherwise. Apart from the ids, the two halves
                // run the same steps.
                if (AppConfig.useAltCategoryIds) {
                    if (cateId.equalsIgnoreCase("23")) {
                        // loadVideos works asynchronously, so the notify and the indicator stop
                        // below happen before its answer arrives. Its onSuccess later fills both
                        // lists and sets a new adapter.
                        loadVideos(categories.get(0).categoryId);
                        videoAdapter.notifyDataSetChanged();
                        swipetorefresh.setEnabled(false);
                        swipetorefresh.setRefreshing(false);
                        return;

                    } else if (cateId.equalsIgnoreCase("24")) {

                        // allVideos itself is sorted in place, by the reverse of VideoRing's
                        // natural order, and then copied into videos.
                        Collections.sort(allVideos, Collections.reverseOrder());
                        videos.clear();
                        videos.addAll(allVideos);
                        videoAdapter.notifyDataSetChanged();
                        swipetorefresh.setEnabled(false);
                        swipetorefresh.setRefreshing(false);
                        return;
                    } else {
                        // If allVideos holds categoryIds "5", "7", "5" and cateId is "5", the loop
                        // keeps the first and third; the match ignores case. When allVideos is
                        // empty, videos is left as it was and only notified.
                        if (allVideos.size() > 0) {
                            sortedList = new ArrayList<>();
                            for (int i = 0; i < allVideos.size(); i++) {
                                if (allVideos.get(i).categoryId.equalsIgnoreCase(cateId)) {
                                    sortedList.add(allVideos.get(i));
                                }
                            }
                            Collections.sort(sortedList, Collections.reverseOrder());
                            videos.clear();
                            videos.addAll(sortedList);
                            videoAdapter.notifyDataSetChanged();
                            swipetorefresh.setEnabled(false);
                            swipetorefresh.setRefreshing(false);
                        } else {
                            videoAdapter.notifyDataSetChanged();
                            swipetorefresh.setEnabled(false);
                            swipetorefresh.setRefreshing(false);
                        }
                    }
                }else {
                    // Same steps as the branch above, with "3" and "18" in place of "23" and "24".
                    if (cateId.equalsIgnoreCase("3")) {
                        loadVideos(categories.get(0).categoryId);
                        videoAdapter.notifyDataSetChanged();
                        swipetorefresh.setEnabled(false);
                        swipetorefresh.setRefreshing(false);
                        return;

                    } else if (cateId.equalsIgnoreCase("18")) {

                        Collections.sort(allVideos, Collections.reverseOrder());
                        videos.clear();
                        videos.addAll(allVideos);
                        videoAdapter.notifyDataSetChanged();
                        swipetorefresh.setEnabled(false);
                        swipetorefresh.setRefreshing(false);
                        return;
                    } else {
                        if (allVideos.size() > 0) {
                            sortedList = new ArrayList<>();
                            for (int i = 0; i < allVideos.size(); i++) {
                                if (allVideos.get(i).categoryId.equalsIgnoreCase(cateId)) {
                                    sortedList.add(allVideos.get(i));
                                }
                            }
                            Collections.sort(sortedList, Collections.reverseOrder());
                            videos.clear();
                            videos.addAll(sortedList);
                            videoAdapter.notifyDataSetChanged();
                            swipetorefresh.setEnabled(false);
                            swipetorefresh.setRefreshing(false);
                        } else {
                            videoAdapter.notifyDataSetChanged();
                            swipetorefresh.setEnabled(false);
                            swipetorefresh.setRefreshing(false);
                        }
                    }
                }
            }
        }, prefManager);

        //set layout manager for categories
        rvCate.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // The strip gets its animation wrapper once. The video list gets a new wrapper in
        // loadVideos.
        rvCate.setAdapter(new AlphaInAnimationAdapter(categoryAdapter));


        final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvVideo.setLayoutManager(layoutManager);
        // videoAdapter is not attached here. rvVideo first receives it, wrapped, when loadVideos
        // succeeds.
        videoAdapter = new VideoAdaptercategory(videos, getActivity(), interstitialAd, clipDownloader,prefManager, downloadHelper);

        rvVideo.addOnScrollListener(new RecyclerView.OnScrollListener() {


            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // childCount is the number of attached rows. With first visible position 4 and 6
                // attached rows the sum is 10, so the button shows. Near the top the sum drops
                // below 10 and the button hides.
                final int lastItem = layoutManager.getChildCount() + ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();

                // toggle the button by how far the list has been scrolled
                if (lastItem >= 10) {
                    fbBtn.show();
                } else {
                    fbBtn.hide();
                }
            }
        });

        // This runs last so that categoryAdapter, videoAdapter and apiService exist before any
        // answer arrives, because the callbacks use all three.
        loadContent();

        // A pull only fires while the layout is enabled, that is while a load is running.
        swipetorefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadContent();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear, unlike dispose, leaves the container usable, so requests added after the view is
        // recreated still run. It comes before unbind so that no queued answer reaches the nulled
        // view fields.
        disposables.clear();
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding happens here. Setup waits for onViewCreated, which calls initViews.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /**
     * Downloads videoUrl into AppConfig.downloadFolder under external storage and switches the
     * three views. downloadButton shows while idle, paused or failed, progressDonut while running,
     * and useButton once complete.
     */
    public void downloadClip(String videoUrl, final ImageView useButton, final ImageView downloadButton, final DonutProgress progressDonut, final VideoRing videoRing) {

        // download into the app folder and switch the icons by download state
        File root = new File(Environment.getExternalStorageDirectory() + "/" + AppConfig.downloadFolder);
        // mkdir creates only the final folder directly under the external storage root.
        if (!root.exists()) {
            root.mkdir();
        }

        // The leading '/' is kept, e.g. "a/b/clip.mp4" gives "/clip.mp4". A URL with no '/' yields
        // nothing: lastIndexOf returns -1 and substring(-1) throws StringIndexOutOfBoundsException.
        String localpath = videoUrl.substring(videoUrl.lastIndexOf('/'));

        // The listeners are attached before start below, so no state change is missed.
        final DownloadRequest task = PRDownloader.download(videoUrl, String.valueOf(root), localpath)
                .build();

        task.setOnStartOrResumeListener(new OnStartOrResumeListener() {
            @Override
            public void onStartOrResume() {
                // While running, only the donut shows.
                downloadButton.setVisibility(View.GONE);
                useButton.setVisibility(View.GONE);
                progressDonut.setVisibility(View.VISIBLE);
            }
        });

        task.setOnPauseListener(new OnPauseListener() {
            @Override
            public void onPause() {
                // Paused and failed downloads both fall back to showing only the download button.
                useButton.setVisibility(View.GONE);
                progressDonut.setVisibility(View.GONE);
                downloadButton.setVisibility(View.VISIBLE);
            }
        });

        task.setOnCancelListener(new OnCancelListener() {
        });

        task.setOnProgressListener(new OnProgressListener() {
            @Override
            public void onProgress(Progress progress) {
                // Multiplying before dividing keeps the fraction, e.g. 512 of 2048 bytes give
                // 51200 / 2048 = 25. Dividing first would turn every value below the total into 0.
                int donut_progress = (int) (progress.currentBytes * 100L / progress.totalBytes);
                // The donut gets a whole percent from 0 to 100.
                progressDonut.setProgress(donut_progress);
                progressDonut.setSuffixText("%");
            }
        });

        task.start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                progressDonut.setVisibility(View.GONE);
                downloadButton.setVisibility(View.GONE);
                useButton.setVisibility(View.VISIBLE);
                // Only a completed download adds videoRing to downloadHelper.
                downloadHelper.addVideo(videoRing);
            }

            @Override
            public void onError(Error error) {
                useButton.setVisibility(View.GONE);
                progressDonut.setVisibility(View.GONE);
                downloadButton.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Fetches the trending list and replaces both videos and allVideos with it, which undoes any
     * earlier category filter or sort.
     */
    public void loadVideos(String categoryId) {
        //load videos data
        disposables.add(apiService.getTrendingVideos()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<VideoRingResponse>() {
                    @Override
                    public void onSuccess(VideoRingResponse response) {
                        if (response != null && response.status) {
                            videos.clear();
                            allVideos.clear();

                            videos.addAll(response.data);
                            allVideos.addAll(response.data);

                            // A new wrapper is set instead of a notify, so the list is rebound
                            // from scratch and the alpha-in animation plays again. videoAdapter
                            // was built over the videos list in initViews.
                            wrapperAdapter = new AlphaInAnimationAdapter(videoAdapter);
                            rvVideo.setAdapter(wrapperAdapter);
                            swipetorefresh.setEnabled(false);
                            swipetorefresh.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipetorefresh.setEnabled(false);
                        swipetorefresh.setRefreshing(false);
                        Log.e("HomeFragment", "onFailure: " + e.getMessage());
                    }
                }));
    }

    /**
     * HomeFragment_ViewBinding routes clicks on txtErrorAction here, so the error panel's action
     * retries the whole load.
     */
    public void onViewClicked() {
        loadContent();
    }
}
