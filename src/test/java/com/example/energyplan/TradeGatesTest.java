package com.example.energyplan;

import android.app.Activity;

import com.example.energyplan.activity.SetJyPasswordActivity;
import com.example.energyplan.activity.transaction.MyOrderActivity;
import com.example.energyplan.utils.SharedPrefrenceUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The gates of the trading tab, each met by a member who stops at it. */
public class TradeGatesTest extends TradeTestBase {

    private static final int HALL = R.id.recycler_transaction;
    private static final String BIND = "您还未绑定支付宝，绑定后才可进行实名认证和交易";

    private static void tapGated(Activity main, int id) {
        if (id == HALL) {
            trade(main, HALL, position(main, HALL, "5", "$1.2"));
        } else {
            click(main, id);
        }
    }

    /** A tap that shows the bind popup, which 暂不绑定 closes again. */
    private static void expectBindPopup(Activity main, int id) {
        tapGated(main, id);
        assertEquals(BIND, popupText(main, R.id.tv_name));
        popupClick(main, R.id.tv_no);
        assertNull(popupView(main, R.id.tv_no));
        assertNull(nextScreen(main));
    }

    private static void expectToast(Activity main, int id, String message) {
        tapGated(main, id);
        assertToast(message);
        assertNull(popupView(main, R.id.tv_hqyzm));
        assertNull(popupView(main, R.id.bt_ok));
        assertNull(nextScreen(main));
    }

    /** Trade password unset comes first where the code checks it; the bind popup elsewhere. */
    @Test
    public void memberWithNothingSetUp() {
        MainActivity main = trading("13800000004");
        for (int id : new int[]{HALL, R.id.fab_order}) {
            tapGated(main, id);
            assertEquals(SetJyPasswordActivity.class.getName(), nextScreen(main).getComponent().getClassName());
        }
        for (int id : new int[]{R.id.image_search, R.id.et_shearch, R.id.lin_guanfang, R.id.tv_myorder}) {
            expectBindPopup(main, id);
        }
        // once the trade password is set there, selling and publishing meet the bind popup too
        tapGated(main, HALL);
        SetJyPasswordActivity set = next(main, SetJyPasswordActivity.class);
        type(set, R.id.et_password, "654321");
        click(set, R.id.view_title_more_text);
        settle();
        assertTrue(set.isFinishing());
        expectBindPopup(main, HALL);
        expectBindPopup(main, R.id.fab_order);
    }

    /** Outside trade hours the server's message stops all but My orders; then the real-name gate. */
    @Test
    public void closedHoursThenNotVerified() {
        server.setTradeHours("00:00", "00:00");
        MainActivity main = trading("13800000005");
        String closed = "当前不在交易时间内，交易时间为每日 00:00-00:00";
        for (int id : new int[]{HALL, R.id.fab_order, R.id.image_search, R.id.lin_guanfang}) {
            expectToast(main, id, closed);
        }
        click(main, R.id.tv_myorder);
        assertEquals(MyOrderActivity.class.getName(), nextScreen(main).getComponent().getClassName());

        server.setTradeHours("00:00", "24:00");
        click(main, R.id.linsx1);
        settle();
        expectToast(main, HALL, "您必须实名认证后才可进行进一步操作");
        expectToast(main, R.id.fab_order, "您必须实名认证后才可进行进一步操作");
    }

    /** Verified without payment methods; then one's own order and too little NE. */
    @Test
    public void noPaymentMethodsOwnOrderAndTooLittleNe() throws Exception {
        MainActivity main = trading("13800000003");
        expectToast(main, HALL, "您必须填写完支付宝 银行卡信息后才可进行进一步操作");
        expectToast(main, R.id.fab_order, "您必须填写完支付宝 银行卡信息后才可进行进一步操作");

        SharedPrefrenceUtils.saveString(main, "token", "");
        main = trading("13800000001");
        trade(main, HALL, position(main, HALL, "2", "$1.25"));
        assertToast("此订单为自己发布订单");
        assertNull(popupView(main, R.id.tv_hqyzm));

        // 5000 NE go into a 巨型能源储备, so no sale can be paid for
        assertTrue(call(main, "api/member/convertreel", "{\"id\":5,\"tradePassword\":\"123456\"}").contains("兑换成功"));
        click(main, R.id.linsx1);
        settle();
        assertEquals("0.00", text(main, R.id.tv_nenum));
        expectToast(main, HALL, "NE不足");
    }
}
