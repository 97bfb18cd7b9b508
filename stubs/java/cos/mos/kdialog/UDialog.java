/*
 * Stand-in for the kdialog library (cos.mos.kdialog), which no registry here serves: a builder
 * for a message dialog with a title and one confirm button; build() shows it.
 */
package cos.mos.kdialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class UDialog {

    /** Called on a tap of the confirm button with the button's text and the shown dialog. */
    public interface OnConfirmClickListener {
        void onClick(String text, Dialog dialog);
    }

    private final Context mContext;
    private final String mMessage;
    private String mTitle;
    private String mButton = "确定";
    private OnConfirmClickListener mConfirmClick;

    private UDialog(Context context, String message) {
        mContext = context;
        mMessage = message;
    }

    public static UDialog builder(Context context, String message) {
        return new UDialog(context, message);
    }

    public UDialog title(String title) {
        mTitle = title;
        return this;
    }

    /** Text of the confirm button (default 确定). */
    public UDialog button(String text) {
        mButton = text;
        return this;
    }

    /** Without a listener the button only closes the dialog. */
    public UDialog confirmClick(OnConfirmClickListener listener) {
        mConfirmClick = listener;
        return this;
    }

    /** Builds and shows the dialog; it closes only through its button. */
    public Dialog build() {
        final AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setTitle(mTitle)
                .setMessage(mMessage)
                .setCancelable(false)
                .setPositiveButton(mButton, null)
                .create();
        dialog.show();
        // Set after show(), when the button exists; the dialog then stays up until the listener
        // dismisses it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (mConfirmClick != null) {
                mConfirmClick.onClick(mButton, dialog);
            } else {
                dialog.dismiss();
            }
        });
        return dialog;
    }
}
