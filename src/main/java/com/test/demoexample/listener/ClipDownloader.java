/*
 * Callback to download a clip from its URL; it receives the row's two buttons and the donut so the
 * implementer can update them.
 */
package com.test.demoexample.listener;

import android.widget.ImageView;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.test.demoexample.model.video.VideoRing;

/**
 * Receives two image views, a progress donut and the item.
 */
public interface ClipDownloader {
    void downloadClip(String videoUrl, ImageView useButton, ImageView downloadButton, DonutProgress progressDonut, VideoRing videoRing);
}
