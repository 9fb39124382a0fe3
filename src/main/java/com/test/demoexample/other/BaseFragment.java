/*
 * On attach, copies the host activity's interstitial ad and builds a PrefManager; network checks
 * are forwarded to the host.
 */
package com.test.demoexample.other;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.InterstitialAd;
import com.test.demoexample.utils.PrefManager;

/**
 * Base of the list pages: the host screen's interstitial ad and network check, and the app's
 * preferences.
 */
public class BaseFragment extends Fragment {

    public InterstitialAd interstitialAd;
    public PrefManager prefManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This cast requires the host to be a BaseActivity; any other host throws
        // ClassCastException here.
        interstitialAd = ((BaseActivity) context).interstitialAd;
        prefManager = new PrefManager(context);
    }

    public boolean isNetworkAvailable() {
        return ((BaseActivity) getActivity()).isNetworkAvailable();
    }
}
