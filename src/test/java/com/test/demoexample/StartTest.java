/*
 * Checks the splash screen's timing. Right after setup the splash has started nothing and the
 * application instance exists. Moving the paused main looper on by 1800 ms fires the delayed start
 * of AnandartActivity, and the splash then finishes.
 */
package com.test.demoexample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensHomeAfter1800msAndFinishes() {
        ActivityController<BarodaartActivity> splash = Robolectric.buildActivity(BarodaartActivity.class).setup();
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        assertTrue(SavarArtApp.getInstance() != null);

        // idleFor moves the looper clock, so the delay runs without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1800));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(AnandartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }
}
