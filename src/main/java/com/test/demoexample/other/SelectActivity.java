/*
 * Plays a chosen video, lets the user toggle it as a favourite, and hands the clip's file name on
 * to the next step. setupVideo parses the video from a JSON extra and then replaces it with the
 * FavoriteStore record for the same id. That record's position field acts as the favourite flag,
 * where 1 means favourite. The add-picture action stores the clip name in
 * AppConfig.selectedVideoName and opens ServelanceActivity.
 */
package com.test.demoexample.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lyrically.photovideomaker.statusmaker.R;
import com.test.demoexample.model.video.VideoRing;
import com.test.demoexample.utils.AppConfig;
import com.test.demoexample.utils.FavoriteStore;

public class SelectActivity extends BaseActivity {

    JZVideoPlayerStandard videoplayer;
    ImageView ivBack;
    TextView txtTitle;
    Toolbar toolbar;
    LinearLayout llAddpic;
    LinearLayout llAddFav;
    ImageView imgIsFav;
    TextView txtFav;
    /**
     * Opened in setupVideo and closed in onDestroy.
     */
    private FavoriteStore favoriteStore;
    /**
     * Holds the stored record, so the favourite toggles in onViewClicked change the object that
     * was read from FavoriteStore.
     */
    private VideoRing videoInfo;
    private AdView adView;

    private void loadAd() {
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Runs from onCreate after ButterKnife.bind, because it writes to the bound views.
     */
    private void setupVideo() {
        favoriteStore = new FavoriteStore(this);
        favoriteStore.open();
        loadAd();
        if (getIntent().getExtras() != null) {
            String str = getIntent().getStringExtra("videoInfo");
            videoInfo = new Gson().fromJson(str, VideoRing.class);
            txtTitle.setText("Video Status Maker");

            // The lookup is by videoRingId, and the parsed object from the extra is discarded.
            videoInfo = favoriteStore.getVideo(videoInfo.videoRingId);
            if (videoInfo.position == 1) {
                Glide.with(this).load(R.drawable.img_fav).into(imgIsFav);
                txtFav.setText("Added in Favorite");
            } else {
                Glide.with(this).load(R.drawable.ic_no_fav).into(imgIsFav);
                txtFav.setText("Add to Favorite");
            }

            // Uses the list screen mode, with the video's name as the title.
            videoplayer.setUp(videoInfo.videoContentUrl, JZVideoPlayer.SCREEN_WINDOW_LIST, videoInfo.videoRingName);

            Glide.with(this).load(videoInfo.thumbImage).into(videoplayer.thumbImageView);

            // Makes both the video and the thumbnail fill the player's bounds.
            JZVideoPlayer.setVideoImageDisplayType(JZVideoPlayer.VIDEO_IMAGE_DISPLAY_TYPE_FILL_PARENT);
            videoplayer.startVideo();
        }
    }

    /**
     * When JZVideoPlayer.backPress() returns true, the press is consumed and the screen stays.
     */
    @Override
    public void onBackPressed() {
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic);
        ButterKnife.bind(this);

        setupVideo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // favoriteStore is created in setupVideo, which onCreate always calls, so it is set by
        // this point.
        favoriteStore.close();
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing all players on pause stops playback when the screen is left.
        JZVideoPlayer.releaseAllVideos();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Called by the click listeners in SelectActivity_ViewBinding for the back icon and the two
     * action rows.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ll_addFav:
                if (videoInfo.position == 1) {
                    // The write is keyed by timestamp, while setupVideo looked the record up by
                    // videoRingId.
                    favoriteStore.setFavorite(videoInfo.timestamp, 0);
                    // Updating the in-memory flag lets the next click flip it back without reading
                    // the store again.
                    videoInfo.position = 0;

                    txtFav.setText("Add to Favorite");
                    Glide.with(this).load(R.drawable.ic_no_fav).into(imgIsFav);
                } else {
                    favoriteStore.setFavorite(videoInfo.timestamp, 1);
                    videoInfo.position = 1;

                    txtFav.setText("Added in Favorite");
                    Glide.with(this).load(R.drawable.img_fav).into(imgIsFav);
                }
                break;
            case R.id.ll_addpic:
                String mVideoPath = videoInfo.gradientVideo;
                // The substring keeps the leading slash, so ".../clips/abc.mp4" gives "/abc.mp4",
                // which GadiActivity appends after AppConfig.downloadFolder. gradientVideo must
                // contain a slash; otherwise lastIndexOf gives -1 and substring throws.
                String videoName = mVideoPath.substring(mVideoPath.lastIndexOf('/'));
                AppConfig.selectedVideoName = videoName;

                // finish() closes this screen, so back from ServelanceActivity does not return
                // here.
                startActivity(new Intent(SelectActivity.this, ServelanceActivity.class));
                finish();
                break;
        }
    }
}
