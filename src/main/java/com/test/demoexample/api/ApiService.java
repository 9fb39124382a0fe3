package com.test.demoexample.api;

import com.test.demoexample.model.category.CategoryResponse;
import com.test.demoexample.model.video.VideoRingResponse;

import d.a.k;

import i.y.d_2;
import i.y.e_2;
import i.y.h_2;
import i.y.l;

/**
 * Both token calls send it under the name token; searchRingtones also sends search_name.
 */
public interface ApiService {

    @e_2("trending_videos")
    k<VideoRingResponse> getTrendingVideos();

    @l("list_category")
    k<CategoryResponse> getCategories(@h_2("token") String token);

    @d_2
    @l("list_search_category_video_ringtone")
    k<VideoRingResponse> searchRingtones(@h_2("token") String token, @i.y.b_2("search_name") String search_name);
}
