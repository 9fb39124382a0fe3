package com.test.demoexample.other;

import android.os.Bundle;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

/**
 * Plays the finished video at extra "url".
 */
public class SellerActivity extends BaseActivity {

    JZVideoPlayerStandard videoplayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoplayer = new JZVideoPlayerStandard(this);
        setContentView(videoplayer);
        String url = getIntent().getStringExtra("url");
        videoplayer.setUp(url, JZVideoPlayer.SCREEN_WINDOW_NORMAL, new java.io.File(url).getName());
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
