/*
 * Follows the app's start path without asserting anything. It builds the splash screen and prints
 * its views, moves the main looper past the splash delay, then builds the home screen from the
 * intent the splash started and prints it once the settings have loaded. Printing walks the
 * content view depth first, indenting two spaces per level.
 */
package com.test.demoexample;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starts the app from its launcher, as README's start command does (not part of the test run):
 * prints each screen it reaches with its visible views.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Device.start();
        Activity splash = Robolectric.buildActivity(BarodaartActivity.class).setup().get();
        print(splash);
        // 1800 ms is the splash delay that StartTest checks; after it, the next started intent is
        // the home screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1800));
        Intent next = shadowOf(splash).getNextStartedActivity();
        AnandartActivity home = Robolectric.buildActivity(AnandartActivity.class, next).setup().get();
        Device.waitUntil(() -> home.llView.getVisibility() == View.VISIBLE);
        print(home);
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
    }

    private static void print(View view, String indent) {
        // An invisible view is skipped together with its whole subtree, so hidden panels print
        // nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A view with no id has a non-positive id and no resource entry, so the name lookup is
        // tried only for positive ids.
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
