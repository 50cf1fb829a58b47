/*
 * Checks that the launcher is MainActivity and that its two buttons start WatchVideoActivity and
 * SpinAndWinActivity, reading the started intents from the activity's shadow in click order.
 */
package com.tordevik.calldetail.watchvideoearnmoney;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.tordevik.calldetail.R;
import com.tordevik.calldetail.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsMainActivityWhoseButtonsOpenBothFeatures() throws Exception {
        Activity main = StartApp.launch();
        assertEquals(MainActivity.class, main.getClass());

        main.findViewById(R.id.btnWatchVideo).performClick();
        // getNextStartedActivity removes the intent it returns, so the second check sees only the
        // second click's intent.
        assertEquals(WatchVideoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.btnSpinAndWin).performClick();
        assertEquals(SpinAndWinActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
