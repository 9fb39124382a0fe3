/*
 * Stand-in for PRDownloader, which no open registry serves, under the names the app calls: it
 * downloads a URL into a folder with OkHttp on a background thread and answers on the main thread.
 */
package c.b;

/** Told of the bytes downloaded so far. */
public interface e_2 {
    void a(i_2 progress);
}
