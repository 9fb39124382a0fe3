/*
 * Stand-in for PRDownloader, which no open registry serves, under the names the app calls: it
 * downloads a URL into a folder with OkHttp on a background thread and answers on the main thread.
 */
package c.b;

/** Download progress: c the bytes so far, d the total. */
public class i_2 {
    public final long c;
    public final long d;

    public i_2(long c, long d) {
        this.c = c;
        this.d = d;
    }
}
