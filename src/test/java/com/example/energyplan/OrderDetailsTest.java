/*
 * Checks the order details screens of both sides: OrderpayDetialsActivity for the seller and
 * OrdermaiDetialsActivity for the buyer. The seller test follows an unpaid match counting down to
 * cancel, then a paid order whose receipt is confirmed with the trade password. The buyer test
 * picks a voucher through PictureSelectActivity and the system picker, uploads it and pays, and
 * then checks the voucher URL again from the seller's side. countdown parses the tv_daojishi text
 * so that remaining seconds can be compared.
 */
package com.example.energyplan;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.example.energyplan.activity.transaction.ImageActivity;
import com.example.energyplan.activity.transaction.MyOrderActivity;
import com.example.energyplan.activity.transaction.OrdermaiDetialsActivity;
import com.example.energyplan.activity.transaction.OrderpayDetialsActivity;
import com.example.energyplan.utils.SharedPrefrenceUtils;
import com.wildma.pictureselector.PictureSelectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderDetailsTest extends OrderTestBase {

    /**
     * The groups are hours, minutes, seconds and the suffix, which starts at 秒后.
     */
    private static final Pattern COUNTDOWN = Pattern.compile("(\\d+)小时(\\d+)分钟(\\d+)(秒后.*)");

    /** Seconds left and suffix of a countdown text such as 0小时24分钟59秒后订单自动取消. */
    private static String[] countdown(Activity activity) {
        // For 0小时24分钟59秒后订单自动取消 the result is 0*3600 + 24*60 + 59 = 1499 seconds and the suffix
        // 秒后订单自动取消. A text that does not match fails with the text as the message.
        Matcher m = COUNTDOWN.matcher(text(activity, R.id.tv_daojishi));
        assertTrue(text(activity, R.id.tv_daojishi), m.matches());
        long seconds = Long.parseLong(m.group(1)) * 3600 + Long.parseLong(m.group(2)) * 60 + Long.parseLong(m.group(3));
        return new String[]{String.valueOf(seconds), m.group(4)};
    }

    /**
     * The seller's details: a matched order waits for the buyer and counts down to its cancel; a
     * paid one shows the voucher (full screen on a tap) and takes the trade password (none, then a
     * wrong one) to confirm receipt, which moves the NE to the buyer.
     */
    @Test
    public void sellerWaitsThenConfirmsReceipt() throws Exception {
        MainActivity main = trading("13800000001");
        MyOrderActivity orders = myOrders(main);
        // B20240021 is matched but unpaid: the waiting-for-buyer note shows, and there is neither
        // a voucher nor a confirm button.
        OrderpayDetialsActivity matched = details(orders, "B20240021", OrderpayDetialsActivity.class);
        assertEquals("绿色能量", text(matched, R.id.tv_name));
        assertEquals(View.VISIBLE, matched.findViewById(R.id.tv_ddmaij).getVisibility());
        assertEquals(View.GONE, matched.findViewById(R.id.image_zhifu).getVisibility());
        assertEquals(View.GONE, matched.findViewById(R.id.bt_ok).getVisibility());
        String[] before = countdown(matched);
        assertEquals("秒后订单自动取消", before[1]);
        // Between 15 and 25 minutes must remain, that is 900 < s ≤ 1500 seconds.
        assertTrue(before[0], Long.parseLong(before[0]) > 15 * 60 && Long.parseLong(before[0]) <= 25 * 60);
        // One second on the main looper must lower the count by exactly one, so the ticker runs on
        // that looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Long.parseLong(before[0]) - 1, Long.parseLong(countdown(matched)[0]));
        matched.finish();

        OrderpayDetialsActivity paid = details(orders, "B20240022", OrderpayDetialsActivity.class);
        assertEquals(View.INVISIBLE, paid.findViewById(R.id.tv_title).getVisibility());
        assertEquals("秒后自动确认收款", countdown(paid)[1]);
        assertEquals(View.VISIBLE, paid.findViewById(R.id.bt_report).getVisibility());
        // A voucher tap starts ImageActivity with the voucher's full URL in the extra "image", and
        // the started screen is then closed.
        click(paid, R.id.image_zhifu);
        Intent image = nextScreen(paid);
        assertEquals(ImageActivity.class.getName(), image.getComponent().getClassName());
        assertEquals(server.url() + "img/voucher.png", image.getStringExtra("image"));
        start(image).finish();

        click(paid, R.id.bt_ok);
        // An empty password is refused at once. A wrong one closes the popup first, and the
        // server's refusal arrives later.
        popupClick(paid, R.id.tv_ok);
        assertTrue(toasted("请输入交易密码"));
        popupType(paid, R.id.et_jiaoyimima, "654321");
        popupClick(paid, R.id.tv_ok);
        assertNull(popupView(paid, R.id.tv_ok));
        waitFor("wrong password", () -> toasted("交易密码错误"));
        click(paid, R.id.bt_ok);
        popupType(paid, R.id.et_jiaoyimima, "123456");
        popupClick(paid, R.id.tv_ok);
        // The right password must both toast and finish the details screen.
        waitFor("confirmed", () -> toasted("确认收款成功，订单完成") && paid.isFinishing());
        // The other party's NE balance, read through the API, shows the transfer.
        assertEquals("1504.00", api("13800000007", "api/trade/findtradeinfo", null)
                .getAsJsonObject("data").get("necount").getAsString());
    }

    /**
     * The buyer's details: the seller and how to pay, 确认付款 refused without a voucher, the
     * voucher picked through the system picker and uploaded, the payment sent; reopened, it waits
     * for the seller, who sees it paid with that voucher.
     */
    @Test
    public void buyerUploadsVoucherAndPays() throws Exception {
        // Another member sells into the open buy order B20240018 first, so it awaits this member's
        // payment.
        sellAs("13800000007", "B20240018", "110101199404044567");
        MainActivity main = trading("13800000001");
        MyOrderActivity orders = myOrders(main);
        OrdermaiDetialsActivity buyer = details(orders, "B20240018", OrdermaiDetialsActivity.class);
        assertEquals("请付款并上传付款凭证", text(buyer, R.id.tv_title));
        assertEquals("储能达人", text(buyer, R.id.tv_name));
        assertEquals("赵六", text(buyer, R.id.tv_ordername));
        assertEquals("zhaoliu@alipay.test", text(buyer, R.id.tv_zfb));
        assertEquals("建设银行广州分行 赵六", text(buyer, R.id.tv_khh));
        // The buyer's cancel countdown shows 2x minutes left.
        assertTrue(text(buyer, R.id.tv_daojishi), text(buyer, R.id.tv_daojishi).matches("0小时2\\d分钟\\d+秒后订单自动取消"));
        click(buyer, R.id.bt_ok);
        assertTrue(toasted("请上传付款凭证"));

        // The picker screen is built from the intent it was started with and asks the system with
        // ACTION_GET_CONTENT. A file result makes it finish, and its result code and intent are
        // then passed back to the buyer as the answer to the picker intent.
        click(buyer, R.id.image_zhifu);
        Intent pick = nextScreen(buyer);
        assertEquals(PictureSelectActivity.class.getName(), pick.getComponent().getClassName());
        PictureSelectActivity selector = Robolectric.buildActivity(PictureSelectActivity.class, pick).setup().get();
        Intent system = shadowOf(selector).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, system.getAction());
        File picture = File.createTempFile("voucher", ".png");
        picture.deleteOnExit();
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        shadowOf(selector).receiveResult(system, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertTrue(selector.isFinishing());
        shadowOf(buyer).receiveResult(pick, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        // The upload is asynchronous, so the test waits for its toast before paying.
        waitFor("uploaded", () -> toasted("上传成功"));
        click(buyer, R.id.bt_ok);
        waitFor("paid", () -> toasted("付款成功，请等待卖家确认收款") && buyer.isFinishing());
        // Reopened, the buyer waits for the seller: there is no confirm button, the report button
        // shows, and the voucher now points under the server's files/ path.
        OrdermaiDetialsActivity waiting = details(orders, "B20240018", OrdermaiDetialsActivity.class);
        assertEquals("等待卖家确认收款", text(waiting, R.id.tv_title));
        assertEquals("秒后自动确认收款", countdown(waiting)[1]);
        assertEquals(View.GONE, waiting.findViewById(R.id.bt_ok).getVisibility());
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.bt_report).getVisibility());
        click(waiting, R.id.image_zhifu);
        String voucher = nextScreen(waiting).getStringExtra("image");
        assertTrue(voucher, voucher.startsWith(server.url() + "files/"));

        // The token is emptied so that trading() can sign in the seller member next.
        SharedPrefrenceUtils.saveString(RuntimeEnvironment.getApplication(), "token", "");
        // The seller sees a confirm button, a 5x-minute auto-confirm countdown and the same
        // voucher URL the buyer uploaded.
        OrderpayDetialsActivity seller = details(myOrders(trading("13800000007")), "B20240018", OrderpayDetialsActivity.class);
        assertEquals(View.VISIBLE, seller.findViewById(R.id.bt_ok).getVisibility());
        assertTrue(text(seller, R.id.tv_daojishi), text(seller, R.id.tv_daojishi).matches("0小时5\\d分钟\\d+秒后自动确认收款"));
        click(seller, R.id.image_zhifu);
        assertEquals(voucher, nextScreen(seller).getStringExtra("image"));
    }
}
