/*
 * Runs the splash screen: each onResume starts the logo animation and posts a task that opens
 * AnandartActivity after 1800 ms and finishes this one. onPause and onDestroy cancel the pending
 * task, so leaving early prevents navigation and returning restarts the full delay.
 */
package com.test.demoexample;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lyrically.photovideomaker.statusmaker.R;
import com.test.demoexample.other.BaseActivity;

public class BarodaartActivity extends BaseActivity {

    /**
     * Filled by ButterKnife binding, so it must stay non-private.
     */
    ImageView imgLogo;

    private Handler handler;
    private Runnable navigateRunnable;
    private Animation logoAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jkl);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null)
            handler.removeCallbacks(navigateRunnable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starting in onResume, not onCreate, restarts the timer after each pause.
        startSplashTimer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // removeCallbacks needs the same Runnable instance that was posted, which navigateRunnable
        // holds.
        if (handler != null)
            handler.removeCallbacks(navigateRunnable);
    }


    private void startSplashTimer() {
        // A new Handler on each resume, tied to the main thread's looper.
        handler = new Handler();
        logoAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.trans);
        imgLogo.startAnimation(logoAnimation);
        navigateRunnable = new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(BarodaartActivity.this,AnandartActivity.class));
                // Finishing keeps back on the home screen from returning to the splash.
                finish();
            }
        };
        handler.postDelayed(navigateRunnable, 1800);
    }
}
