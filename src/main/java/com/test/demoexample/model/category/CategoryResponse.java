/*
 * Gson wrapper for the category response: a status flag and the categories, left null when the
 * JSON has no data key.
 */
package com.test.demoexample.model.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryResponse {

    @Expose
    @SerializedName("status")
    public Boolean status;
    @Expose
    @SerializedName("data")
    public List<Category> data = null;

}
