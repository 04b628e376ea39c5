/*
 * Builds an AlertDialog with fixed 确定 and 取消 buttons whose clicks both go to the Builder itself,
 * which forwards them to one OnButtonClickListener. Title, content and listener are set by
 * chaining, then build creates the dialog.
 */
package cn.synenor.app.common.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class CustomDialog {

    public interface OnButtonClickListener {
        void onConfirm(Dialog dialog);

        void onCancel(Dialog dialog);
    }

    public static class Builder implements DialogInterface.OnClickListener {
        private final AlertDialog.Builder mBuilder;
        /**
         * Read only at click time, so it must be set before a button is pressed, as onClick calls
         * it directly.
         */
        private OnButtonClickListener mListener;

        public Builder(Context context) {
            mBuilder = new AlertDialog.Builder(context).setPositiveButton("确定", this).setNegativeButton("取消", this);
        }

        public Builder setTitle(String title) {
            mBuilder.setTitle(title);
            return this;
        }

        public Builder setContent(String content) {
            mBuilder.setMessage(content);
            return this;
        }

        public Builder setListener(OnButtonClickListener listener) {
            mListener = listener;
            return this;
        }

        public Dialog build() {
            return mBuilder.create();
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Only two buttons exist, so anything but the positive one is 取消.
            if (which == DialogInterface.BUTTON_POSITIVE) {
                mListener.onConfirm((Dialog) dialog);
            } else {
                mListener.onCancel((Dialog) dialog);
            }
        }
    }
}
