/*
 * Sells into buy orders in the trading hall through the sell popup. It then checks the hall, the
 * seller's balance and the buyer's view. Separately, it checks each refusal by the popup and the
 * server, the code button's countdown, and code expiry. confirm is the shared step for filling and
 * submitting; the server fixture supplies the sent codes and can move its clock forward.
 */
package com.example.energyplan;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.energyplan.utils.SharedPrefrenceUtils;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SellOrderTest extends TradeTestBase {

    private static final int HALL = R.id.recycler_transaction;

    /** Fills the sell popup and taps 确认交易. */
    static void confirm(MainActivity main, String password, String idCard, String code) {
        popupType(main, R.id.et_jiaoyimima, password);
        popupType(main, R.id.et_sfzh, idCard);
        popupType(main, R.id.et_yanzhengma, code);
        popupClick(main, R.id.tv_ok);
        settle();
    }

    /** Two sales into the hall: each row leaves it, NE is frozen and the in-trade dot comes on. */
    @Test
    public void sellIntoHallOrders() throws Exception {
        // the seller's only trade in progress, as buyer, completes when its deadline passes
        server.advanceClock(60 * 60_000L);
        MainActivity main = trading("13800000007");
        assertEquals("$1.27", text(main, R.id.tv_todayprice));
        assertEquals("4", text(main, R.id.tv_maidanliang));
        assertEquals("1504.00", text(main, R.id.tv_nenum));
        assertEquals(View.GONE, main.findViewById(R.id.image_id).getVisibility());
        // Each row holds quantity, unit price, order number and the start of the expected amount.
        // The amount is matched by prefix because the shown value carries more digits.
        String[][] sales = {{"8", "$1.21", "B20240008", "¥68.72"}, {"9", "$1.19", "B20240012", "¥76.04"}};
        for (String[] sale : sales) {
            // position finds the row by quantity and price; the same call returning -1 after the
            // sale shows the row left the hall.
            trade(main, HALL, position(main, HALL, sale[0], sale[1]));
            assertEquals(sale[0], popupText(main, R.id.tv_smsl));
            assertEquals(sale[1], popupText(main, R.id.tvdanjia));
            assertTrue(popupText(main, R.id.jine), popupText(main, R.id.jine).startsWith(sale[3]));
            assertEquals("8%", popupText(main, R.id.tv_shouxf));
            popupClick(main, R.id.tv_hqyzm);
            settle();
            assertToast("验证码获取成功");
            // The code is looked up by the seller's phone and the number of the order just
            // requested.
            confirm(main, "123456", "110101199404044567", server.lastCode("13800000007", sale[2]));
            assertToast("交易确认成功，请等待买家付款");
            assertNull(popupView(main, R.id.tv_ok));
            assertEquals(-1, position(main, HALL, sale[0], sale[1]));
            assertEquals(View.VISIBLE, main.findViewById(R.id.image_id).getVisibility());
        }
        // Two of 10 rows were sold, leaving 8; tapping linsx1 reloads the hall to 10.
        assertEquals(8, rows(main, HALL));
        click(main, R.id.linsx1);
        settle();
        assertEquals(10, rows(main, HALL));
        // 8 + 9 NE, each with the 8% fee, are handed over
        assertEquals("1485.64", text(main, R.id.tv_nenum));
        assertEquals("553", text(main, R.id.tv_qiugou));
        // The server now reports the first sold order with status 2.
        assertTrue(call(main, "api/trade/findorderdetails?orderNo=B20240008", null).contains("\"orderStatus\":2"));

        // the buyer: both orders are in trade, out of the hall
        SharedPrefrenceUtils.saveString(main, "token", "");
        main = trading("13800000002");
        // The buyer also sees the in-trade dot, and neither sold order is in the hall.
        assertEquals(View.VISIBLE, main.findViewById(R.id.image_id).getVisibility());
        assertEquals(-1, position(main, HALL, "8", "$1.21"));
        assertEquals(-1, position(main, HALL, "9", "$1.19"));
    }

    /** The popup's own checks, the server's checks of password, ID number and code, and the countdown. */
    @Test
    public void mistakesKeepTheOrderAndCountdownRunsOut() {
        MainActivity main = trading("13800000001");
        int at = position(main, HALL, "5", "$1.2");
        trade(main, HALL, at);
        // With every field empty, the popup refuses locally, checking password, then ID number,
        // then code.
        popupClick(main, R.id.tv_ok);
        assertToast("请输入交易密码");
        popupType(main, R.id.et_jiaoyimima, "123456");
        popupClick(main, R.id.tv_ok);
        assertToast("请输入身份证号码");
        popupType(main, R.id.et_sfzh, "110101199001011234");
        popupClick(main, R.id.tv_ok);
        assertToast("请输入验证码");

        TextView getCode = (TextView) needPopup(main, R.id.tv_hqyzm);
        getCode.performClick();
        settle();
        assertEquals("60秒后重新获取", getCode.getText().toString());
        assertFalse(getCode.isEnabled());
        // Robolectric's paused main looper runs the countdown only as time is idled. After 30
        // seconds the button reads 30; 31 more seconds pass the full 60 and re-enable it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("30秒后重新获取", getCode.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("重新获取", getCode.getText().toString());
        assertTrue(getCode.isEnabled());
        // This is the code sent by the tap above, kept for the server-side checks below.
        String code = server.lastCode("13800000001", "B20240015");

        String[][] wrong = {{"111111", "110101199001011234", code, "交易密码错误"},
                {"123456", "110101199202022345", code, "身份证号与实名信息不一致"},
                {"123456", "110101199001011234", code.equals("000000") ? "000001" : "000000", "验证码错误"}};
        for (String[] w : wrong) {
            confirm(main, w[0], w[1], w[2]);
            assertToast(w[3]);
            // A refused confirm leaves the order at its old place in a full hall.
            assertEquals(10, rows(main, HALL));
            assertEquals(at, position(main, HALL, "5", "$1.2"));
        }
        // Six minutes of server time pass, enough for the earlier code to expire.
        server.advanceClock(6 * 60_000L);
        confirm(main, "123456", "110101199001011234", code);
        assertToast("验证码已过期，请重新获取");

        popupClick(main, R.id.tv_hqyzm);
        settle();
        confirm(main, "123456", "110101199001011234", server.lastCode("13800000001", "B20240015"));
        assertToast("交易确认成功，请等待买家付款");
        // A fresh code goes through and the sold row leaves the hall: 10 − 1 = 9.
        assertEquals(9, rows(main, HALL));
    }
}
