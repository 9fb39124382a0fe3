/*
 * Stand-in for PRDownloader, which no open registry serves, under the names the app calls: it
 * downloads a URL into a folder with OkHttp on a background thread and answers on the main thread.
 */
package c.b;

import c.b.q.a_2;

/** Entry point: a(url, dirPath, fileName) starts building a download. */
public class g_2 {
    public static a_2 a(String url, String dirPath, String fileName) {
        return new a_2(url, dirPath, fileName);
    }
}
