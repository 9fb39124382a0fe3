/*
 * Callback that receives the path of the item the user selected.
 */
package com.test.demoexample.listener;

public interface SelectionListener {
    void onSelected(String path);
}
