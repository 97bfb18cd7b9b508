/*
 * Tests the home tab. It covers the popup shown once after login, the banner, the latest notice
 * and its details, two news pagers switched by tab labels with five dot views, and the notice
 * list's paging and refresh. Helpers find a pager's page on screen by matching a child's left edge
 * to the scroll position, check the dots against a page count and current index, and move a pager
 * one item at a time with a layout after each step. The failure test points NetConfig.BASE_URL2 at
 * CLOSED so requests fail, and puts the saved URL back before each retry.
 */
package com.example.energyplan.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.energyplan.MainActivity;
import com.example.energyplan.R;
import com.example.energyplan.activity.Dialog1Activity;
import com.example.energyplan.activity.home.GonggaoDeailsActivity;
import com.example.energyplan.activity.home.GonggaolistActivity;
import com.example.energyplan.activity.home.ZixunDetailsActivity;
import com.example.energyplan.frame.NetConfig;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class HomeTabTest extends HomeTestBase {

    /**
     * The shown times are not fixed, so only their shape is checked: a four-digit year, two-digit
     * month and day, a space, then two-digit hours, minutes and seconds.
     */
    private static final String DATE = "\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d";

    /** The page a news pager shows now. */
    private static View page(MainActivity main, ViewPager vp) {
        // Layout comes first so the pager's children have positions to compare with its scroll
        // offset.
        layout(main);
        for (int i = 0; i < vp.getChildCount(); i++) {
            if (vp.getChildAt(i).getLeft() == vp.getScrollX()) {
                return vp.getChildAt(i);
            }
        }
        throw new AssertionError("no page on screen");
    }

    /** Dots: one per page, the one of the shown page enabled. */
    private static void assertDots(MainActivity main, int pages, int current) {
        // There are five dot views. For example, pages 3 and current 2 mean dots 0 to 2 are
        // VISIBLE, dots 3 and 4 are GONE, and only dot 2 is enabled.
        int[] ids = {R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5};
        for (int i = 0; i < ids.length; i++) {
            View dot = main.findViewById(ids[i]);
            assertEquals("dot " + i, i < pages ? View.VISIBLE : View.GONE, dot.getVisibility());
            assertEquals("dot " + i, i == current, dot.isEnabled());
        }
    }

    /** Swipes a pager on by one page at a time. */
    private static void swipe(MainActivity main, ViewPager vp, int pages) {
        for (int i = 0; i < pages; i++) {
            // Each step moves without smooth scrolling and lays out again, so the new page is
            // placed before the next step or check.
            vp.setCurrentItem(vp.getCurrentItem() + 1, false);
            layout(main);
        }
    }

    @Test
    public void homeTabShowsServerContentAndOpensDetails() {
        MainActivity main = login("13800000001", "123456");
        // The popup screen opens after login with no tap.
        Dialog1Activity popup = waitNext(main, Dialog1Activity.class);
        assertEquals("每日签到、答题可领取 NE 奖励，快去试试吧！", text(popup, R.id.tv_name));
        click(popup, R.id.tv_ok);
        assertTrue(popup.isFinishing());

        // The banner view's first child is taken to be its pager.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        waitFor("banner", () -> banner.getAdapter() != null && banner.getAdapter().getCount() == 3);
        // A drawable on the first banner child means a picture from the server has been loaded
        // into it.
        waitFor("banner picture", () -> ((ImageView) banner.getChildAt(0)).getDrawable() != null);

        waitFor("latest notice", () -> text(main, R.id.view_flipper).equals("关于春节期间交易时间调整的公告"));
        click(main, R.id.view_flipper);
        GonggaoDeailsActivity notice = next(main, GonggaoDeailsActivity.class);
        waitFor("notice details", () -> text(notice, R.id.tv_title).equals("关于春节期间交易时间调整的公告"));
        assertTrue(text(notice, R.id.tv_time).matches(DATE));
        assertEquals("春节期间交易大厅每日 10:00-18:00 开放。", text(notice, R.id.tv_message).trim());

        // 节约能源: the ten newest of its eleven items, two a page; swiping on past the last wraps round.
        ViewPager vp1 = main.findViewById(R.id.vp1);
        // The second list is awaited too, though vp2 is hidden until its label is tapped.
        ViewPager vp2 = main.findViewById(R.id.vp2);
        waitFor("second news list", () -> vp2.getAdapter() != null);
        // Ten of eleven items at two a page make 5 pages, so five dots with the first one enabled.
        assertDots(main, 5, 0);
        assertEquals("夏季空调节电小窍门", text(page(main, vp1), R.id.tv_jyname1));
        assertEquals("随手关灯的力量", text(page(main, vp1), R.id.tv_jyname2));
        swipe(main, vp1, 1);
        assertDots(main, 5, 1);
        assertEquals("冰箱这样用更省电", text(page(main, vp1), R.id.tv_jyname1));
        // Three more swipes from index 1 reach index 4, the last page, whose second item is
        // checked.
        swipe(main, vp1, 3);
        assertDots(main, 5, 4);
        assertEquals("办公室节能指南", text(page(main, vp1), R.id.tv_jyname2));
        // One swipe past index 4 brings dot 0 back with the first page's first item again.
        swipe(main, vp1, 1);
        assertDots(main, 5, 0);
        assertEquals("夏季空调节电小窍门", text(page(main, vp1), R.id.tv_jyname1));

        // 新能源资源: five items, three pages, the last one with a single item.
        click(main, R.id.tv_xnyzy);
        // The 新能源资源 label hides vp1, shows vp2 and takes the btn_tex color.
        assertEquals(View.GONE, vp1.getVisibility());
        assertEquals(View.VISIBLE, vp2.getVisibility());
        assertEquals(main.getResources().getColor(R.color.btn_tex), ((TextView) main.findViewById(R.id.tv_xnyzy)).getCurrentTextColor());
        // Five items at two a page make ceil(5/2) = 3 pages. The third page holds one item, which
        // is why rela2 is INVISIBLE there.
        assertDots(main, 3, 0);
        swipe(main, vp2, 2);
        assertDots(main, 3, 2);
        View last = page(main, vp2);
        assertEquals("新能源汽车充电指南", text(last, R.id.tv_jyname1));
        assertEquals(View.INVISIBLE, last.findViewById(R.id.rela2).getVisibility());
        // Tapping rela1 on that page opens the details of its item.
        last.findViewById(R.id.rela1).performClick();
        idle();
        ZixunDetailsActivity news = next(main, ZixunDetailsActivity.class);
        waitFor("news details", () -> text(news, R.id.tv_title).equals("新能源汽车充电指南"));
        assertTrue(text(news, R.id.tv_time).matches(DATE));
        assertEquals("夜间谷电时段充电更划算。", text(news, R.id.tv_message).trim());

        click(main, R.id.tv_jieyue);
        assertEquals(View.VISIBLE, vp1.getVisibility());
        // Back on the first label, the dots follow vp1 again, and it shows index 0 after the
        // earlier wrap.
        assertDots(main, 5, 0);

        // The popup came once: switching tabs asks for nothing more.
        click(main, R.id.rb_shenghuo);
        click(main, R.id.rb_home);
        assertNull(nextScreen(main));
    }

    @Test
    public void noticeListPagesUpAndRefreshes() {
        MainActivity main = loginPastNotice("13800000004", "123456");
        click(main, R.id.rela_gg);
        GonggaolistActivity list = next(main, GonggaolistActivity.class);
        // Pull up (false) loads page two: 10 rows plus 2 make 12, and row 11 is the last one.
        waitFor("first page", () -> rows(list, R.id.recycler_gg) == 10);
        pull(list, R.id.sm, false);
        waitFor("second page", () -> rows(list, R.id.recycler_gg) == 12);
        assertEquals("NE能源计划正式上线", text(row(list, R.id.recycler_gg, 11), R.id.tv_title));
        // The last page is in: a further pull up asks for nothing.
        pull(list, R.id.sm, false);
        idle();
        assertEquals(12, rows(list, R.id.recycler_gg));
        // A refresh (true) returns the list to its first page of 10 rows.
        pull(list, R.id.sm, true);
        waitFor("page one again", () -> rows(list, R.id.recycler_gg) == 10);

        assertEquals("每天完成五道题即可领取 NE 奖励。", text(row(list, R.id.recycler_gg, 2), R.id.tv_message).trim());
        View first = row(list, R.id.recycler_gg, 1);
        assertEquals("实名认证通道升级完成", text(first, R.id.tv_title));
        assertEquals("认证更快更安全", text(first, R.id.tv_message).trim());
        // The row's time is kept so the details screen can be shown to carry the same value.
        String time = text(first, R.id.tv_time);
        first.performClick();
        idle();
        GonggaoDeailsActivity details = next(list, GonggaoDeailsActivity.class);
        waitFor("notice details", () -> text(details, R.id.tv_title).equals("实名认证通道升级完成"));
        assertEquals(time, text(details, R.id.tv_time));
        assertEquals("实名认证已升级为人脸核验，认证时间缩短至一分钟。", text(details, R.id.tv_message).trim());

        // The lingg view also opens the notice list.
        click(main, R.id.lingg);
        next(main, GonggaolistActivity.class);
    }

    @Test
    public void noticeScreensShowAFailedRequestAndLoadAgain() {
        MainActivity main = loginPastNotice("13800000004", "123456");
        String url = NetConfig.BASE_URL2;
        // While BASE_URL2 is CLOSED, each screen started is expected to show its failure.
        NetConfig.BASE_URL2 = CLOSED;
        for (Class<? extends Activity> screen : Arrays.asList(GonggaoDeailsActivity.class, ZixunDetailsActivity.class)) {
            // Both detail screens are started directly with "id" 1 instead of from a row.
            start(new Intent(main, screen).putExtra("id", 1));
            assertFailureShown(screen.getSimpleName());
        }
        click(main, R.id.rela_gg);
        GonggaolistActivity list = next(main, GonggaolistActivity.class);
        assertFailureShown("first page");
        // The URL is restored before the refresh pull, so that pull loads page one.
        NetConfig.BASE_URL2 = url;
        pull(list, R.id.sm, true);
        waitFor("first page", () -> rows(list, R.id.recycler_gg) == 10);

        // A failed page two is asked for again on the next pull up.
        NetConfig.BASE_URL2 = CLOSED;
        // With BASE_URL2 CLOSED again, this load of page two fails. The next pull after restoring
        // must still ask for page two and reach 12 rows.
        pull(list, R.id.sm, false);
        assertFailureShown("second page");
        NetConfig.BASE_URL2 = url;
        pull(list, R.id.sm, false);
        waitFor("second page", () -> rows(list, R.id.recycler_gg) == 12);

        // A refresh that fails leaves no rows on screen that the list no longer holds.
        NetConfig.BASE_URL2 = CLOSED;
        // The refresh fails, and the layout after it must leave the RecyclerView with no children.
        pull(list, R.id.sm, true);
        assertFailureShown("refresh");
        layout(list);
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.recycler_gg)).getChildCount());
    }
}
