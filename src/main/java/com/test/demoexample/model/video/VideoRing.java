/*
 * Gson model for one video ringtone item, with string flags for view, download and share, media
 * URLs, and two local fields. Items sort by their created_at text.
 */
package com.test.demoexample.model.video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoRing implements Comparable<VideoRing> {

    @Expose
    @SerializedName("video_ring_id")
    public String videoRingId;
    @Expose
    @SerializedName("category_id")
    public String categoryId;
    @Expose
    @SerializedName("is_view_video")
    public String viewVideo;
    @Expose
    @SerializedName("is_download_video")
    public String downloadVideo;
    @Expose
    @SerializedName("is_share_video")
    public String shareVideo;
    @Expose
    @SerializedName("created_at")
    public String createdAt;
    @Expose
    @SerializedName("video_ring_name")
    public String videoRingName;
    @Expose
    @SerializedName("thumb_image")
    public String thumbImage;
    @Expose
    @SerializedName("video_content_url")
    public String videoContentUrl;
    @Expose
    @SerializedName("grdient_video")
    public String gradientVideo;


    public long timestamp;
    public int position;

    @Override
    public int compareTo(VideoRing videoRing) {
        // Compares created_at as plain strings, so "9" sorts after "10"; a null createdAt on this
        // item throws NullPointerException.
        return this.createdAt.compareTo(videoRing.createdAt);
    }
}
