package com.test.demoexample.model.video;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoRingResponse {

    @com.google.gson.annotations.Expose
    @SerializedName("status")
    public Boolean status;
    @com.google.gson.annotations.Expose
    @SerializedName("data")
    public List<VideoRing> data = null;

}
