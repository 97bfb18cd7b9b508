package com.example.energyplan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TradingTabTest extends TradeTestBase {

    /** Figures, the hall's pages, the four ranges and the in-trade dot of a member with orders in trade. */
    @Test
    public void tabShowsFiguresHallPagesRangesAndInTradeDot() {
        MainActivity main = trading("13800000001");
        assertEquals("$1.25", text(main, R.id.tv_todayprice));
        assertEquals("5000.00", text(main, R.id.tv_nenum));
        assertEquals("0", text(main, R.id.tv_maidanliang));
        assertEquals("570", text(main, R.id.tv_qiugou));
        assertEquals("5%", text(main, R.id.tv_shouxuf));
        assertEquals(View.VISIBLE, main.findViewById(R.id.image_id).getVisibility());
        // 1-10: thirteen open orders, newest first, ten a page
        assertEquals(10, rows(main, R.id.recycler_transaction));
        assertEquals("能源先锋", rowText(main, R.id.recycler_transaction, 0, R.id.tv_name));
        assertEquals("$1.25", rowText(main, R.id.recycler_transaction, 0, R.id.tv_moeny));
        assertEquals("2", rowText(main, R.id.recycler_transaction, 0, R.id.tv_num));
        pullUp(main, R.id.mSm);
        settle();
        assertEquals(13, rows(main, R.id.recycler_transaction));
        pullUp(main, R.id.mSm);
        settle();
        assertEquals(13, rows(main, R.id.recycler_transaction));

        int[] tabs = {R.id.linsx2, R.id.linsx3, R.id.linsx4, R.id.linsx1};
        int[] marks = {R.id.v_sx2, R.id.v_sx3, R.id.v_sx4, R.id.v_sx1};
        int[] counts = {4, 2, 2, 10};
        String[] firsts = {"45", "80", "120", "2"};
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            settle();
            assertEquals(counts[i], rows(main, R.id.recycler_transaction));
            assertEquals(firsts[i], rowText(main, R.id.recycler_transaction, 0, R.id.tv_num));
            for (int mark : marks) {
                assertEquals(mark == marks[i] ? View.VISIBLE : View.INVISIBLE, main.findViewById(mark).getVisibility());
            }
        }
        // back on 1-10 the list pages again, though it had reached its end before the range changed
        pullUp(main, R.id.mSm);
        settle();
        assertEquals(13, rows(main, R.id.recycler_transaction));
    }

    /** No dot for a member without orders in trade; maintenance answers the hall with its popup. */
    @Test
    public void noDotWithoutTradesAndMaintenancePopup() {
        MainActivity main = trading("13800000004");
        assertEquals(View.GONE, main.findViewById(R.id.image_id).getVisibility());
        assertEquals("100.00", text(main, R.id.tv_nenum));
        assertEquals("10%", text(main, R.id.tv_shouxuf));

        server.setMaintenance(true);
        click(main, R.id.linsx3);
        settle();
        assertEquals("系统维护中，请稍后再试", ((TextView) needPopup(main, R.id.tv_name)).getText().toString());
        assertEquals(0, rows(main, R.id.recycler_transaction));
        popupClick(main, R.id.tv_ok);
        assertTrue(main.isFinishing());
    }

    /** A pull with no network drops the hall's rows at once, so none is left to tap. */
    @Test
    public void pullWithoutNetworkDropsRows() {
        MainActivity main = trading("13800000004");
        layout(main);
        RecyclerView hall = main.findViewById(R.id.recycler_transaction);
        assertEquals(10, hall.getChildCount());
        server.stop();
        ((SmartRefreshLayout) main.findViewById(R.id.mSm)).autoRefresh();
        settle();
        layout(main);
        assertEquals(0, hall.getChildCount());
    }
}
