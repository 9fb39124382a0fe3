/*
 * Retrofit endpoints, each returning an RxJava Single: trending videos, categories and a ringtone
 * search. The token goes in the query string and the search name in a form-encoded body.
 */
package com.test.demoexample.api;

import com.test.demoexample.model.category.CategoryResponse;
import com.test.demoexample.model.video.VideoRingResponse;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.POST;

public interface ApiService {

    @GET("trending_videos")
    Single<VideoRingResponse> getTrendingVideos();

    @POST("list_category")
    Single<CategoryResponse> getCategories(@Query("token") String token);

    @FormUrlEncoded
    @POST("list_search_category_video_ringtone")
    Single<VideoRingResponse> searchRingtones(@Query("token") String token, @Field("search_name") String search_name);
}
