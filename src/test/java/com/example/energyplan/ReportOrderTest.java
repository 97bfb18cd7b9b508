/*
 * Reports a paid order from its details screen and checks the report form's rules. It then reopens
 * the order list to confirm that the order now shows as under review. Reporting finishes the form
 * itself. The older screens are finished by hand so that the list and details load again from the
 * server.
 */
package com.example.energyplan;

import android.view.View;

import com.example.energyplan.activity.transaction.MyOrderActivity;
import com.example.energyplan.activity.transaction.OrderpayDetialsActivity;
import com.example.energyplan.activity.transaction.ReportOrderActivity;
import com.example.energyplan.fragment.transaction.OrderFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ReportOrderTest extends OrderTestBase {

    /**
     * 举报: the reason counted to 200 (no more can be typed), refused without a WeChat id, then
     * reported; reopened, the row is marked and the details show 订单处理中 and the reason.
     */
    @Test
    public void reportPaidOrderThenDetailsShowProcessing() {
        MainActivity main = trading("13800000001");
        MyOrderActivity orders = myOrders(main);
        OrderpayDetialsActivity paid = details(orders, "B20240022", OrderpayDetialsActivity.class);
        click(paid, R.id.bt_report);
        ReportOrderActivity report = next(paid, ReportOrderActivity.class);
        // This builds 201 copies of one character; the counter stopping at 200/200 shows the field
        // takes no more than 200.
        type(report, R.id.et_jubao, new String(new char[201]).replace('\0', '假'));
        assertEquals("200/200", text(report, R.id.tv_num));
        type(report, R.id.et_jubao, "买家上传的凭证是假的");
        assertEquals("10/200", text(report, R.id.tv_num));
        click(report, R.id.bt_ok);
        // The WeChat id is still empty, so the report is refused.
        assertTrue(toasted("请输入完整信息"));
        type(report, R.id.et_weixin, "xianfeng_01");
        click(report, R.id.bt_ok);
        waitFor("reported", () -> toasted("举报成功，请等待客服处理") && report.isFinishing());
        paid.finish();
        orders.finish();

        MyOrderActivity again = myOrders(main);
        View inTrade = page(again, OrderFragment.class);
        // The reopened list loads asynchronously, so the test waits for the order's row before
        // checking its report marker tv_jubao.
        waitFor("row", () -> orderRow(again, inTrade, "B20240022") != null);
        assertEquals(View.VISIBLE, needRow(again, inTrade, "B20240022").findViewById(R.id.tv_jubao).getVisibility());
        OrderpayDetialsActivity reported = details(again, "B20240022", OrderpayDetialsActivity.class);
        assertEquals("订单处理中", text(reported, R.id.tv_title));
        assertEquals("买家上传的凭证是假的", text(reported, R.id.tv_jbyy));
        // Once the order is reported, the action buttons are gone and the countdown is hidden.
        assertEquals(View.GONE, reported.findViewById(R.id.lin_button).getVisibility());
        assertEquals(View.INVISIBLE, reported.findViewById(R.id.tv_daojishi).getVisibility());
    }
}
