package com.example.energyplan.mine;

import android.view.View;
import android.widget.TextView;

import com.example.energyplan.MainActivity;
import com.example.energyplan.R;
import com.example.energyplan.me.CertificationActivity;
import com.example.energyplan.utils.SharedPrefrenceUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class AlipayBindTest extends MineTabBase {

    /**
     * Unbound member: tv_smrz opens the bind popup; 去绑定 asks alipaybindparams and hands the
     * string to the real AuthTask.authV2. Here (no Alipay app, no route to mobilegw.alipay.com)
     * the SDK answers resultStatus 4000 after some seconds, so the app shows 授权失败 and never
     * calls bindalipay: the member stays unbound.
     */
    @Test
    public void bindPopupAuthTaskAnswersFailure() throws Exception {
        MainActivity main = login("13800000004", "123456");
        View mine = mineTab(main);
        tap(mine, R.id.tv_smrz);
        popupView(main, R.id.tv_no).performClick();
        idle();
        assertNull(popupView(main, R.id.tv_no));
        assertNull(startedOf(main, CertificationActivity.class));

        tap(mine, R.id.tv_smrz);
        assertEquals("您还未绑定支付宝，绑定后才可进行实名认证和交易",
                ((TextView) popupView(main, R.id.tv_name)).getText().toString());
        popupView(main, R.id.tv_ok).performClick();
        waitFor("bind params, popup closed", () -> popupView(main, R.id.tv_ok) == null);
        waitLong("SDK answer", () -> toasted("授权失败"));
        assertTrue(SharedPrefrenceUtils.getBoolean(main, "bindAlipayFlag", false));

        tap(mine, R.id.tv_smrz);
        assertNotNull(popupView(main, R.id.tv_ok));
        assertNull(startedOf(main, CertificationActivity.class));
    }
}
