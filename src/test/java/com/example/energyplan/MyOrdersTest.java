/*
 * Exercises the three pages of My orders against the test server: in-trade (OrderFragment), my buy
 * orders (MordermdFragment) and completed (MorderywcFragment). The server clock is advanced to
 * pass deadlines, the server is stopped to test failed pulls, and the token is replaced to test
 * error replies. Rows are located by order number through orderRow, and waitFor polls until each
 * asynchronous answer has reached the list.
 */
package com.example.energyplan;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.example.energyplan.activity.transaction.MyOrderActivity;
import com.example.energyplan.fragment.transaction.MordermdFragment;
import com.example.energyplan.fragment.transaction.MorderywcFragment;
import com.example.energyplan.fragment.transaction.OrderFragment;
import com.example.energyplan.frame.BaseApplication;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyOrdersTest extends OrderTestBase {

    /**
     * 我的订单: the in-trade rows, a buy order cancelled through the dialog (取消 first keeps it),
     * and, reopened once the deadlines have passed, the completed rows with their captions.
     */
    @Test
    public void inTradeOpenCancelAndCompleted() {
        MainActivity main = trading("13800000001");
        MyOrderActivity orders = myOrders(main);
        View inTrade = page(orders, OrderFragment.class);
        // Waiting for B20240022 lets the in-trade list load before the sold row B20240021 is read
        // from it.
        waitFor("in-trade rows", () -> orderRow(orders, inTrade, "B20240022") != null);
        View sold = needRow(orders, inTrade, "B20240021");
        assertEquals("$1.31", rowText(sold, R.id.tv_ordermoney));
        assertEquals("6", rowText(sold, R.id.tv_orderamount));
        assertEquals("≈￥55.81", rowText(sold, R.id.tv_orderall));
        assertTrue(rowText(sold, R.id.tv_time).startsWith("匹配时间："));
        // On this sold row the report link stays laid out but INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, sold.findViewById(R.id.tv_jubao).getVisibility());

        tab(orders, 1);
        View open = page(orders, MordermdFragment.class);
        waitFor("my buy orders", () -> orderRow(orders, open, "B20240018") != null);
        // The buy-order page starts with three rows, among them B20240018, B20240019 and
        // B20240020.
        assertEquals(3, ((RecyclerView) open.findViewById(R.id.rec)).getAdapter().getItemCount());
        assertTrue(rowText(needRow(orders, open, "B20240019"), R.id.tv_time).startsWith("发布时间："));
        // The first tap on bt_ok only opens the confirm dialog, and tv_qx closes it while the row
        // stays. The second tap is confirmed with tv_ok, after which only B20240019 leaves and its
        // neighbour B20240020 remains.
        needRow(orders, open, "B20240019").findViewById(R.id.bt_ok).performClick();
        // idle() runs the main looper so that the dialog is actually shown before ShadowDialog
        // reads it.
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_qx).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertNotNull(orderRow(orders, open, "B20240019"));
        needRow(orders, open, "B20240019").findViewById(R.id.bt_ok).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        waitFor("cancelled", () -> toasted("取消成功"));
        assertNull(orderRow(orders, open, "B20240019"));
        assertNotNull(orderRow(orders, open, "B20240020"));

        // The paid order B20240022 completes and the unpaid B20240021 is cancelled.
        server.advanceClock(61 * 60_000L);
        // Finishing and reopening My orders makes every page load again from the server, after the
        // clock jump, instead of keeping its old lists.
        orders.finish();
        MyOrderActivity again = myOrders(main);
        View none = page(again, OrderFragment.class);
        // R.id.rela becoming visible is taken as the in-trade page having come back empty.
        waitFor("no in-trade rows", () -> none.findViewById(R.id.rela).getVisibility() == View.VISIBLE);
        tab(again, 2);
        View done = page(again, MorderywcFragment.class);
        waitFor("completed rows", () -> orderRow(again, done, "B20240022") != null);
        // The caption depends on side and outcome: a completed sale shows 卖出成功 with 实际收款, and a
        // completed buy shows 买入成功 with 实际付款. Cancelled rows show 取消订单 however they ended, whether
        // cancelled by the user above (B20240019) or by the deadline (B20240021).
        assertEquals("卖出成功", rowText(needRow(again, done, "B20240022"), R.id.tv_mairu));
        assertEquals("实际收款", rowText(needRow(again, done, "B20240022"), R.id.tv_ssjiage));
        assertEquals("买入成功", rowText(needRow(again, done, "B20240023"), R.id.tv_mairu));
        assertEquals("实际付款", rowText(needRow(again, done, "B20240023"), R.id.tv_ssjiage));
        assertEquals("取消订单", rowText(needRow(again, done, "B20240019"), R.id.tv_mairu));
        assertEquals("取消订单", rowText(needRow(again, done, "B20240021"), R.id.tv_mairu));
        assertEquals("取消订单", rowText(needRow(again, done, "B20240024"), R.id.tv_mairu));
    }

    /**
     * A pull on each page with no network: the old rows go at once (none is left to tap) and the
     * in-trade page's loading dialog closes.
     */
    @Test
    public void pullWithoutNetworkDropsRowsAndClosesDialog() {
        MainActivity main = trading("13800000001");
        MyOrderActivity orders = myOrders(main);
        // The middle tab is selected before page() is called on all three, since page() throws for
        // a page whose fragment it cannot find.
        tab(orders, 1);
        View[] pages = {page(orders, OrderFragment.class), page(orders, MordermdFragment.class), page(orders, MorderywcFragment.class)};
        // Holds one order number known to be on each page, in the same order as pages, so each
        // page can be waited on and named in its failure message.
        String[] shown = {"B20240022", "B20240018", "B20240024"};
        for (int i = 0; i < pages.length; i++) {
            View p = pages[i];
            String orderNo = shown[i];
            waitFor("row " + orderNo, () -> orderRow(orders, p, orderNo) != null);
        }
        // From here on, every request from the app fails.
        server.stop();
        // The pages are pulled in reverse, ending on the in-trade page. After settle and tall,
        // each list must have no child views, even though its request failed.
        for (int i = pages.length - 1; i >= 0; i--) {
            ((SmartRefreshLayout) pages[i].findViewById(R.id.sm)).autoRefresh();
            settle();
            tall(orders);
            assertEquals(shown[i], 0, ((RecyclerView) pages[i].findViewById(R.id.rec)).getChildCount());
        }
        // The in-trade page was pulled last, so the latest dialog is its loading dialog, which
        // must be closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A cancel confirmed, then a pull before its answer: only the cancelled order leaves the list. */
    @Test
    public void cancelThenPullBeforeItsAnswer() throws Exception {
        MainActivity main = trading("13800000001");
        MyOrderActivity orders = myOrders(main);
        tab(orders, 1);
        View open = page(orders, MordermdFragment.class);
        waitFor("my buy orders", () -> orderRow(orders, open, "B20240019") != null);
        needRow(orders, open, "B20240019").findViewById(R.id.bt_ok).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // the server cancels it while its answer waits for the main thread
        while (new JsonParser().parse(call(orders, "api/trade/findmemberorderlist", null)).getAsJsonObject()
                .getAsJsonObject("data").get("buyOrderList").toString().contains("B20240019")) {
            Thread.sleep(10);
        }
        ((SmartRefreshLayout) open.findViewById(R.id.sm)).autoRefresh();
        // settle handles both the pending cancel reply and the new pull. The asserts require the
        // toast, the removal of B20240019 only, and B20240018 and B20240020 kept.
        settle();
        assertTrue(toasted("取消成功"));
        assertNull(orderRow(orders, open, "B20240019"));
        assertNotNull(orderRow(orders, open, "B20240018"));
        assertNotNull(orderRow(orders, open, "B20240020"));
    }

    /** A pull on the buy-order and completed pages that the server answers with an error code still ends. */
    @Test
    public void pullAnsweredWithErrorEnds() {
        MainActivity main = trading("13800000001");
        MyOrderActivity orders = myOrders(main);
        tab(orders, 1);
        // the session has lapsed on the server: it answers "30011"
        BaseApplication.getInstance().Token = "lapsed";
        for (View p : new View[]{page(orders, MordermdFragment.class), page(orders, MorderywcFragment.class)}) {
            // The layout is held as a ViewGroup so that its first child can be read after the
            // pull.
            ViewGroup sm = p.findViewById(R.id.sm);
            ((SmartRefreshLayout) sm).autoRefresh();
            settle();
            // One more second on the main looper lets the pull's closing movement finish before
            // the offset is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // The first child's translationY back at 0 is taken as the pull having ended after the
            // error reply.
            assertEquals(0f, sm.getChildAt(0).getTranslationY(), 0f);
        }
    }
}
