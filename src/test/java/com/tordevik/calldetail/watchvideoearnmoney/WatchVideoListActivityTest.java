/*
 * Drives the video list screen under Robolectric, from the category grid down to the player, and
 * checks paging, the language filter, the popular order, the empty message and the play step. Each
 * test goes through open, which taps a category on the grid, builds the list activity from the
 * intent that tap queued, and waits until the loader is hidden. loaded is that same wait, and the
 * tests call it again after each action that fetches again. titles copies the activity's dataItems
 * so the tests can assert on their order.
 */
package com.tordevik.calldetail.watchvideoearnmoney;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.tordevik.calldetail.R;
import com.tordevik.calldetail.StartApp;
import com.tordevik.calldetail.watchvideoearnmoney.Models.video_list.ModelVideo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WatchVideoListActivityTest {

    /** Taps the category at the grid position and opens its list once a page has come. */
    private static WatchVideoListActivity open(int position) throws Exception {
        WatchVideoActivity categories = WatchVideoActivityTest.categories();
        WatchVideoActivityTest.tap(categories.recycleViewWatchVideo, position);
        // getNextStartedActivity takes the intent off the shadow's queue, so a later check on this
        // activity sees only activities started after this one.
        WatchVideoListActivity list = Robolectric.buildActivity(WatchVideoListActivity.class,
                shadowOf(categories).getNextStartedActivity()).setup().get();
        loaded(list);
        return list;
    }

    private static void loaded(WatchVideoListActivity list) throws Exception {
        // A hidden loader marks the end of a fetch, and each assertion on dataItems or the adapter
        // comes after this wait.
        StartApp.idleUntil(() -> list.loaderLayout.getVisibility() == View.GONE);
    }

    private static List<String> titles(WatchVideoListActivity list) {
        List<String> titles = new ArrayList<>();
        for (ModelVideo video : list.dataItems) {
            titles.add(video.getTitle());
        }
        return titles;
    }

    @Test
    public void pagesOfFifteenLoadWhenTheEndIsBoundUntilTheLast() throws Exception {
        WatchVideoListActivity list = open(0);
        assertEquals(15, list.adapter.getItemCount());
        assertEquals("Comedy 18", titles(list).get(0));

        // Scrolling to the fifteenth row binds the last item, which starts the second page. The
        // size check waits until that page is appended, and only then does the loader wait follow.
        list.rcvList.scrollToPosition(14);
        StartApp.idleUntil(() -> list.dataItems.size() > 15);
        loaded(list);
        assertEquals(2, list.page);
        // Two pages, 15 plus 3, so page 2 is short and is the last one.
        assertEquals(18, list.adapter.getItemCount());

        // Asking for more past the last page only shows a toast and leaves page at 2.
        list.adapter.Load();
        assertEquals("No More Videos !!", ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.page);
    }

    @Test
    public void aLanguageTagReloadsThatLanguagesVideosFromTheFirstPage() throws Exception {
        WatchVideoListActivity list = open(0);
        // Page 2 is loaded first, so the tag tap can be seen to restart from the first page
        // instead of appending to the list.
        list.adapter.Load();
        loaded(list);
        WatchVideoActivityTest.tap(list.trendingTags, 2);
        loaded(list);

        // Nine titles, newest first, down from the 18 titles the category shows without the
        // filter.
        assertEquals(List.of("Comedy 18", "Comedy 16", "Comedy 14", "Comedy 12", "Comedy 10", "Comedy 8", "Comedy 6",
                "Comedy 4", "Comedy 2"), titles(list));
    }

    @Test
    public void popularReloadsInViewsOrder() throws Exception {
        WatchVideoListActivity list = open(0);
        list.findViewById(R.id.btnPopular).performClick();
        list.rcvList.scrollBy(0, 5000);
        loaded(list);

        // After the switch to popular, the first titles no longer follow the newest-first order of
        // the default list.
        assertEquals(List.of("Comedy 8", "Comedy 16", "Comedy 5"), titles(list).subList(0, 3));
        // The list still holds a single page of 15 after the scroll, so no second page was
        // appended.
        assertEquals(15, list.dataItems.size());
    }

    @Test
    public void anEmptyCategoryShowsNoVideoFound() throws Exception {
        // Position 14 on the grid is a category with no videos.
        WatchVideoListActivity list = open(14);

        assertEquals(View.VISIBLE, list.txtMessage.getVisibility());
        assertEquals("No Video Found !!", list.txtMessage.getText().toString());
    }

    @Test
    public void aTappedVideoPlaysAfterTheAdStep() throws Exception {
        WatchVideoListActivity list = open(0);
        WatchVideoActivityTest.tap(list.rcvList, 3);
        // The tap does not start the player at once, so the test idles until an intent is queued.
        StartApp.idleUntil(() -> shadowOf(list).peekNextStartedActivity() != null);

        Intent intent = shadowOf(list).getNextStartedActivity();
        FilpVideoActivity player = Robolectric.buildActivity(FilpVideoActivity.class, intent).setup().get();
        // Row 3 is the fourth newest video, counting down from Comedy 18 at the top of the first
        // page, so it is Comedy 15.
        assertEquals("Comedy 15", ((TextView) player.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("http://localhost:8089/media/comedy15.mp4",
                shadowOf((VideoView) player.findViewById(R.id.videoView)).getVideoURIString());
    }
}
