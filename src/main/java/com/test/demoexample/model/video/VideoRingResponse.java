package com.test.demoexample.model.video;

import c.c.d.v.c_2;

import java.util.List;

public class VideoRingResponse {

    @c.c.d.v.a_2
    @c_2("status")
    public Boolean status;
    @c.c.d.v.a_2
    @c_2("data")
    public List<VideoRing> data = null;

}
