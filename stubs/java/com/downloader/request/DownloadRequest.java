/*
 * Stand-in for PRDownloader, which no open registry serves, under the names the app calls: it
 * downloads a URL into a folder with OkHttp on a background thread and answers on the main thread.
 */
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** One download: its listeners, then start(listener) runs it. */
public class DownloadRequest {
    private static final OkHttpClient http = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String url;
    private final File file;
    private OnStartOrResumeListener startListener;
    private OnProgressListener progressListener;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.file = new File(dirPath, fileName);
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        startListener = listener;
        return this;
    }

    /**
     * The listener is dropped, so a pause is never reported; the library keeps this listener and
     * calls it when a download pauses.
     */
    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        return this;
    }

    /**
     * The listener is dropped here too; the library calls it when the download is cancelled.
     */
    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        progressListener = listener;
        return this;
    }

    /**
     * Returns nothing, whereas the library's start returns the download's id for later pause,
     * resume or cancel. Each call here also runs on its own new thread.
     */
    public void start(final OnDownloadListener listener) {
        if (startListener != null) {
            main.post(startListener::onStartOrResume);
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
                        final Progress progress = new Progress(done, total > 0 ? total : done);
                        if (progressListener != null) {
                            main.post(() -> progressListener.onProgress(progress));
                        }
                    }
                }
                main.post(listener::onDownloadComplete);
            } catch (final Exception e) {
                file.delete();
                main.post(() -> listener.onError(new Error(String.valueOf(e.getMessage()))));
            }
        }).start();
    }
}
