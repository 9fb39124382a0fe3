/*
 * A lazily created, process-wide singleton that asks the FFmpeg library to prepare its binary. It
 * turns the library's load callbacks into EngineListener calls and its unsupported-device
 * exception into EngineException.
 */
package com.test.demoexample.kalam.engine;

import android.content.Context;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;
import com.test.demoexample.kalam.engine.error.EngineException;

/**
 * The video renderer, FFmpeg through FFmpegAndroid.
 */
public class Engine {

    private static Engine instance;
    private final Context context;

    private Engine(Context context) {
        // Keeps the application context rather than the caller's, so the singleton never holds an
        // Activity for the life of the process.
        this.context = context.getApplicationContext();
    }

    /**
     * synchronized so two first calls cannot build two instances; the context passed on any later
     * call is ignored.
     */
    public static synchronized Engine getInstance(Context context) {
        if (instance == null) {
            instance = new Engine(context);
        }
        return instance;
    }

    /** Prepares the FFmpeg binary and reports through the listener; throws on an unsupported device. */
    public void load(final EngineListener listener) throws EngineException {
        try {
            FFmpeg.getInstance(context).loadBinary(new LoadBinaryResponseHandler() {
                @Override
                public void onStart() {
                    listener.onStart();
                }

                @Override
                public void onSuccess() {
                    // Library success maps to onFinish; onCancel and onMessage are never called
                    // from this class.
                    listener.onFinish();
                }

                @Override
                public void onFailure() {
                    listener.onError("FFmpeg could not be loaded");
                }
            });
        } catch (FFmpegNotSupportedException e) {
            throw new EngineException("Device not supported", e);
        }
    }
}
