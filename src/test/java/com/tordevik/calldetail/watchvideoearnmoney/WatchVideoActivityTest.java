/*
 * Tests WatchVideoActivity against the ApiServer stub: the loaded category grid, a tap that opens
 * WatchVideoListActivity with the category's extras, and the alert shown without a network. The
 * categories and tap helpers wait through StartApp.idleUntil, because data comes through real
 * background calls and rows are bound only after layout.
 */
package com.tordevik.calldetail.watchvideoearnmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.tordevik.calldetail.R;
import com.tordevik.calldetail.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import apiserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class WatchVideoActivityTest {

    /** Opens the category grid, as MainActivity does, once it has loaded. */
    static WatchVideoActivity categories() throws Exception {
        ApiServer.start(RuntimeEnvironment.getApplication().getString(R.string.api_base_url));
        WatchVideoActivity activity = Robolectric.buildActivity(WatchVideoActivity.class).setup().get();
        // Waits until both the category adapter and the shared language list are filled; if the
        // time runs out first it returns anyway and the asserts that follow fail.
        StartApp.idleUntil(() -> activity.categoriesAdapter != null && !MainAppController.getInstance().getLanguages().isEmpty());
        return activity;
    }

    /** Taps the row at the position, once it is bound. */
    static void tap(RecyclerView recycler, int position) throws Exception {
        // Scrolling first makes the RecyclerView bind a row that may be off screen;
        // findViewHolderForAdapterPosition gives null for a row that is not bound.
        recycler.scrollToPosition(position);
        StartApp.idleUntil(() -> recycler.findViewHolderForAdapterPosition(position) != null);
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void showsTheCategoriesWithAnAdBeforeTheThirteenthAndOpensTheTappedOne() throws Exception {
        WatchVideoActivity activity = categories();
        // The stub data is expected to hold 15 items, with an ad at index 12 and a category at
        // index 13.
        assertEquals(15, activity.categoriesAdapter.getItemCount());
        assertEquals(1, activity.categoriesAdapter.getItemViewType(12));
        assertEquals(0, activity.categoriesAdapter.getItemViewType(13));

        tap(activity.recycleViewWatchVideo, 13);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WatchVideoListActivity.class.getName(), intent.getComponent().getClassName());
        // The tapped category's id and name travel as the CategoryId and CategoryName extras;
        // index 13 is expected to hold id 13, "Dance".
        assertEquals(13, intent.getIntExtra("CategoryId", 0));
        assertEquals("Dance", intent.getStringExtra("CategoryName"));
    }

    @Test
    public void withoutNetworkTheAlertsOkClosesTheScreen() throws Exception {
        // Clearing the active network before the activity is built means its start-up check finds
        // no connection.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        WatchVideoActivity activity = Robolectric.buildActivity(WatchVideoActivity.class).setup().get();

        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.check_internet), ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StartApp.idleUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }
}
