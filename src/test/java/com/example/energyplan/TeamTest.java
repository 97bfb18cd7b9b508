/*
 * Tests the team screen opened from the mine tab after login: the count fields, the member rows of
 * the SjYesFragment and SjNoFragment pages in its pager, and pull to refresh. Helpers find a page
 * by fragment class among the activity's fragments and lay out its RecyclerView tall enough that
 * every row is a child. Another helper fakes a downward drag with raw touch events on the R.id.sm
 * layout. Each test waits for the loading dialog to close before reading counts, since that close
 * marks the counts reply.
 */
package com.example.energyplan;

import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.energyplan.activity.mine.MyTeamActivity;
import com.example.energyplan.fragment.mine.SjNoFragment;
import com.example.energyplan.fragment.mine.SjYesFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class TeamTest extends AppTestBase {

    /**
     * Searches every fragment the support fragment manager holds, not only the one on screen, so
     * both pager pages can be read. Fails with the class name if none matches.
     */
    private static View page(MyTeamActivity team, Class<? extends Fragment> page) {
        for (Fragment f : team.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }

    private static int rows(MyTeamActivity team, Class<? extends Fragment> page) {
        // Counts adapter items rather than laid-out children, so it works before the list is laid
        // out.
        return ((RecyclerView) page(team, page).findViewById(R.id.rec)).getAdapter().getItemCount();
    }

    /** The nicknames of a page's rows, all of them laid out. */
    private static List<String> names(MyTeamActivity team, Class<? extends Fragment> page) {
        RecyclerView rec = page(team, page).findViewById(R.id.rec);
        // An UNSPECIFIED height lets the RecyclerView measure tall enough for all its items, so
        // each row becomes a child. The assertion below checks that the child count equals the
        // item count.
        rec.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rec.layout(0, 0, 1080, rec.getMeasuredHeight());
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rec.getChildCount(); i++) {
            out.add(((TextView) rec.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        assertEquals(rec.getAdapter().getItemCount(), out.size());
        return out;
    }

    private static MyTeamActivity myTeam(String phone) {
        // Every test member shares the password "123456", and the path is mine tab, then tv_wdtd,
        // then MyTeamActivity.
        MainActivity main = loginPastNotice(phone, "123456");
        click(main, R.id.rb_mine);
        click(main, R.id.tv_wdtd);
        MyTeamActivity team = next(main, MyTeamActivity.class);
        // the counts show 0 until the reply, which closes the loading dialog
        waitFor("team counts", () -> !ShadowDialog.getLatestDialog().isShowing());
        return team;
    }

    /** A finger pull down the screen's refresh layout. */
    private static void pullDown(MyTeamActivity team) {
        View sm = team.findViewById(R.id.sm);
        // All events share the down time t. After the down at y 10, ten moves step from y 50 to
        // 410 in 40 px steps, then the up lands at t + 500 ms.
        long t = SystemClock.uptimeMillis();
        float x = sm.getWidth() / 2f;
        sm.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 50; y <= 410; y += 40) {
            sm.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        sm.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, 410, 0));
        // Queued main-thread work is run so the refresh the drag starts can begin.
        idle();
    }

    @Test
    public void myTeamShowsCountsAndMembersByRealName() {
        MyTeamActivity team = myTeam("13800000001");
        // 3 SjYesFragment rows plus 4 SjNoFragment rows make the 7 shown here.
        assertEquals("7", text(team, R.id.tv_tdrs));
        assertEquals("2", text(team, R.id.tv_ztrs));
        // Both pages load on their own after the counts reply, so each is awaited until its row
        // count is reached.
        waitFor("members", () -> rows(team, SjYesFragment.class) == 3 && rows(team, SjNoFragment.class) == 4);
        assertEquals(List.of("绿色能量", "阳光小站", "储能达人"), names(team, SjYesFragment.class));
        assertEquals(List.of("风能小子", "碳中和", "水电工", "新能源人"), names(team, SjNoFragment.class));
        assertEquals("111", text(team, R.id.tv_tdhyd));

        // Tapping the second tab must move the pager to item 1, which shows the tab layout and
        // pager are linked.
        TabLayout tab = team.findViewById(R.id.tab);
        ((View) tab.getTabAt(1).view).performClick();
        idle();
        assertEquals(1, ((ViewPager) team.findViewById(R.id.vp)).getCurrentItem());
        // every storage machine has run out by then, so the team's activity falls to 0
        server.advanceClock(400L * 24 * 3600_000);
        // The clock was moved 400 days ahead before this pull. The 400L literal keeps 400 × 24 ×
        // 3,600,000 = 34,560,000,000 ms from overflowing int.
        pullDown(team);
        waitFor("refreshed", () -> text(team, R.id.tv_tdhyd).equals("0"));
        // The pull reloads the SjNoFragment page, which keeps its four names in order. The
        // SjYesFragment page still holds its three rows.
        waitFor("unverified page reloaded", () -> rows(team, SjNoFragment.class) == 4);
        assertEquals(List.of("风能小子", "碳中和", "水电工", "新能源人"), names(team, SjNoFragment.class));
        assertEquals(3, names(team, SjYesFragment.class).size());
    }

    /** A member nobody signed up under: zero counts, no rows, and the unverified page's placeholder. */
    @Test
    public void emptyTeam() {
        // A member with no team: all three counts read 0.
        MyTeamActivity team = myTeam("13800000008");
        assertEquals("0", text(team, R.id.tv_tdrs));
        assertEquals("0", text(team, R.id.tv_tdhyd));
        assertEquals("0", text(team, R.id.tv_ztrs));
        // The SjNoFragment page swaps its list for the rela placeholder, so rec must be GONE once
        // rela is VISIBLE.
        waitFor("placeholder", () -> page(team, SjNoFragment.class).findViewById(R.id.rela).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page(team, SjNoFragment.class).findViewById(R.id.rec).getVisibility());
        assertEquals(0, names(team, SjYesFragment.class).size());
        waitFor("verified placeholder", () -> page(team, SjYesFragment.class).findViewById(R.id.rela).getVisibility() == View.VISIBLE);
    }

    /** With the server gone, the loading dialog closes and a pull's refresh still ends. */
    @Test
    public void failedCountsCloseTheLoadingAndEndTheRefresh() {
        MainActivity main = loginPastNotice("13800000001", "123456");
        click(main, R.id.rb_mine);
        // The server stops after login but before the team screen opens, so only the screen's own
        // requests fail.
        server.stop();
        click(main, R.id.tv_wdtd);
        MyTeamActivity team = next(main, MyTeamActivity.class);
        waitFor("loading closed", () -> !ShadowDialog.getLatestDialog().isShowing());
        pullDown(team);
        waitFor("refresh ended", () -> {
            // Each poll moves the main looper 300 ms on so the refresh layout's closing motion can
            // run. A translation of 0 on its first child means the refresh has ended.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return ((ViewGroup) team.findViewById(R.id.sm)).getChildAt(0).getTranslationY() == 0;
        });
    }
}
