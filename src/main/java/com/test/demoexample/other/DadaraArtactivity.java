package com.test.demoexample.other;

import android.os.Bundle;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.google.gson.Gson;
import com.test.demoexample.model.video.VideoRing;

/**
 * Plays the clip of the VideoRing in extra "videoInfo".
 */
public class DadaraArtactivity extends BaseActivity {

    JZVideoPlayerStandard videoplayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoplayer = new JZVideoPlayerStandard(this);
        setContentView(videoplayer);
        VideoRing video = new Gson().fromJson(getIntent().getStringExtra("videoInfo"), VideoRing.class);
        videoplayer.setUp(video.videoContentUrl, JZVideoPlayer.SCREEN_WINDOW_NORMAL, video.videoRingName);
        videoplayer.startVideo();
    }

    @Override
    public void onBackPressed() {
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JZVideoPlayer.releaseAllVideos();
    }
}
