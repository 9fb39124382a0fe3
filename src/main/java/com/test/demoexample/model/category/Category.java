package com.test.demoexample.model.category;

import com.google.gson.annotations.SerializedName;

public class Category {

    @com.google.gson.annotations.Expose
    @SerializedName("category_id")
    public String categoryId;
    @com.google.gson.annotations.Expose
    @SerializedName("category_name")
    public String categoryName;
    @com.google.gson.annotations.Expose
    @SerializedName("category_image")
    public String categoryImage;
    /**
     * Has none of the annotations the mapped fields carry; it holds local state.
     */
    public boolean selected;
}
