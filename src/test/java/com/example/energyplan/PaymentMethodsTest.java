/*
 * Drives a verified member from the mine tab through settings into the payment-method screen. It
 * checks that a form lacking one field is refused and that a full form is saved. It then reopens
 * the screen and expects the saved values in a read-only layout. Finally it checks that the
 * trading tab's publish sheet opens for this member.
 */
package com.example.energyplan;

import android.view.View;

import com.example.energyplan.activity.mine.ShoukuanFangshiActivity;
import com.example.energyplan.me.SettingActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class PaymentMethodsTest extends TradeTestBase {

    /** Verified member without payment methods: incomplete form refused, saved, then read-only and the trade gate passes. */
    @Test
    public void paymentMethodsSavedShownReadOnlyAndTradeGatePasses() {
        MainActivity main = loginPastNotice("13800000003", "123456");
        click(main, R.id.rb_mine);
        // The phone field filling in is taken as the sign that the profile has loaded, so the
        // settings icon is tapped only after that.
        waitFor("profile", () -> text(main, R.id.tv_phone).length() > 0);
        click(main, R.id.im_settting);
        SettingActivity settings = next(main, SettingActivity.class);
        click(settings, R.id.rl_skfs);
        ShoukuanFangshiActivity pay = next(settings, ShoukuanFangshiActivity.class);
        idle();
        assertEquals("王五", text(pay, R.id.tv_name));
        assertFalse(pay.findViewById(R.id.tv_name).isEnabled());
        type(pay, R.id.tv_zhanghao, "wangwu@alipay.test");
        type(pay, R.id.tv_kaihuhang, "王五");
        type(pay, R.id.tv_khzh, "农业银行深圳分行");
        // The bank-card field is still empty at this point, so the save is refused with the
        // incomplete-form toast.
        click(pay, R.id.tv_save);
        assertTrue(toasted("请将信息输入完整"));
        type(pay, R.id.tv_yhkh, "6228000000000003");
        click(pay, R.id.tv_save);
        waitFor("saved", () -> toasted("提交成功"));
        // After a successful save the editable form locks: its field is disabled and the save
        // button is hidden.
        assertFalse(pay.findViewById(R.id.tv_zhanghao).isEnabled());
        assertEquals(View.INVISIBLE, pay.findViewById(R.id.tv_save).getVisibility());

        click(settings, R.id.rl_skfs);
        ShoukuanFangshiActivity again = next(settings, ShoukuanFangshiActivity.class);
        // The second copy loads the saved record, so the test waits until the read-only block lin1
        // shows; the editable block lin2 is then gone.
        waitFor("read-only copy", () -> again.findViewById(R.id.lin1).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.findViewById(R.id.lin2).getVisibility());
        assertEquals("wangwu@alipay.test", text(again, R.id.tv_zhanghao1));
        assertEquals("王五", text(again, R.id.tv_kaihuhang1));
        assertEquals("农业银行深圳分行", text(again, R.id.tv_khzh1));
        assertEquals("6228000000000003", text(again, R.id.tv_yhkh1));
        assertEquals("王五", text(again, R.id.tv_name1));

        // the trading tab now lets this member publish a buy order
        click(main, R.id.rb_order);
        settle();
        click(main, R.id.fab_order);
        // A non-null password field in the popup shows that the publish sheet opened rather than
        // being blocked.
        assertNotNull(popupView(main, R.id.et_jypassword));
    }
}
