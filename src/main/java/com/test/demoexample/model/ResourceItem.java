package com.test.demoexample.model;

import com.google.gson.annotations.SerializedName;

/**
 * Keys are capitalised Name and ResURL, unlike elsewhere.
 */
public class ResourceItem {

    @com.google.gson.annotations.Expose
    @SerializedName("Name")
    public String name;
    @com.google.gson.annotations.Expose
    @SerializedName("ResURL")
    public String resUrl;

}
