/*
 * Gson model for one category in the list_category response.
 */
package com.test.demoexample.model.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Category {

    @Expose
    @SerializedName("category_id")
    public String categoryId;
    @Expose
    @SerializedName("category_name")
    public String categoryName;
    @Expose
    @SerializedName("category_image")
    public String categoryImage;
    public boolean selected;
}
