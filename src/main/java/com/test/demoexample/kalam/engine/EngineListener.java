/*
 * Callbacks for loading the renderer; Engine.load uses onStart, onError and onFinish.
 */
package com.test.demoexample.kalam.engine;

/**
 * Told how loading the renderer goes.
 */
public interface EngineListener {
    void onStart();

    void onError(String str);

    void onFinish();

    void onCancel();

    void onMessage(String str);
}
