/*
 * Callback that receives a progress value as an int.
 */
package com.test.demoexample.listener;

public interface ProgressListener {
    void onProgress(int progress);
}
