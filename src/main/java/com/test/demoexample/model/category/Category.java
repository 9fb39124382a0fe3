package com.test.demoexample.model.category;

import c.c.d.v.c_2;

public class Category {

    @c.c.d.v.a_2
    @c_2("category_id")
    public String categoryId;
    @c.c.d.v.a_2
    @c_2("category_name")
    public String categoryName;
    @c.c.d.v.a_2
    @c_2("category_image")
    public String categoryImage;
    /**
     * Has none of the annotations the mapped fields carry; it holds local state.
     */
    public boolean selected;
}
