/*
 * Stand-in for the PictureSelector library (com.github.wildma:PictureSelector), which no registry
 * here serves: opens the system picture picker through PictureSelectActivity and hands the picked
 * picture back to the calling Activity's onActivityResult as a PictureBean under
 * PICTURE_RESULT ("picture_result"). The picture is copied as it is; there is no cropping.
 */
package com.wildma.pictureselector;

import android.app.Activity;
import android.content.Intent;

public class PictureSelector {

    public static final int SELECT_REQUEST_CODE = 0x15;
    public static final String PICTURE_RESULT = "picture_result";

    private final Activity mActivity;
    private final int mRequestCode;

    private PictureSelector(Activity activity, int requestCode) {
        mActivity = activity;
        mRequestCode = requestCode;
    }

    /** The result comes back to activity.onActivityResult with requestCode. */
    public static PictureSelector create(Activity activity, int requestCode) {
        return new PictureSelector(activity, requestCode);
    }

    /** Opens the picker; cropEnabled is accepted for the callers and has no effect here. */
    public void selectPicture(boolean cropEnabled) {
        mActivity.startActivityForResult(new Intent(mActivity, PictureSelectActivity.class), mRequestCode);
    }
}
