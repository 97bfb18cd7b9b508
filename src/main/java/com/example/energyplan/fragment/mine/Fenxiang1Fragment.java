/*
 * Loads the user's invitation data with request 24 and shows the QR image and invite code. Three
 * buttons copy the invite code, copy the share link, or save a screenshot. The copy actions read
 * yqm and lianjie, which stay null until a code "1" reply arrives. Saving takes a screenshot with
 * the status bar and writes it as a JPEG under DCIM/Camera, then inserts it into MediaStore. It
 * runs only while write permission is held, and storage permission is asked for both when the view
 * is set up and on each save tap.
 */
package com.example.energyplan.fragment.mine;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.energyplan.R;
import com.example.energyplan.bean.FenxiangBean;
import com.example.energyplan.frame.BaseMvpFragment;
import com.example.energyplan.model.HomeModel;
import com.example.energyplan.utils.GlideRoundTransform;
import com.example.energyplan.utils.MyUtils;
import com.example.energyplan.utils.ScreenUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class Fenxiang1Fragment extends BaseMvpFragment<HomeModel>  {

    private static final String TAG = Fenxiang1Fragment.class.getSimpleName();
    /**
     * Both storage permissions go out in one request under REQUEST_EXTERNAL_STORAGE, though only
     * the write one is checked.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    @BindView(R.id.im_erweima)
    ImageView im_erweima;
    @BindView(R.id.tv_yaoqinma)
    TextView tv_yaoqinma;
    @BindView(R.id.tv_copy)
    TextView tv_copy;
    @BindView(R.id.tv_copylianjie)
    TextView tv_copylianjie;
    @BindView(R.id.tv_bcimage)
    TextView tv_bcimage;
    /**
     * Null until onResponse gets code "1"; a failed or erroring request leaves them null.
     */
    private String lianjie;
    private String yqm;
    private String image;

    @Override
    public HomeModel getModel() {
        return new HomeModel();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fenxiang1;
    }

    @Override
    public void initData() {
        // The only request this fragment sends; onResponse relies on that.
        mPresenter.getData(24);
    }

    @Override
    public void initView() {

        // Asked for early so the first save tap can already have permission.
        verifyStoragePermissions(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * ClipData gets a null label. yqm and lianjie are set only after a code "1" response, so
     * before that this receives null and copies nothing.
     */
    private void copy(String content) {
        if (content == null) {
            return;
        }
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText(null, content);
// 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        ToastUtils.showShort("复制成功");
    }

    @Override
    public void onError(int requestId, Throwable e) {

    }

    @Override
    public void onResponse(int requestId, Object[] results) {
        // results[0] is always read as the reply to request 24.
        FenxiangBean inviteInfoBean = (FenxiangBean) results[0];
        if (inviteInfoBean.getCode().equals("1")) {

            // The QR image is centre-cropped, then passed through GlideRoundTransform with 5. If
            // loading fails, the zwtmoren image shows instead.
            Glide.with(this).load(inviteInfoBean.getData().getQrCodeUrl()).transform(new CenterCrop(), new GlideRoundTransform(getActivity(), 5)).error(R.mipmap.zwtmoren).into(im_erweima);
            tv_yaoqinma.setText("邀请码" + inviteInfoBean.getData().getInviteCode());
            lianjie = inviteInfoBean.getData().getShareUrl();
            yqm = inviteInfoBean.getData().getInviteCode();
            image = inviteInfoBean.getData().getQrCodeUrl();
        } else {
            // Other codes go to MyUtils.setStatus, and the fields stay unset.
            MyUtils.setStatus(getActivity(), inviteInfoBean.getCode());
        }
    }

    @OnClick({R.id.tv_copy, R.id.tv_copylianjie, R.id.tv_bcimage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_copy:
                copy(yqm);
                break;
            case R.id.tv_copylianjie:
                copy(lianjie);
                break;
            case R.id.tv_bcimage:
                // The permission request is asynchronous, so the save runs only once write
                // permission is granted; until then a tap asks for it and saves nothing.
                verifyStoragePermissions(getActivity());
                if (ActivityCompat.checkSelfPermission(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                    saveImageToGallery(ScreenUtils.captureWithStatusBar(getActivity()));
                }

                break;
            default:
                break;
        }
    }

    //获取写入权限
    public static void verifyStoragePermissions(Activity activity) {
        try {
            //检测是否有写的权限
            int permission = ActivityCompat.checkSelfPermission(activity,"android.permission.WRITE_EXTERNAL_STORAGE");
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // 没有写的权限，去申请写的权限，会弹出对话框
                ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 80 to DCIM/Camera under external storage, named by a
     * random UUID so repeated saves never collide. If the file cannot be opened, the IOException
     * goes to the caller.
     */
    public void saveFile(Bitmap bm) throws IOException {

        File tmpDir = new File(Environment.getExternalStorageDirectory().getPath() );
        if (!tmpDir.exists()) {
            tmpDir.mkdir();
        }
        String fileName =UUID.randomUUID().toString() +".jpg";
        File img = new File(Environment.getExternalStorageDirectory().getPath()+"/DCIM/Camera/" +fileName);
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(img))) {
            bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            bos.flush();
        }
        Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

        scannerIntent.setData(Uri.fromFile(img));

        ToastUtils.showShort("保存图片成功");
    }


    /**
     * Names the file by the current time in milliseconds and writes it as a JPEG at quality 100.
     * It then registers the file with MediaStore. The success toast appears only after that
     * insert; every earlier failure shows the failure toast and returns.
     */
    public void saveImageToGallery(Bitmap bmp) {
        // image naming and path  to include sd card  appending name you choose for file
         final String fileName = System.currentTimeMillis() + ".jpg";
        final File file = new File(Environment.getExternalStorageDirectory(), "/DCIM/Camera/" + fileName);
        // The folder is the file's own, DCIM/Camera. For 1234.jpg: DCIM/Camera/1234.jpg.
        File appDir = file.getParentFile();
        // mkdirs also returns false when the folder already exists, so isDirectory is what
        // separates an existing folder from a failure.
        if (!appDir.mkdirs() && !appDir.isDirectory()) {
            appDir = null;
        }else {
            appDir = new File(appDir, fileName);
        }
        // the folder could not be made, e.g. storage permission not granted yet
        if (appDir == null) {
            ToastUtils.showShort("保存图片失败");
            return;
        }
        // encoding to bitmap supports PNG or JPEG
        try (FileOutputStream out = new FileOutputStream(appDir)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtils.showShort("保存图片失败");
            return;
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showShort("保存图片失败");
            return;
        }
        try {
            // fileName becomes the gallery title, with no description. A FileNotFoundException
            // here is only printed and shows no toast.
            MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), appDir.getAbsolutePath(), fileName, null);
            ToastUtils.showShort("保存图片成功");

        }catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }


}
