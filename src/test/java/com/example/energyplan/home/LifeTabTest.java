/*
 * Drives the life tab of the main screen under Robolectric: each test logs in past the notice,
 * switches to the life tab and follows one entry into its screen, then checks what the stub
 * server's data puts there. The pull helper from HomeTestBase works the refresh layouts.
 * NetConfig.BASE_URL2 is set to CLOSED to make requests fail. server.advanceClock moves the
 * server's time forward so the ranking shrinks. A test that closes BASE_URL2 restores it only
 * where its own later steps need a working server.
 */
package com.example.energyplan.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.example.energyplan.MainActivity;
import com.example.energyplan.R;
import com.example.energyplan.activity.liife.TuiguangscActivity;
import com.example.energyplan.activity.liife.TuiguangscDetdilActivity;
import com.example.energyplan.activity.liife.WhiteBookActivity;
import com.example.energyplan.activity.liife.ZhishixqActivity;
import com.example.energyplan.activity.liife.ZhishixqDetailActivity;
import com.example.energyplan.frame.NetConfig;
import com.example.energyplan.me.RankingListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LifeTabTest extends HomeTestBase {

    /**
     * One day in milliseconds, 24 * 3,600,000 = 86,400,000, the unit handed to
     * server.advanceClock.
     */
    private static final long DAY = 24 * 3600_000L;

    /**
     * Every test here logs in with the same password and only the phone varies; clicking the
     * rb_shenghuo radio button switches to the life tab, and the main activity is returned so
     * entries can be clicked on it.
     */
    private static MainActivity lifeTab(String phone) {
        MainActivity main = loginPastNotice(phone, "123456");
        click(main, R.id.rb_shenghuo);
        return main;
    }

    @Test
    public void closedEntriesToastAndWhitePaperOpens() {
        MainActivity main = lifeTab("13800000004");
        // Each of the four entries must toast and start no screen; the toast record is reset
        // before each click so the check sees only that click's toast.
        for (int id : new int[]{R.id.hhr, R.id.shjf, R.id.nyz, R.id.shangc}) {
            ShadowToast.reset();
            click(main, id);
            assertTrue(toasted("该功能暂未开放  敬请期待"));
            assertNull(nextScreen(main));
        }
        click(main, R.id.whitebook);
        WhiteBookActivity paper = next(main, WhiteBookActivity.class);
        // The title is waited for because the paper's text arrives by request after the screen
        // starts.
        waitFor("white paper", () -> text(paper, R.id.tv_title).equals("NE能源计划白皮书"));
        // The time must look like a four-digit year, then two-digit month, day, hour, minute and
        // second, for example 2-digit parts separated by dashes, a space and colons.
        assertTrue(text(paper, R.id.tv_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertTrue(text(paper, R.id.tv_message).startsWith("第一章 愿景"));
    }

    @Test
    public void promoMaterialsGridRefreshesAndOpensDetails() {
        MainActivity main = lifeTab("13800000004");
        click(main, R.id.tdsc);
        TuiguangscActivity promo = next(main, TuiguangscActivity.class);
        // The seed gives three materials, so the wait ends only once the reply is in the adapter.
        waitFor("materials", () -> rows(promo, R.id.rec) == 3);
        // The materials show in a two-column grid.
        assertEquals(2, ((GridLayoutManager) ((RecyclerView) promo.findViewById(R.id.rec)).getLayoutManager()).getSpanCount());
        ImageView picture = row(promo, R.id.rec, 0).findViewById(R.id.imaage_jy1);
        waitFor("picture", () -> picture.getDrawable() != null);
        // A drawable made from zwtmoren would mean the row fell back to the default instead of
        // loading its picture.
        assertNotEquals(R.mipmap.zwtmoren, shadowOf(picture.getDrawable()).getCreatedFromResId());
        // A pull down from the top of the list asks for the materials again; afterwards the list
        // must again hold three rows and be visible.
        pull(promo, R.id.sm, true);
        waitFor("refreshed", () -> rows(promo, R.id.rec) == 3 && promo.findViewById(R.id.rec).getVisibility() == View.VISIBLE);

        View second = row(promo, R.id.rec, 1);
        assertEquals("邀请海报：储能兑换", text(second, R.id.tv_jyname1));
        // The row's time is kept before the click so the details screen can be checked against the
        // very same string.
        String time = text(second, R.id.tv_tiume);
        second.performClick();
        idle();
        TuiguangscDetdilActivity details = next(promo, TuiguangscDetdilActivity.class);
        assertEquals("邀请海报：储能兑换", text(details, R.id.tv_title));
        assertEquals(time, text(details, R.id.tv_time));
        assertEquals("兑换储能设备，每天都有产出。", text(details, R.id.tv_message).trim());
    }

    @Test
    public void knowledgeListOpensDetails() {
        MainActivity main = lifeTab("13800000004");
        click(main, R.id.zsxq);
        ZhishixqActivity list = next(main, ZhishixqActivity.class);
        // The seed holds four knowledge items; the third row, index 2, is the one opened below.
        waitFor("knowledge", () -> rows(list, R.id.rec) == 4);
        View third = row(list, R.id.rec, 2);
        assertEquals("如何卖出 NE", text(third, R.id.tv_name));
        third.performClick();
        idle();
        ZhishixqDetailActivity details = next(list, ZhishixqDetailActivity.class);
        assertEquals("如何卖出 NE", text(details, R.id.tv_title));
        assertTrue(text(details, R.id.tv_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("实名认证并设置收款方式后，在交易大厅向买单卖出。", text(details, R.id.tv_message).trim());
    }

    @Test
    public void listsShowAFailedRequestAndDropNoRowsUnseen() {
        MainActivity main = lifeTab("13800000004");
        // The working address is saved so it can be put back once the failing starts are done.
        String url = NetConfig.BASE_URL2;
        NetConfig.BASE_URL2 = CLOSED;
        for (Class<? extends Activity> screen : Arrays.asList(TuiguangscActivity.class, ZhishixqActivity.class)) {
            start(new Intent(main, screen));
            // Each screen must close its loading dialog and toast the network error;
            // assertFailureShown also resets the toasts, so the next screen cannot pass on the
            // previous toast.
            assertFailureShown(screen.getSimpleName());
        }
        // Restored here so the list can first load its four rows before the refresh is made to
        // fail.
        NetConfig.BASE_URL2 = url;
        click(main, R.id.zsxq);
        ZhishixqActivity list = next(main, ZhishixqActivity.class);
        waitFor("knowledge", () -> rows(list, R.id.rec) == 4);
        NetConfig.BASE_URL2 = CLOSED;
        pull(list, R.id.sm, true);
        assertFailureShown("refresh");
        // A layout pass makes getChildCount reflect the adapter as it stands after the failed
        // refresh; the test requires no row views to remain.
        layout(list);
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.rec)).getChildCount());
    }

    /**
     * Waiting for a given first name, rather than for any text, ties the wait to the data the
     * server holds at that moment; each call opens a fresh ranking screen.
     */
    private static RankingListActivity ranking(MainActivity main, String first) {
        click(main, R.id.paihangb);
        RankingListActivity ranking = next(main, RankingListActivity.class);
        waitFor("ranking", () -> text(ranking, R.id.tv_name1).equals(first));
        return ranking;
    }

    @Test
    public void rankingPutsTopThreeOnThePodiumAndHidesEmptyPlaces() {
        MainActivity main = lifeTab("13800000004");
        RankingListActivity ranking = ranking(main, "储能达人");
        // The podium holds the first three; the list below starts at rank 4, so a four-member
        // ranking leaves one list row.
        assertEquals("100", text(ranking, R.id.tv_num1));
        assertEquals("活跃度", text(ranking, R.id.tvtext1));
        assertEquals("能源先锋", text(ranking, R.id.tv_name2));
        assertEquals("绿色能量", text(ranking, R.id.tv_name3));
        assertEquals(1, rows(ranking, R.id.recycler_phb));
        View fourth = row(ranking, R.id.recycler_phb, 0);
        assertEquals("4", text(fourth, R.id.tv_pm));
        assertEquals("碳中和", text(fourth, R.id.tv_name));
        assertEquals("1", text(fourth, R.id.tv_num));

        // The machines run out: two members left, then one.
        server.advanceClock(26 * DAY);
        // After 26 days two members remain: the former third is now first and the former fourth is
        // second.
        RankingListActivity two = ranking(main, "绿色能量");
        assertEquals("碳中和", text(two, R.id.tv_name2));
        assertEquals(View.VISIBLE, two.findViewById(R.id.rel2).getVisibility());
        // Empty podium places must be INVISIBLE, not GONE, so this check fails if the places are
        // dropped from the layout.
        assertEquals(View.INVISIBLE, two.findViewById(R.id.rel3).getVisibility());
        assertEquals(View.INVISIBLE, two.findViewById(R.id.lin3).getVisibility());
        assertEquals(0, rows(two, R.id.recycler_phb));
        // One and a half more days, 27.5 days in all, leave a single member, so the second and
        // third places both hide.
        server.advanceClock(DAY + DAY / 2);
        RankingListActivity one = ranking(main, "碳中和");
        assertEquals(View.INVISIBLE, one.findViewById(R.id.rel2).getVisibility());
        assertEquals(View.INVISIBLE, one.findViewById(R.id.lin2).getVisibility());
        assertEquals(View.INVISIBLE, one.findViewById(R.id.rel3).getVisibility());
    }
}
