package com.test.demoexample.model;

import c.c.d.v.c_2;

/**
 * Keys are capitalised Name and ResURL, unlike elsewhere.
 */
public class ResourceItem {

    @c.c.d.v.a_2
    @c_2("Name")
    public String name;
    @c.c.d.v.a_2
    @c_2("ResURL")
    public String resUrl;

}
