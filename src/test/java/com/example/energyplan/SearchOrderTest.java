/*
 * Exercises the phone-number search screen: blank input, paging by pulling up, and selling into a
 * found order through the code step. It also covers finding one's own orders, an unknown number,
 * and a stopped server. Each search goes through the search helper, and each network step is
 * followed by settle before asserting.
 */
package com.example.energyplan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.example.energyplan.activity.transaction.SearcheActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SearchOrderTest extends TradeTestBase {

    private static final int LIST = R.id.recycler_transaction;

    /**
     * Firing IME_ACTION_SEARCH on the box takes the same path as the keyboard's search key, so no
     * button is needed; settle lets the reply be bound to the list.
     */
    private static void search(SearcheActivity search, String phone) {
        EditText box = search.findViewById(R.id.et_shearch);
        box.setText(phone);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    /** A buyer's orders by phone, page two by pulling up, a sale from the results. */
    @Test
    public void searchByPhoneAndSellFromAResult() {
        MainActivity main = trading("13800000001");
        click(main, R.id.et_shearch);
        SearcheActivity search = next(main, SearcheActivity.class);
        settle();
        // A single space counts as empty: the prompt toast shows and nothing is listed.
        search(search, " ");
        assertToast("请输入您想要搜索的手机号");
        assertEquals(0, rows(search, LIST));

        search(search, "13800000002");
        // The first page holds 10 rows. One pull-up adds the remaining 2 for 12, and a second
        // pull-up leaves 12, so the results end there.
        assertEquals(10, rows(search, LIST));
        assertEquals("13800000002", rowText(search, LIST, 0, R.id.tv_phone));
        assertEquals("9", rowText(search, LIST, 0, R.id.tv_num));
        pullUp(search, R.id.sm);
        settle();
        assertEquals(12, rows(search, LIST));
        pullUp(search, R.id.sm);
        settle();
        assertEquals(12, rows(search, LIST));

        trade(search, LIST, 0);
        assertEquals("$1.19", popupText(search, R.id.tvdanjia));
        popupClick(search, R.id.tv_hqyzm);
        settle();
        assertToast("验证码获取成功");
        assertEquals("60秒后重新获取", popupText(search, R.id.tv_hqyzm));
        popupType(search, R.id.et_jiaoyimima, "123456");
        popupType(search, R.id.et_sfzh, "110101199001011234");
        // this popup sends an empty code; the server refuses it
        popupClick(search, R.id.tv_ok);
        settle();
        assertToast("验证码错误");
        // The code is read from the server by the seller's phone and the order number.
        popupType(search, R.id.et_yanzhengma, server.lastCode("13800000001", "B20240012"));
        popupClick(search, R.id.tv_ok);
        settle();
        assertToast("交易确认成功，请等待买家付款");
        assertNull(popupView(search, R.id.tv_ok));
        // The sold 9-unit order has left the results, and the list restarted at page 1. It again
        // shows 10 rows, now headed by a 150 row.
        assertEquals(10, rows(search, LIST));
        assertEquals("150", rowText(search, LIST, 0, R.id.tv_num));
        // the list was searched again from page 1, so it pages again
        pullUp(search, R.id.sm);
        settle();
        // The 12 results minus the sold one leave 11, so the pull-up adds a single row at index
        // 10.
        assertEquals(11, rows(search, LIST));
        assertEquals("1", rowText(search, LIST, 10, R.id.tv_num));
    }

    /** One's own orders are found but not for sale; an unknown phone shows the empty view. */
    @Test
    public void ownOrdersAndNoResults() {
        MainActivity main = trading("13800000001");
        click(main, R.id.image_search);
        SearcheActivity search = next(main, SearcheActivity.class);
        settle();
        type(search, R.id.et_shearch, "13800000001");
        // Tapping image_clean right after typing leaves the list showing this member's 3 orders,
        // as the assertion expects.
        click(search, R.id.image_clean);
        settle();
        assertEquals(3, rows(search, LIST));
        trade(search, LIST, 0);
        // Trading one's own order is refused before the sale popup opens.
        assertToast("此订单为自己发布订单");
        assertNull(popupView(search, R.id.tv_ok));

        search(search, "13900000000");
        assertEquals(0, rows(search, LIST));
        // With no results, the empty view rela shows and the list is hidden.
        assertEquals(View.VISIBLE, search.findViewById(R.id.rela).getVisibility());
        assertEquals(View.GONE, search.findViewById(LIST).getVisibility());
        click(search, R.id.lin_back);
        assertTrue(search.isFinishing());
    }

    /** With the server gone, a sale's wait dialog closes and a new search empties the shown list. */
    @Test
    public void serverGone() {
        MainActivity main = trading("13800000001");
        click(main, R.id.image_search);
        SearcheActivity search = next(main, SearcheActivity.class);
        settle();
        search(search, "13800000002");
        trade(search, LIST, 0);
        popupType(search, R.id.et_jiaoyimima, "123456");
        popupType(search, R.id.et_sfzh, "110101199001011234");
        // The server stops after the popup is filled, so the confirm call itself fails.
        server.stop();
        popupClick(search, R.id.tv_ok);
        settle();
        // The wait dialog is closed on failure rather than left showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(toasted("网络错误"));
        popupClick(search, R.id.lin_close);
        search(search, "13800000002");
        // layout makes the list lay out its children, so the child count below reflects what is
        // actually placed after the search that found no server.
        layout(search);
        assertEquals(0, ((RecyclerView) search.findViewById(LIST)).getChildCount());
    }
}
