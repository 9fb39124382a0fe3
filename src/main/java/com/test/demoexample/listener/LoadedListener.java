/*
 * Callback that receives the path of something that finished loading.
 */
package com.test.demoexample.listener;

public interface LoadedListener {
    void onLoaded(String path);
}
