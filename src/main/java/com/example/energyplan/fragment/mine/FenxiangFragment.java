/*
 * Shows the user's share page: when the view is set up it asks for storage permission if write
 * access is missing, and it sends request 24 for data. onResponse reads the reply as a
 * FenxiangBean. A reply with code "1" loads the QR code image, sets the invite-code label and
 * stores the values that the click handler later reads. So the copy buttons put the invite code or
 * share link on the clipboard only after such a reply. The save button captures the screen with
 * its status bar, writes it as a JPEG under DCIM/Camera and registers it with MediaStore.
 * FenxiangFragment_ViewBinding fills the view fields and routes clicks to onViewClicked.
 */
package com.example.energyplan.fragment.mine;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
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

public class FenxiangFragment extends BaseMvpFragment<HomeModel> {

    /**
     * Filled by FenxiangFragment_ViewBinding from the layout; tv_copy, tv_copylianjie and
     * tv_bcimage are also the views whose clicks reach onViewClicked.
     */
    ImageView im_erweima;
    TextView tv_yaoqinma;
    TextView tv_copy;
    TextView tv_copylianjie;
    TextView tv_bcimage;

    /**
     * lianjie holds the share URL and image the QR code URL, both taken from the last reply with
     * code "1"; yqm below holds that reply's invite code.
     */
    private String lianjie, image;
    private String yqm;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_fenxiang;
    }


    @Override
    public void initView() {
        // Asking here lets the user grant storage access before the save button is pressed.
        verifyStoragePermissions(getActivity());
    }


    @Override
    public void initData() {
        // The reply to request 24 comes back through onResponse, which reads it as a FenxiangBean.
        mPresenter.getData(24);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public HomeModel getModel() {
        return new HomeModel();
    }

    private void copy(String string) {
        // Before the share data arrives there is nothing to copy.
        if (string == null) {
            return;
        }
        // Puts the text on the system clipboard as plain text with no label, replacing whatever
        // was there, and then confirms with a short toast.
        ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(null, string);
        clipboardManager.setPrimaryClip(clipData);
        ToastUtils.showShort("复制成功");
    }

    @Override
    public void onResponse(int type, Object[] results) {
        // results[0] is always cast to FenxiangBean. Code "1" means success; any other code is
        // handed to MyUtils.setStatus and the fields are left unchanged.
        FenxiangBean inviteInfoBean = (FenxiangBean) results[0];
        if (inviteInfoBean.getCode().equals("1")) {
            // The QR code is center-cropped and then passed through GlideRoundTransform. If
            // loading fails, the zwtmoren image is shown instead. Glide.with(this) ties the load
            // to this fragment's lifecycle.
            Glide.with(this)
                    .load(inviteInfoBean.getData().getQrCodeUrl())
                    .transform(new CenterCrop(), new GlideRoundTransform(getActivity(), 5))
                    .error(R.mipmap.zwtmoren).into(im_erweima);


            tv_yaoqinma.setText("邀请码" + inviteInfoBean.getData().getInviteCode());
            // lianjie, yqm and image stay null until a response with code "1" arrives, so copying
            // before then does nothing.
            lianjie = inviteInfoBean.getData().getShareUrl();
            yqm=inviteInfoBean.getData().getInviteCode();
            image=inviteInfoBean.getData().getQrCodeUrl();
        } else {
            MyUtils.setStatus(getActivity(), inviteInfoBean.getCode());
        }

    }

    @Override
    public void onError(int type, Throwable e) {

    }


    /**
     * Each of the three ids arrives through the debounced listeners set in
     * FenxiangFragment_ViewBinding. Any other id falls through the switch with no effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_copy:
                copy(yqm);
                break;
            case R.id.tv_copylianjie:
                copy(lianjie);
                break;
            case R.id.tv_bcimage:
                // requestPermissions only shows a dialog and returns, so the capture and save
                // below run at once, before any answer is given.
                verifyStoragePermissions(getActivity());
                Bitmap bitmap = ScreenUtils.captureWithStatusBar(getActivity());
                saveImageToGallery(bitmap);
                break;
        }
    }

    /**
     * Request code 1 tags the single dialog in which verifyStoragePermissions asks for both the
     * read and the write permission.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Checks only the write permission, but when it is missing it requests read and write
     * together. Any exception thrown here is printed and swallowed, so the caller goes on
     * regardless.
     */
    public static void verifyStoragePermissions(Activity activity) {
        try {
            //检测是否有写的权限
            int permission = ActivityCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // 没有写的权限，去申请写的权限，会弹出对话框
                ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //保存方法
    public void saveFile(Bitmap bitmap) throws IOException {

        File appDir = new File(Environment.getExternalStorageDirectory().getPath());
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // A random UUID name means repeated saves do not overwrite each other. The JPEG is written
        // at quality 80, and try-with-resources closes the stream. Any IOException propagates to
        // the caller, and the success toast is then skipped.
        String fileName = UUID.randomUUID().toString() + ".jpg";
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + fileName);
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            bos.flush();
        }
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));

        ToastUtils.showShort("保存图片成功");

    }

    /**
     * Writes the bitmap to a file and adds it to MediaStore, showing a failure toast and stopping
     * if the write throws.
     */
    public void saveImageToGallery(Bitmap bmp) {
        // The name is the current time in milliseconds, and the file goes straight into
        // DCIM/Camera, so at 1700000000000 it is .../DCIM/Camera/1700000000000.jpg.
        String fileName = System.currentTimeMillis() + ".jpg";
        File path = new File(Environment.getExternalStorageDirectory(), "/DCIM/Camera/" + fileName);
        File appDir = path.getParentFile();
        File file = null;
        // mkdirs returns true only when it creates the folder, so isDirectory covers the case
        // where DCIM/Camera already exists.
        if (appDir.mkdirs() || appDir.isDirectory()) {
            file = new File(appDir, fileName);
        }
        // the directory could not be created, e.g. storage permission not granted yet
        if (file == null) {
            return;
        }
        // Quality 100 keeps the most JPEG detail; try-with-resources closes fos on the success
        // path and on both catch paths.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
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
            // A failed write above returns before this insert. The toast shows only if
            // insertImage does not throw FileNotFoundException.
            MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), file.getAbsolutePath(), fileName, null);
            ToastUtils.showShort("保存图片成功");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }


}
