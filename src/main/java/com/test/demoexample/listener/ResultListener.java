/*
 * Callback that receives a result path and whether the operation succeeded.
 */
package com.test.demoexample.listener;

public interface ResultListener {
    void onResult(String path, boolean success);
}
