package com.test.demoexample.model.category;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryResponse {

    @com.google.gson.annotations.Expose
    @SerializedName("status")
    public Boolean status;
    @com.google.gson.annotations.Expose
    @SerializedName("data")
    public List<Category> data = null;

}
