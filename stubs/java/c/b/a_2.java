/*
 * Stand-in for PRDownloader, which no open registry serves, under the names the app calls: it
 * downloads a URL into a folder with OkHttp on a background thread and answers on the main thread.
 */
package c.b;

/** Why a download failed. */
public class a_2 {
    private final String message;

    public a_2(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
