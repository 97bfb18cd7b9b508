/*
 * Drives a sell into an official order from the trading tab: the three-row list, the popup's
 * figures, refusal without a code and then with a wrong ID number, and a successful sell that
 * drops the list to two rows. The test then follows the order to its details, which wait for
 * official confirmation, and checks that the held NE and fee come back once the server clock
 * passes the two-hour limit. A second test checks the screen's own gates for an unverified member
 * and for a member with no payment methods.
 */
package com.example.energyplan;

import android.view.View;

import com.example.energyplan.activity.transaction.MyOrderActivity;
import com.example.energyplan.activity.transaction.OfficialOrderActivity;
import com.example.energyplan.activity.transaction.OrderpayDetialsActivity;
import com.example.energyplan.fragment.transaction.OrderFragment;
import com.example.energyplan.utils.SharedPrefrenceUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OfficialOrderTest extends OrderTestBase {

    /** 官方订单: the list, a sell into one (no code, then a wrong ID number first), then 等待官方确认 on its details. */
    @Test
    public void sellIntoOfficialOrderAwaitsOfficialConfirmation() throws Exception {
        MainActivity main = trading("13800000001");
        OfficialOrderActivity official = open(main, R.id.lin_guanfang, OfficialOrderActivity.class);
        waitFor("official orders", () -> rows(official, R.id.recycler_transaction) == 3);
        // Row 1 is the official order that is sold into, and its quantity 50 shows again in the
        // popup's tv_smsl.
        assertEquals("NE官方收购", rowText(official, R.id.recycler_transaction, 1, R.id.tv_name));
        assertEquals("50", rowText(official, R.id.recycler_transaction, 1, R.id.tv_num));

        trade(official, R.id.recycler_transaction, 1);
        assertEquals("50", popupText(official, R.id.tv_smsl));
        assertEquals("$1.32", popupText(official, R.id.tvdanjia));
        assertEquals("5%", popupText(official, R.id.tv_shouxf));
        // The code request is asynchronous, so the test waits until the server has a code stored
        // for that member and order number.
        popupClick(official, R.id.tv_hqyzm);
        waitFor("code sent", () -> server.lastCode("13800000001", "G20240002") != null);
        popupType(official, R.id.et_jiaoyimima, "123456");
        popupType(official, R.id.et_sfzh, "110101199001019999");
        // With the password and ID number filled but no code, the refusal comes at once, with no
        // waitFor.
        popupClick(official, R.id.tv_ok);
        assertTrue(toasted("请输入验证码"));
        popupType(official, R.id.et_yanzhengma, server.lastCode("13800000001", "G20240002"));
        popupClick(official, R.id.tv_ok);
        // With the right code, the wrong ID number is refused in an answer that has to be waited
        // for.
        waitFor("wrong ID number", () -> toasted("身份证号与实名信息不一致"));
        popupType(official, R.id.et_sfzh, "110101199001011234");
        popupClick(official, R.id.tv_ok);
        // Success needs both the toast and the list shrunk from 3 to 2 rows.
        waitFor("sold", () -> toasted("交易确认成功，请等待买家付款") && rows(official, R.id.recycler_transaction) == 2);
        assertEquals(null, popupView(official, R.id.tv_ok));
        official.finish();

        MyOrderActivity orders = myOrders(main);
        View inTrade = page(orders, OrderFragment.class);
        waitFor("in-trade row", () -> orderRow(orders, inTrade, "G20240002") != null);
        needRow(orders, inTrade, "G20240002").performClick();
        OrderpayDetialsActivity details = next(orders, OrderpayDetialsActivity.class);
        waitFor("details", () -> text(details, R.id.tv_ordernumber).equals("G20240002"));
        assertEquals("等待官方确认", text(details, R.id.tv_title));
        assertEquals("NE官方收购", text(details, R.id.tv_name));
        // 1小时5x分钟 means between one hour fifty and two hours are left, which matches the two-hour
        // limit checked at the end.
        assertTrue(text(details, R.id.tv_daojishi), text(details, R.id.tv_daojishi).matches("1小时5\\d分钟\\d+秒后订单自动取消"));
        // While waiting for official confirmation, the seller has no confirm button and no voucher
        // area.
        assertEquals(View.GONE, details.findViewById(R.id.bt_ok).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.lin_zfpz).getVisibility());

        // 50 NE and the 5% fee are held until the platform confirms; unconfirmed in 2 hours, they
        // return (with the 6.30 of the seed's unpaid B20240021).
        assertEquals("4947.50", necount("13800000001"));
        // Advancing 121 minutes passes the two-hour limit. The balance rises by 50 plus the 5% fee
        // of 2.50 plus 6.30, so 4947.50 + 58.80 = 5006.30.
        server.advanceClock(121 * 60_000L);
        assertEquals("5006.30", necount("13800000001"));
    }

    /**
     * Reads data.necount for a member by logging in through the API, independently of the app's
     * own session.
     */
    private String necount(String phone) throws Exception {
        return api(phone, "api/trade/findtradeinfo", null).getAsJsonObject("data").get("necount").getAsString();
    }

    /** The screen's own gates: not verified, then no payment methods; no popup opens. */
    @Test
    public void sellGatesOfficialScreen() {
        // This member is not verified, so tapping a row stops at the verification toast and builds
        // no popup.
        OfficialOrderActivity official = open(trading("13800000005"), R.id.lin_guanfang, OfficialOrderActivity.class);
        waitFor("official orders", () -> rows(official, R.id.recycler_transaction) == 3);
        trade(official, R.id.recycler_transaction, 0);
        assertTrue(toasted("您必须实名认证后才可进行进一步操作"));
        assertEquals(null, popupView(official, R.id.tv_ok));

        // The saved token is emptied before trading() is called for the second member.
        SharedPrefrenceUtils.saveString(official, "token", "");
        OfficialOrderActivity other = open(trading("13800000003"), R.id.lin_guanfang, OfficialOrderActivity.class);
        waitFor("official orders", () -> rows(other, R.id.recycler_transaction) == 3);
        trade(other, R.id.recycler_transaction, 0);
        // The second member passes verification but has no Alipay or bank details, so the second
        // gate stops the tap.
        assertTrue(toasted("您必须填写完支付宝 银行卡信息后才可进行进一步操作"));
        assertEquals(null, popupView(other, R.id.tv_ok));
    }
}
