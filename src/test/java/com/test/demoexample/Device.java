/*
 * Static test helpers. server() launches a Python stub server once per JVM on a free port and
 * waits until it accepts connections. start() prepares Robolectric's application with external
 * storage and storage permissions. installFfmpeg replaces the library's unpacked binary with the
 * host's ffmpeg, and waitUntil drives the main looper while polling a condition. serverUrl is the
 * shared state that makes server() run only once.
 */
package com.test.demoexample;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.test.demoexample.kalam.cache.CachedFiles;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;

/**
 * The test device: the stub server on this machine (started once), external storage at the
 * device's path with storage granted, Debian's ffmpeg as the renderer, and waiting for work that
 * finishes on other threads.
 */
public final class Device {

    public static final File STORAGE = new File("/storage/emulated/0");
    private static String serverUrl;

    private Device() {
    }

    /** Starts the stub server once and points the database stand-in at it; returns its URL. */
    public static synchronized String server() throws IOException {
        if (serverUrl == null) {
            int port;
            // Binding port 0 lets the OS choose a free port. The port is read and the socket
            // closed so the stub can bind it.
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            Process process = new ProcessBuilder("python3", "stubs/server/stub_server.py", String.valueOf(port))
                    .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            // The shutdown hook kills the Python process when the JVM exits, so it does not
            // outlive the test run.
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            serverUrl = "http://127.0.0.1:" + port;
            // Set before the wait, so any later read of firebase.database.url in this JVM points
            // at the stub.
            System.setProperty("firebase.database.url", serverUrl);
            long end = System.currentTimeMillis() + 20000;
            // Polls every 50 ms until a connection succeeds; after 20 s the last connection error
            // is rethrown.
            while (true) {
                try (Socket ignored = new Socket("127.0.0.1", port)) {
                    break;
                } catch (IOException e) {
                    if (System.currentTimeMillis() > end) {
                        throw e;
                    }
                    sleep(50);
                }
            }
        }
        return serverUrl;
    }

    /** External storage at the device path, storage permission granted, the server running. */
    public static Application start() throws IOException {
        server();
        STORAGE.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(STORAGE.toPath());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return app;
    }

    /** Puts Debian's ffmpeg where FFmpegAndroid runs its binary, once the library has loaded it. */
    public static void installFfmpeg(Context context) throws IOException {
        Path binary = Paths.get(CachedFiles.getFfmpegBinaryPath(context));
        // Copies only once the library's binary is executable, meaning its load has finished; the
        // host binary then replaces it at the same path.
        waitUntil(() -> binary.toFile().canExecute());
        Files.copy(Paths.get("/usr/bin/ffmpeg"), binary, StandardCopyOption.REPLACE_EXISTING);
    }

    /** Runs the main looper until the condition holds (30 s at most). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            // Idling the main looper each round lets posted callbacks, such as the FFmpeg
            // handler's results, run before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            sleep(20);
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // An interruption fails the test as an AssertionError instead of being swallowed.
            throw new AssertionError(e);
        }
    }
}
