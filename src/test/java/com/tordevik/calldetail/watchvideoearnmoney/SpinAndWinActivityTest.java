/*
 * Drives SpinAndWinActivity under Robolectric, moving the main looper's clock forward so the wheel
 * can stop and the 30-second timers can run. Each test starts with empty preferences, so points
 * begin at "0" and spins at "3", and reads results from the latest dialog, from PrefMethods and
 * from the screen's static views. The tests fix these rules: a spin adds a prize from the dummy1
 * array and uses one spin, a second spin within 30 seconds is refused, the spin that reaches a
 * card says so, and watching a video adds 20 points and locks that row for 30 seconds.
 */
package com.tordevik.calldetail.watchvideoearnmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.tordevik.calldetail.R;
import com.tordevik.calldetail.watchvideoearnmoney.Utils.PrefMethods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class SpinAndWinActivityTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own activity.
     */
    private final SpinAndWinActivity activity = Robolectric.buildActivity(SpinAndWinActivity.class).setup().get();

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Spins the wheel until it stops; returns the dialog that then shows. */
    private Dialog spin() {
        activity.findViewById(R.id.imgSpinButton).performClick();
        // The dialog is read after four seconds of looper time, so the spin has to end within
        // that.
        idle(4);
        return ShadowDialog.getLatestDialog();
    }

    private static String description(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tvDescription)).getText().toString();
    }

    @Test
    public void aSpinWinsTheItemsPointsThenTheTimerMakesTheNextWait() {
        Matcher won = Pattern.compile("You won (\\d+) points!").matcher(description(spin()));
        assertTrue(won.matches());
        assertTrue(Arrays.asList(activity.getResources().getStringArray(R.array.dummy1)).contains(won.group(1)));
        assertEquals(won.group(1), PrefMethods.getPoints());
        assertEquals(won.group(1), SpinAndWinActivity.tvPoints.getText().toString());
        // A new player has 3 spins, so one spin leaves 2.
        assertEquals("Spin Left: 2", SpinAndWinActivity.tvSpin.getText().toString());
        assertNotEquals("Time Left: 00", SpinAndWinActivity.tvTime.getText().toString());

        // The second spin falls inside the 30-second wait, so it adds no points and uses no spin.
        assertEquals("Please wait until 30 seconds to finish.", description(spin()));
        assertEquals(won.group(1), PrefMethods.getPoints());
        assertEquals("2", PrefMethods.getSpin());

        idle(30);
        assertEquals("Time Left: 00", SpinAndWinActivity.tvTime.getText().toString());
    }

    @Test
    public void theLastSpinGivesAScratchCardThenWatchGivesThreeSpinsBack() {
        // With one spin left and one spin to the next card, this spin both uses the last spin and
        // earns the card.
        PrefMethods.editor("spin", "1");
        PrefMethods.editor("scratchBySpin", "1");
        assertTrue(description(spin()).matches("You won \\d+ points, and get 1 scratch card!"));
        assertEquals("0", PrefMethods.getSpin());
        idle(30);

        // After the wait, spinning with no spins left shows a dialog whose btnWatch sets the count
        // back to 3.
        spin().findViewById(R.id.btnWatch).performClick();
        assertEquals("3", PrefMethods.getSpin());
        assertEquals("Spin Left: 3", SpinAndWinActivity.tvSpin.getText().toString());
    }

    @Test
    public void watchVideoAddsTwentyPointsAndCoolsDownForThirtySeconds() {
        SpinAndWinActivity.llWatchVideoAds.performClick();
        idle(1);
        assertEquals("20", PrefMethods.getPoints());
        assertEquals("20", SpinAndWinActivity.tvPoints.getText().toString());
        // The row stays disabled while the 30-second video timer runs.
        assertFalse(SpinAndWinActivity.llWatchVideoAds.isEnabled());

        idle(30);
        assertTrue(SpinAndWinActivity.llWatchVideoAds.isEnabled());
        assertEquals("Watch Video", SpinAndWinActivity.tvWatchVideoAd.getText().toString());
    }
}
