/*
 * Checks that RajkotartActivity shows its How To Use title and that its back icon finishes the
 * activity; no server or storage setup is needed.
 */
package com.test.demoexample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lyrically.photovideomaker.statusmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HowToUseTest {

    @Test
    public void showsTitleAndBackIconCloses() {
        RajkotartActivity activity = Robolectric.buildActivity(RajkotartActivity.class).setup().get();
        assertEquals("How To Use?", ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
