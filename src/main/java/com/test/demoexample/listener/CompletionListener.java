/*
 * Callback with no arguments, invoked when some work has finished.
 */
package com.test.demoexample.listener;

public interface CompletionListener {
    void onComplete();
}
