/*
 * Stand-in for Google Mobile Ads, which no open registry serves: an ad service that never has an
 * ad loaded. Only the members the app calls.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener listener;

    /**
     * Ignores the context, which the library keeps to show the ad.
     */
    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** No fill: the request fails at once, so isLoaded stays false. */
    public void loadAd(AdRequest request) {
        if (listener != null) {
            listener.onAdFailedToLoad(3);
        }
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
