/*
 * Stand-in for PRDownloader, which no open registry serves, under the names the app calls: it
 * downloads a URL into a folder with OkHttp on a background thread and answers on the main thread.
 */
package com.downloader;

/** Told when the download is cancelled (this stand-in is never cancelled). */
public interface OnCancelListener {
}
