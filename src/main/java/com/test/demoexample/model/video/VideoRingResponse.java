/*
 * Gson wrapper returned by the trending and search endpoints: a status flag and the video items,
 * left null when data is missing.
 */
package com.test.demoexample.model.video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoRingResponse {

    @Expose
    @SerializedName("status")
    public Boolean status;
    @Expose
    @SerializedName("data")
    public List<VideoRing> data = null;

}
