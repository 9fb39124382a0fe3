package com.test.demoexample.two;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lyrically.photovideomaker.statusmaker.R;
import com.test.demoexample.ghar.VideoAdaptercategory;
import com.test.demoexample.listener.ClipDownloader;
import com.test.demoexample.listener.CompletionListener;
import com.test.demoexample.model.video.VideoRing;
import com.test.demoexample.other.BaseFragment;
import com.test.demoexample.other.SelectActivity;
import com.test.demoexample.utils.FavoriteStore;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the videos held in FavoriteStore and shows the error panel in place of the list whenever
 * that set is empty.
 */
public class FavoriteFragment extends BaseFragment {


    RecyclerView rvVideo;
    FloatingActionButton fbBtn;
    RelativeLayout rlView;
    ImageView imgError;
    LinearLayout llErrorInfo;

    private VideoAdaptercategory adapter;

    private List<VideoRing> videos = new ArrayList<>();
    private ClipDownloader clipDownloader;
    private FavoriteStore videoStore;

    private Unbinder unbinder;


    /**
     * Must run only after the view fields are bound, because it dereferences rvVideo, fbBtn,
     * rlView and llErrorInfo. It opens a new store each time a view is created.
     */
    private void setupViews() {
        videoStore = new FavoriteStore(getActivity());
        videoStore.open();
        // Clearing first keeps a second call from appending the stored entries twice.
        videos.clear();
        videos.addAll(videoStore.getVideos());

        // The view arguments are ignored here; only videoRing is used. It is serialised to a
        // string and handed to SelectActivity under the "videoInfo" key, which the receiver must
        // read back under that same key.
        clipDownloader = new ClipDownloader() {
            @Override
            public void downloadClip(String videoUrl, ImageView useButton, ImageView downloadButton, DonutProgress progressDonut, VideoRing videoRing) {
                Intent intent = new Intent(getActivity(), SelectActivity.class);
                Gson gson = new Gson();
                String myJson = gson.toJson(videoRing);
                intent.putExtra("videoInfo", myJson);
                startActivity(intent);
            }
        };

        // When the adapter invokes this callback, the list is hidden and the error panel shown.
        // This is the same state onViewCreated picks for an empty list.
        adapter = new VideoAdaptercategory(videos, getActivity(), interstitialAd, clipDownloader,prefManager, videoStore, new CompletionListener() {
            @Override
            public void onComplete() {
                rlView.setVisibility(View.GONE);
                llErrorInfo.setVisibility(View.VISIBLE);
            }
        });
        final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvVideo.setLayoutManager(layoutManager);

        rvVideo.setAdapter(new AlphaInAnimationAdapter(adapter));

        fbBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rvVideo.smoothScrollToPosition(0);

            }
        });

        rvVideo.addOnScrollListener(new RecyclerView.OnScrollListener() {


            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                final int lastItem = layoutManager.getChildCount() + ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();

                // toggle the button by how far the list has been scrolled
                if (lastItem >= 10) {
                    fbBtn.show();
                } else {
                    fbBtn.hide();
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so no callback may touch them until the next
        // bind. A second unbind on the same binding throws IllegalStateException.
        unbinder.unbind();
        videoStore.close();
    }

    @Override
    public void onResume() {
        super.onResume();

        // reload the stored videos
        videos.clear();
        videos.addAll(videoStore.getVideos());

        adapter.notifyDataSetChanged();

        // This repeats the empty/non-empty toggle in onViewCreated. Keep both in step if the
        // panels change.
        if (videos.size() > 0) {
            llErrorInfo.setVisibility(View.GONE);
            rlView.setVisibility(View.VISIBLE);

        } else {
            rlView.setVisibility(View.GONE);
            llErrorInfo.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorite, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Runs right after binding because setupViews needs the fields. onViewCreated then
        // depends on videos already being filled here.
        setupViews();
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (videos.size() > 0) {
            llErrorInfo.setVisibility(View.GONE);
            rlView.setVisibility(View.VISIBLE);
        } else {
            rlView.setVisibility(View.GONE);
            llErrorInfo.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a true flag triggers a reload. Panels are left unchanged, unlike in onViewCreated.
        // The pager may call this before the view exists or after it is gone; the view's own
        // setup and onResume load the list then.
        if (isVisibleToUser && getView() != null) {
            videos.clear();
            videos.addAll(videoStore.getVideos());

            adapter.notifyDataSetChanged();
        }
    }
}
