/*
 * Stand-in for Google Mobile Ads, which no open registry serves: an ad service that never has an
 * ad loaded. Only the members the app calls.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Does nothing; the library starts the ads SDK here.
     */
    public static void initialize(Context context) {
    }
}
