/*
 * Publishes buy orders in two ways and checks each input rule along the way. The first way is the
 * sheet that the trading tab's button opens; the second is ReleaseOrderActivity, started directly
 * with range, rate and balance extras. The tab test walks through every refusal, publishes twice,
 * follows the success page back, checks the reloaded hall, and opens the member's order list. The
 * screen test runs a table of wrong inputs, then places two good orders and reads them back from
 * the server's member-order list.
 */
package com.example.energyplan;

import android.content.Intent;

import com.example.energyplan.activity.transaction.MyOrderActivity;
import com.example.energyplan.activity.transaction.OrderOkActivity;
import com.example.energyplan.activity.transaction.ReleaseOrderActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class PublishOrderTest extends TradeTestBase {

    private static final int HALL = R.id.recycler_transaction;

    /**
     * Fills the sheet's quantity, price and password and confirms; settle lets the server reply
     * and any follow-up screen arrive before the caller asserts.
     */
    private static void publish(MainActivity main, String num, String price, String password) {
        popupType(main, R.id.et_num, num);
        popupType(main, R.id.et_price, price);
        popupType(main, R.id.et_jypassword, password);
        popupClick(main, R.id.bt_ok);
        settle();
    }

    /** Two buy orders from the tab's sheet, with its refusals, then 我的订单 from the success page. */
    @Test
    public void publishFromTheTab() {
        MainActivity main = trading("13800000001");
        click(main, R.id.fab_order);
        assertEquals("1.00-1.50$", popupText(main, R.id.tv_qgjg));
        assertEquals("5000.00", popupText(main, R.id.tv_num));
        popupClick(main, R.id.bt_ok);
        assertToast("请输入求购数量");
        popupType(main, R.id.et_num, "250");
        // The sheet caps the quantity: 250 typed reads back as 200.
        assertEquals("200", popupText(main, R.id.et_num));
        popupType(main, R.id.et_price, "1.2");
        // The estimate is quantity × price × rate: 200 × 1.2 = 240, and 240 → 1704.00 implies a
        // rate of 7.10, the same rate the second test passes explicitly.
        assertEquals("≈1704.00CNY", popupText(main, R.id.tv_money));
        popupType(main, R.id.et_num, "");
        assertEquals("≈0CNY", popupText(main, R.id.tv_money));
        publish(main, "200", "", "123456");
        assertToast("请输入求购价格");
        publish(main, "200", "1.5", "");
        assertToast("请输入交易密码");
        // A price above the 1.50 top, one below the 1.00 floor, and a lone dot are each refused
        // with the range message.
        for (String price : new String[]{"1.51", "0.99", "."}) {
            publish(main, "200", price, "123456");
            assertToast("请输入正确范围求购价格");
        }
        publish(main, "200", "1.5", "111111");
        assertToast("交易密码错误");
        // None of the refusals so far started another screen.
        assertNull(nextScreen(main));

        // The typed 250 is capped to 200 as above, so this order stands as 200 at 1.5, the row
        // seen after linsx4 below.
        publish(main, "250", "1.5", "123456");
        assertToast("发布成功");
        // After success the sheet is closed, so its confirm button can no longer be found.
        assertNull(popupView(main, R.id.bt_ok));
        OrderOkActivity ok = next(main, OrderOkActivity.class);
        click(ok, R.id.tv_back);
        assertTrue(ok.isFinishing());

        click(main, R.id.fab_order);
        publish(main, "8", "1.00", "123456");
        ok = next(main, OrderOkActivity.class);
        // the hall is reloaded: the newest order heads the 1-10 range
        assertEquals("8", rowText(main, HALL, 0, R.id.tv_num));
        assertEquals("$1.0", rowText(main, HALL, 0, R.id.tv_moeny));
        assertEquals("778", text(main, R.id.tv_qiugou));
        // After tapping linsx4, the first row becomes the 200-unit order at 1.5 instead of the
        // newer 8-unit order.
        click(main, R.id.linsx4);
        settle();
        assertEquals("200", rowText(main, HALL, 0, R.id.tv_num));
        assertEquals("$1.5", rowText(main, HALL, 0, R.id.tv_moeny));

        click(ok, R.id.tv_myorder);
        assertTrue(ok.isFinishing());
        assertEquals(MyOrderActivity.class.getName(), nextScreen(ok).getComponent().getClassName());
    }

    /** ReleaseOrderActivity, started by its Intent: the same publish with its own checks. */
    @Test
    public void releaseOrderScreen() throws Exception {
        login("13800000001", "123456");
        settle();
        // The extras give the screen its range, rate and balance. The range reads back as 1.0-1.5,
        // so this screen prints the bounds as numbers rather than as the strings passed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReleaseOrderActivity.class)
                .putExtra("zuigao", "1.50").putExtra("zuidi", "1.00").putExtra("ratio", "7.10").putExtra("nenum", "5000.00");
        ReleaseOrderActivity release = (ReleaseOrderActivity) start(intent);
        assertEquals("1.0-1.5$", text(release, R.id.tv_qgjg));
        assertEquals("5000.00", text(release, R.id.tv_num));
        type(release, R.id.et_num, "10");
        type(release, R.id.et_price, "1.25");
        // 10 × 1.25 × 7.10 = 88.75; unlike the tab's sheet, this screen shows no CNY suffix.
        assertEquals("≈88.75", text(release, R.id.tv_money));
        type(release, R.id.et_num, "");
        assertEquals("≈0", text(release, R.id.tv_money));

        // Each row holds quantity, price, password and the expected toast. Here 201 is refused
        // with a range message, whereas the tab's sheet clamped the quantity.
        String[][] wrong = {{"", "1.25", "123456", "请输入求购数量"}, {"10", "", "123456", "请输入求购价格"},
                {"10", "1.25", "", "请输入交易密码"}, {"10", "1.6", "123456", "请输入正确范围求购价格"},
                {"10", ".", "123456", "请输入正确范围求购价格"},
                {"201", "1.25", "123456", "求购数量须在1-200之间"}, {"10", "1.25", "654321", "交易密码错误"}};
        for (String[] w : wrong) {
            type(release, R.id.et_num, w[0]);
            type(release, R.id.et_price, w[1]);
            type(release, R.id.et_jypassword, w[2]);
            click(release, R.id.bt_ok);
            settle();
            assertToast(w[3]);
            // A refused entry keeps the screen open for the next row.
            assertFalse(release.isFinishing());
        }
        // The price field still holds 1.25 from the last wrong row, so this order is 150 at 1.25,
        // as the final JSON check expects.
        type(release, R.id.et_num, "150");
        type(release, R.id.et_jypassword, "123456");
        click(release, R.id.bt_ok);
        settle();
        assertTrue(release.isFinishing());
        next(release, OrderOkActivity.class);

        // a second one, at the lowest price
        release = (ReleaseOrderActivity) start(intent);
        type(release, R.id.et_num, "3");
        type(release, R.id.et_price, "1");
        type(release, R.id.et_jypassword, "123456");
        click(release, R.id.bt_ok);
        settle();
        next(release, OrderOkActivity.class);
        String mine = call(release, "api/trade/findmemberorderlist", null);
        // The reply is passed as the failure message, so a mismatch prints the server's list.
        assertTrue(mine, mine.contains("\"wantBuyNumber\":150,\"wantBuyPrice\":1.25") && mine.contains("\"wantBuyNumber\":3,\"wantBuyPrice\":1.0"));
    }
}
