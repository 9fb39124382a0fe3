/*
 * Stand-in for Google Mobile Ads, which no open registry serves: an ad service that never has an
 * ad loaded. Only the members the app calls.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
