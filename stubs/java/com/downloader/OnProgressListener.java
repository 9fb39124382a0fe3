/*
 * Stand-in for PRDownloader, which no open registry serves, under the names the app calls: it
 * downloads a URL into a folder with OkHttp on a background thread and answers on the main thread.
 */
package com.downloader;

/** Told of the bytes downloaded so far. */
public interface OnProgressListener {
    void onProgress(Progress progress);
}
