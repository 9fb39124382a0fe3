package com.test.demoexample.ghar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Keeps the click listener to reach its adapter and position; every callback but onAdClosed does
 * nothing.
 */
class PlayAdListener extends AdListener {
    final PlayClickListener clickListener;

    PlayAdListener(PlayClickListener clickListener) {
        this.clickListener = clickListener;
    }

    // open the video, then request the next ad
    @Override
    public void onAdClosed() {
        clickListener.adapter.openVideo(clickListener.position);
        clickListener.adapter.adHandler.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLoaded() {
    }
}
