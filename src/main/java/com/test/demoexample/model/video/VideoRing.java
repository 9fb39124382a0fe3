package com.test.demoexample.model.video;

import c.c.d.v.c_2;

public class VideoRing implements Comparable<VideoRing> {

    @c.c.d.v.a_2
    @c_2("video_ring_id")
    public String videoRingId;
    @c.c.d.v.a_2
    @c_2("category_id")
    public String categoryId;
    @c.c.d.v.a_2
    @c_2("is_view_video")
    public String viewVideo;
    @c.c.d.v.a_2
    @c_2("is_download_video")
    public String downloadVideo;
    @c.c.d.v.a_2
    @c_2("is_share_video")
    public String shareVideo;
    @c.c.d.v.a_2
    @c_2("created_at")
    public String createdAt;
    @c.c.d.v.a_2
    @c_2("video_ring_name")
    public String videoRingName;
    @c.c.d.v.a_2
    @c_2("thumb_image")
    public String thumbImage;
    @c.c.d.v.a_2
    @c_2("video_content_url")
    public String videoContentUrl;
    @c.c.d.v.a_2
    @c_2("grdient_video")
    public String gradientVideo;


    /**
     * timestamp and position have no annotations and are set locally.
     */
    public long timestamp;
    public int position;

    @Override
    public int compareTo(VideoRing videoRing) {
        // Orders by createdAt as plain strings, so "9" sorts after "10". Throws if either
        // createdAt is null.
        return this.createdAt.compareTo(videoRing.createdAt);
    }
}
