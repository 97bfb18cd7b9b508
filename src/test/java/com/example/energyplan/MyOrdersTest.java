package com.example.energyplan;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.energyplan.activity.transaction.MyOrderActivity;
import com.example.energyplan.fragment.transaction.MordermdFragment;
import com.example.energyplan.fragment.transaction.MorderywcFragment;
import com.example.energyplan.fragment.transaction.OrderFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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
        waitFor("in-trade rows", () -> orderRow(orders, inTrade, "B20240022") != null);
        View sold = needRow(orders, inTrade, "B20240021");
        assertEquals("$1.31", rowText(sold, R.id.tv_ordermoney));
        assertEquals("6", rowText(sold, R.id.tv_orderamount));
        assertEquals("≈￥55.81", rowText(sold, R.id.tv_orderall));
        assertTrue(rowText(sold, R.id.tv_time).startsWith("匹配时间："));
        assertEquals(View.INVISIBLE, sold.findViewById(R.id.tv_jubao).getVisibility());

        tab(orders, 1);
        View open = page(orders, MordermdFragment.class);
        waitFor("my buy orders", () -> orderRow(orders, open, "B20240018") != null);
        assertEquals(3, ((RecyclerView) open.findViewById(R.id.rec)).getAdapter().getItemCount());
        assertTrue(rowText(needRow(orders, open, "B20240019"), R.id.tv_time).startsWith("发布时间："));
        needRow(orders, open, "B20240019").findViewById(R.id.bt_ok).performClick();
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
        orders.finish();
        MyOrderActivity again = myOrders(main);
        View none = page(again, OrderFragment.class);
        waitFor("no in-trade rows", () -> none.findViewById(R.id.rela).getVisibility() == View.VISIBLE);
        tab(again, 2);
        View done = page(again, MorderywcFragment.class);
        waitFor("completed rows", () -> orderRow(again, done, "B20240022") != null);
        assertEquals("卖出成功", rowText(needRow(again, done, "B20240022"), R.id.tv_mairu));
        assertEquals("实际收款", rowText(needRow(again, done, "B20240022"), R.id.tv_ssjiage));
        assertEquals("买入成功", rowText(needRow(again, done, "B20240023"), R.id.tv_mairu));
        assertEquals("实际付款", rowText(needRow(again, done, "B20240023"), R.id.tv_ssjiage));
        assertEquals("取消订单", rowText(needRow(again, done, "B20240019"), R.id.tv_mairu));
        assertEquals("取消订单", rowText(needRow(again, done, "B20240021"), R.id.tv_mairu));
        assertEquals("取消订单", rowText(needRow(again, done, "B20240024"), R.id.tv_mairu));
    }
}
