package com.test.demoexample.listener;

import android.widget.ImageView;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.test.demoexample.model.video.VideoRing;

/**
 * Receives two image views, a progress donut and the item.
 */
public interface ThumbnailLoader {
    void loadThumbnail(String arg, ImageView imageView1, ImageView imageView2, DonutProgress donutProgress, VideoRing videoRing);
}
