/*
 * The base activity every screen extends. It creates one interstitial ad per activity instance and
 * starts loading it, prepares a non-cancelable "Please wait..." dialog, and offers a connectivity
 * check. BaseFragment copies the ad field from here.
 */
package com.test.demoexample.other;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Base of every screen: the interstitial ad, a progress dialog and the network check.
 */
public class BaseActivity extends AppCompatActivity {

    public InterstitialAd interstitialAd;
    public ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // before super, which re-attaches saved fragments that take this ad
        interstitialAd = new InterstitialAd(this);
        interstitialAd.loadAd(new AdRequest.Builder().build());
        super.onCreate(savedInstanceState);
        // The dialog is built after super, unlike the ad, yet it already exists when a subclass's
        // onCreate continues past its own call to super.onCreate.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
    }

    /** A null active network counts as offline; connecting counts as online. */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
}
