/*
 * Gson model for a resource entry, mapping the JSON keys Name and ResURL.
 */
package com.test.demoexample.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResourceItem {

    @Expose
    @SerializedName("Name")
    public String name;
    @Expose
    @SerializedName("ResURL")
    public String resUrl;

}
