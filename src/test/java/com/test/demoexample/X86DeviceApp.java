/*
 * A test Application that sets static state and then runs SavarArtApp's own start-up, keeping the
 * ApplicationInfo flags as they were before it.
 */
package com.test.demoexample;

import android.os.Build;

import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.test.demoexample.kalam.engine.Engine;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.util.ReflectionHelpers;

/**
 * The app as the test device runs it. Robolectric reports an ARM CPU, whose check in FFmpegAndroid
 * needs an Android-only native library, so the device is an x86 one (FFmpegAndroid's x86 binary is
 * then replaced by Debian's ffmpeg, see Device). Each test is a fresh process, so the renderer
 * singletons start empty and ButterKnife takes clicks again. FFmpegAndroid's debug check clears the bits of the app's ApplicationInfo
 * (flags &= DEBUGGABLE); on a device that copy is the app's own, here the package manager shares
 * it, so its bits are put back.
 */
public class X86DeviceApp extends SavarArtApp {
    @Override
    public void onCreate() {
        // These are set before super.onCreate, so the start-up it runs already sees an x86 ABI and
        // no leftover singletons.
        ReflectionHelpers.setStaticField(Build.class, "CPU_ABI", "x86");
        ReflectionHelpers.setStaticField(FFmpeg.class, "instance", null);
        ReflectionHelpers.setStaticField(Engine.class, "instance", null);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // The flags are saved here and written back after super.onCreate, which undoes the bits it
        // clears in the shared ApplicationInfo.
        int flags = getApplicationInfo().flags;
        super.onCreate();
        getApplicationInfo().flags = flags;
    }
}
