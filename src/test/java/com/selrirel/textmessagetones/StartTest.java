/*
 * Launches the app twice through the Phone helper and follows which of the tutorial, loader and
 * list views is shown as time is idled forward. The first launch must land on GlavnaActivity. The
 * idle steps bracket each transition to within 100 ms.
 */
package com.selrirel.textmessagetones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher entry, splash, tutorial on the first launch, loader on later ones. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstLaunchShowsTutorialThenLoaderThenListAndLaterLaunchesGoToTheLoader() throws Exception {
        Phone.holdSounds();
        Activity first = Phone.<Activity>launch().get();
        assertTrue(first instanceof GlavnaActivity);
        View tutorial = first.findViewById(R.id.ViewFlipper01);
        View loader = first.findViewById(R.id.loaderViewRL);
        View list = first.findViewById(R.id.sve);
        View next = first.findViewById(R.id.continue_dialog_button);
        // The tutorial appears between 4400 and 4500 ms. After skipping, the continue button
        // appears between 2400 and 2500 ms later.
        Phone.idle(4400);
        assertFalse(tutorial.isShown());
        Phone.idle(100);
        assertTrue(tutorial.isShown());
        assertFalse(loader.isShown());

        first.findViewById(R.id.skip1).performClick();
        assertFalse(tutorial.isShown());
        assertTrue(loader.isShown());
        Phone.idle(2400);
        assertFalse(next.isShown());
        Phone.idle(100);
        assertTrue(next.isShown());
        next.performClick();
        Phone.idle(500);
        assertTrue(list.isShown());
        assertFalse(loader.isShown());
        assertEquals(40, ((GlavnaActivity) first).getListView().getAdapter().getCount());

        // A second launch skips the tutorial: only the loader shows after 4500 ms, and the
        // continue button within 3500 ms more.
        Activity second = Phone.<Activity>launch().get();
        Phone.idle(4500);
        assertFalse(second.findViewById(R.id.ViewFlipper01).isShown());
        assertTrue(second.findViewById(R.id.loaderViewRL).isShown());
        Phone.idle(3500);
        assertTrue(second.findViewById(R.id.continue_dialog_button).isShown());
    }
}
