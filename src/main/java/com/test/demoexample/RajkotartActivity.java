/*
 * Screen that shows the activity_two layout titled "How To Use?" with a banner ad whose pause,
 * resume and destroy follow the activity's lifecycle. The view fields are filled by the matching
 * binding class when ButterKnife.bind runs in onCreate, and a tap on the back icon reaches
 * onViewClicked.
 */
package com.test.demoexample;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lyrically.photovideomaker.statusmaker.R;
import com.test.demoexample.other.BaseActivity;

public class RajkotartActivity extends BaseActivity {

    private AdView adView;
    ImageView ivBack;
    TextView txtTitle;
    Toolbar toolbar;
    TextView txtName;

    private void initAds() {
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two);
        // Must come after setContentView, because the binding looks the views up in the inflated
        // layout; txtTitle is still null before this call.
        ButterKnife.bind(this);
        initAds();
        txtTitle.setText("How To Use?");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // adView is null if the activity is destroyed before initAds ran, so the check avoids a
        // crash on early teardown.
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    protected void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    public void onViewClicked() {
        onBackPressed();
    }
}
