package com.test.demoexample.ghar;

import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.d_2;

/**
 * Keeps the click listener to reach its adapter and position; every callback except a() does
 * nothing.
 */
class PlayAdListener extends b_2 {
    final PlayClickListener clickListener;

    PlayAdListener(PlayClickListener clickListener) {
        this.clickListener = clickListener;
    }

    // open the video, then request the next ad
    @Override
    public void a() {
        clickListener.adapter.openVideo(clickListener.position);
        clickListener.adapter.adHandler.a(new d_2.a_2().a());
    }

    @Override
    public void a(int errorCode) {
    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
    }

    @Override
    public void e() {
    }
}
