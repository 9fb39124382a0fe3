package com.test.demoexample.ghar;

import android.view.View;
import android.widget.Toast;

import com.test.demoexample.utils.AppConfig;

/**
 * Counts play taps in the "numClick" preference and opens the video unless the ad path takes over.
 */
class PlayClickListener implements View.OnClickListener {

    final int position;
    final VideoAdaptercategory adapter;

    PlayClickListener(VideoAdaptercategory videoAdapter, int position) {
        this.adapter = videoAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Reloaded from prefs each tap, so the count persists across adapters.
        adapter.clickCount = adapter.prefs.getInt("numClick");

        if (adapter.isOnline()) {
            // once the stored click count reaches the interval, reset it and try to show an ad
            if (adapter.clickCount == AppConfig.adInterval) {
                // Resetting to 1 with an interval of 3 means every third tap reaches this branch.
                adapter.prefs.putInt("numClick", 1);
                // When isLoaded() is false, execution falls through and the video opens directly.
                if (adapter.adHandler.isLoaded()) {

                    // show the ad
                    adapter.adHandler.show();
                    // set listener on ad

                    adapter.adHandler.setAdListener(new PlayAdListener(this));
                    // Returning here leaves opening the video to PlayAdListener.
                    return;
                }
            } else {
                adapter.prefs.putInt("numClick", ++adapter.clickCount);
            }
            adapter.openVideo(position);
        } else {
            // Offline taps open nothing and leave the stored count unchanged.
            Toast.makeText(adapter.context, "No internet connection", Toast.LENGTH_SHORT).show();
        }

    }
}
