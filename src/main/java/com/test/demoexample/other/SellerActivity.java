/*
 * A full-screen player: onCreate makes a JZVideoPlayerStandard the whole content and calls play(),
 * which subclasses override to choose the source. By default the title is the path's file name.
 */
package com.test.demoexample.other;

import android.os.Bundle;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import java.io.File;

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
        play();
    }

    void play() {
        String url = getIntent().getStringExtra("url");
        play(url, new File(url).getName());
    }

    void play(String url, String title) {
        videoplayer.setUp(url, JZVideoPlayer.SCREEN_WINDOW_NORMAL, title);
        videoplayer.startVideo();
    }

    @Override
    public void onBackPressed() {
        // Lets the player handle back first, for example leaving full screen; the activity closes
        // only when the player had nothing to handle.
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
