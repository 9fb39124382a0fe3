/*
 * Stand-in for PRDownloader, which no open registry serves, under the names the app calls: it
 * downloads a URL into a folder with OkHttp on a background thread and answers on the main thread.
 */
package c.b;

/** Told when the download pauses (this stand-in never pauses). */
public interface d_2 {
    void onPause();
}
