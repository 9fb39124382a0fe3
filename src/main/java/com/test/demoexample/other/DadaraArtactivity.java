/*
 * Overrides SellerActivity's play so the URL and title come from a Gson-encoded VideoRing instead
 * of the "url" extra.
 */
package com.test.demoexample.other;

import com.google.gson.Gson;
import com.test.demoexample.model.video.VideoRing;

/**
 * Plays the clip of the VideoRing in extra "videoInfo".
 */
public class DadaraArtactivity extends SellerActivity {

    @Override
    void play() {
        VideoRing video = new Gson().fromJson(getIntent().getStringExtra("videoInfo"), VideoRing.class);
        play(video.videoContentUrl, video.videoRingName);
    }
}
