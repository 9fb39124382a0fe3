/*
 * A checked exception wrapping its cause, thrown by Engine.load when FFmpeg reports the device
 * unsupported.
 */
package com.test.demoexample.kalam.engine.error;

/**
 * The renderer cannot run on this device.
 */
public class EngineException extends Exception {
    public EngineException(String message, Throwable cause) {
        super(message, cause);
    }
}
