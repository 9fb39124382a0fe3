/*
 * Stand-in for PRDownloader, which no open registry serves, under the names the app calls: it
 * downloads a URL into a folder with OkHttp on a background thread and answers on the main thread.
 */
package c.b.q;

import android.os.Handler;
import android.os.Looper;

import c.b.b_2;
import c.b.c_2;
import c.b.d_2;
import c.b.e_2;
import c.b.f_2;
import c.b.i_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** One download: a() builds it, a(listener) sets a listener, a(c_2) starts it. */
public class a_2 {
    private static final OkHttpClient http = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String url;
    private final File file;
    private f_2 startListener;
    private e_2 progressListener;

    public a_2(String url, String dirPath, String fileName) {
        this.url = url;
        this.file = new File(dirPath, fileName);
    }

    public a_2 a() {
        return this;
    }

    public a_2 a(f_2 listener) {
        startListener = listener;
        return this;
    }

    public a_2 a(d_2 listener) {
        return this;
    }

    public a_2 a(b_2 listener) {
        return this;
    }

    public a_2 a(e_2 listener) {
        progressListener = listener;
        return this;
    }

    public void a(final c_2 listener) {
        if (startListener != null) {
            main.post(startListener::a);
        }
        new Thread(() -> {
            try (Response response = http.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                long total = response.body().contentLength();
                long done = 0;
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        final i_2 progress = new i_2(done, total > 0 ? total : done);
                        if (progressListener != null) {
                            main.post(() -> progressListener.a(progress));
                        }
                    }
                }
                main.post(listener::a);
            } catch (final Exception e) {
                file.delete();
                main.post(() -> listener.a(new c.b.a_2(String.valueOf(e.getMessage()))));
            }
        }).start();
    }
}
