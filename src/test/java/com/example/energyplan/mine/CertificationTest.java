package com.example.energyplan.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.example.energyplan.MainActivity;
import com.example.energyplan.R;
import com.example.energyplan.frame.NetConfig;
import com.example.energyplan.me.CertificationActivity;
import com.sun.net.httpserver.HttpServer;
import com.wildma.pictureselector.PictureSelectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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

    /** An 8x8 picture file in the app's cache. */
    private static File picture(CertificationActivity cert) throws Exception {
        File picture = new File(cert.getCacheDir(), "id.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return picture;
    }

    /** Taps a photo slot, answers the system picker with a picture file and waits for the upload. */
    private static void pick(CertificationActivity cert, int slot, File picture) {
        choose(cert, slot, picture);
        waitFor("upload", () -> toasted("上传成功"));
    }

    /** Taps a photo slot and answers the system picker the stand-in opens with a picture file. */
    private static void choose(CertificationActivity cert, int slot, File picture) {
        ShadowToast.reset();
        click(cert, slot);
        ShadowActivity.IntentForResult select = shadowOf(cert).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(PictureSelectActivity.class, select.intent).setup().get();
        ShadowActivity.IntentForResult system = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, system.intent.getAction());
        shadowOf(picker).receiveResult(system.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertTrue(picker.isFinishing());
        shadowOf(cert).receiveResult(select.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Answers the screen's last permission request, which must be for that permission, with a grant. */
    private static void grant(CertificationActivity cert, String permission) {
        ShadowActivity.PermissionsRequest asked = shadowOf(cert).getLastRequestedPermission();
        assertEquals(permission, asked.requestedPermissions[0]);
        shadowOf(cert.getApplication()).grantPermissions(permission);
        cert.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
    }

    @Test
    public void photosUploadedThenFaceCheckVerifiesAndLocks() throws Exception {
        server.setRealNameFeePaid(PHONE, true);
        CertificationActivity cert = open();
        assertEquals("去认证", text(cert, R.id.tv_zfsc));
        assertEquals(View.INVISIBLE, cert.findViewById(R.id.lin).getVisibility());
        assertEquals("", text(cert, R.id.et_name));

        File picture = picture(cert);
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
        // a permission grant arriving now does not start the face check that the fee holds back
        ShadowActivity.PermissionsRequest asked = shadowOf(cert).getLastRequestedPermission();
        cert.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        assertFalse(toasted("认证成功"));
        assertEquals(View.VISIBLE, cert.findViewById(R.id.rela_submit).getVisibility());
        assertTrue(cert.findViewById(R.id.et_name).isEnabled());
    }

    /** Without camera and storage rights the check asks for them, and goes on as each is granted. */
    @Test
    public void faceCheckGoesOnOnceCameraAndStorageAreGranted() {
        server.setRealNameFeePaid(PHONE, true);
        CertificationActivity cert = open();
        shadowOf(cert.getApplication()).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        type(cert, R.id.et_name, "钱七");
        type(cert, R.id.et_sfznum, "110101199505055678");
        click(cert, R.id.tv_zfsc);
        waitFor("camera asked", () -> Manifest.permission.CAMERA.equals(shadowOf(cert).getLastRequestedPermission().requestedPermissions[0]));
        grant(cert, Manifest.permission.CAMERA);
        grant(cert, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        waitFor("verified", () -> cert.findViewById(R.id.rela_submit).getVisibility() == View.GONE);
        assertTrue(toasted("认证成功"));
    }

    /** An upload answered by an error page leaves the app running; a submit the network fails is said so. */
    @Test
    public void errorPageAndNetworkFailureAreNotFatalNorSilent() throws Exception {
        CertificationActivity cert = open();
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        HttpServer gateway = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        gateway.createContext("/", ex -> {
            byte[] page = "<html><body>502 Bad Gateway</body></html>".getBytes();
            ex.sendResponseHeaders(502, page.length);
            ex.getResponseBody().write(page);
            ex.close();
        });
        gateway.start();
        try {
            NetConfig.BASE_URL2 = "http://127.0.0.1:" + gateway.getAddress().getPort() + "/";
            choose(cert, R.id.im_smrzzm, picture(cert));
            waitFor("upload answer", () -> crash[0] != null || !ShadowLog.getLogsForTag("onFailure").isEmpty());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
            gateway.stop(0);
        }
        assertNull(crash[0]);

        NetConfig.BASE_URL2 = CLOSED;
        type(cert, R.id.et_name, "钱七");
        type(cert, R.id.et_sfznum, "110101199505055678");
        click(cert, R.id.tv_zfsc);
        waitFor("error shown", () -> toasted("网络错误"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
