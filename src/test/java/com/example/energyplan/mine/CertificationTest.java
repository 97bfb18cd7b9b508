package com.example.energyplan.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.example.energyplan.MainActivity;
import com.example.energyplan.R;
import com.example.energyplan.me.CertificationActivity;
import com.wildma.pictureselector.PictureSelectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CertificationTest extends MineTabBase {

    /** 13800000005: Alipay bound, not verified yet; its real-name fee is unpaid until a test says so. */
    private static final String PHONE = "13800000005";

    /** Opens the screen from the mine tab, waits for the status, and grants what it asks for. */
    private static CertificationActivity open() {
        MainActivity main = login(PHONE, "123456");
        tap(mineTab(main), R.id.tv_smrz);
        Intent intent = startedOf(main, CertificationActivity.class);
        assertNotNull(intent);
        CertificationActivity cert = (CertificationActivity) start(intent);
        waitFor("status", () -> text(cert, R.id.tv_suijima).matches("随机码  \\d{6}"));
        shadowOf(cert.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return cert;
    }

    /** Taps a photo slot and answers the system picker the stand-in opens with a picture file. */
    private static void pick(CertificationActivity cert, int slot, File picture) {
        ShadowToast.reset();
        click(cert, slot);
        ShadowActivity.IntentForResult select = shadowOf(cert).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(PictureSelectActivity.class, select.intent).setup().get();
        ShadowActivity.IntentForResult system = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, system.intent.getAction());
        shadowOf(picker).receiveResult(system.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertTrue(picker.isFinishing());
        shadowOf(cert).receiveResult(select.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor("upload", () -> toasted("上传成功"));
    }

    @Test
    public void photosUploadedThenFaceCheckVerifiesAndLocks() throws Exception {
        server.setRealNameFeePaid(PHONE, true);
        CertificationActivity cert = open();
        assertEquals("去认证", text(cert, R.id.tv_zfsc));
        assertEquals(View.INVISIBLE, cert.findViewById(R.id.lin).getVisibility());
        assertEquals("", text(cert, R.id.et_name));

        File picture = new File(cert.getCacheDir(), "id.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        for (int slot : new int[]{R.id.im_smrzzm, R.id.im_smrzfm, R.id.im_smrzsc}) {
            pick(cert, slot, picture);
        }

        click(cert, R.id.tv_zfsc);
        assertTrue(toasted("请输入真实姓名"));
        type(cert, R.id.et_name, "钱七");
        click(cert, R.id.tv_zfsc);
        assertTrue(toasted("请输入真实身份证号码"));
        type(cert, R.id.et_sfznum, "1101011995");
        click(cert, R.id.tv_zfsc);
        waitFor("ID refused", () -> toasted("身份证号格式错误"));

        type(cert, R.id.et_sfznum, "110101199505055678");
        click(cert, R.id.tv_zfsc);
        waitFor("verified", () -> cert.findViewById(R.id.rela_submit).getVisibility() == View.GONE);
        assertTrue(toasted("认证成功"));
        assertEquals("钱七", text(cert, R.id.tv_sfmz));
        assertEquals("110101199505055678", text(cert, R.id.tv_sfzh));
        assertFalse(cert.findViewById(R.id.et_name).isEnabled());
        assertFalse(cert.findViewById(R.id.im_smrzzm).isEnabled());
        // the three photos came back from the server, not the placeholder of a missing one
        for (int slot : new int[]{R.id.im_smrzzm, R.id.im_smrzfm, R.id.im_smrzsc}) {
            ImageView photo = cert.findViewById(slot);
            waitFor("photo", () -> photo.getDrawable() != null);
            assertNotEquals(R.mipmap.zwtmoren, shadowOf(photo.getDrawable()).getCreatedFromResId());
        }
    }

    /**
     * Fee unpaid: the submit hands the server's payInfo to the real PayTask.payV2, which does not
     * pay here, so the app shows 支付失败 and never starts the face check.
     */
    @Test
    public void unpaidFeeGoesToPayTaskWhichDoesNotPay() throws Exception {
        CertificationActivity cert = open();
        assertEquals("支付并认证", text(cert, R.id.tv_zfsc));
        assertEquals(View.VISIBLE, cert.findViewById(R.id.lin).getVisibility());
        type(cert, R.id.et_name, "钱七");
        type(cert, R.id.et_sfznum, "110101199505055678");
        click(cert, R.id.tv_zfsc);
        waitLong("pay answer", () -> toasted("支付失败"));
        assertTrue(toasted("提交成功"));
        String answer = ShadowLog.getLogsForTag("msp").get(0).msg;
        System.out.println("PayTask.payV2 answered " + answer);
        assertFalse(answer.contains("resultStatus=9000"));
        idle();
        assertFalse(toasted("认证成功"));
        assertEquals(View.VISIBLE, cert.findViewById(R.id.rela_submit).getVisibility());
        assertTrue(cert.findViewById(R.id.et_name).isEnabled());
    }
}
