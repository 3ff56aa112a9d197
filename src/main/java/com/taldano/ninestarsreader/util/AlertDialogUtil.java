/*
 * Each public method builds and shows a fresh AlertDialog through show; they differ only in fixed
 * text and in whether a cancel button exists. The listener field is read when a button is clicked,
 * not when the dialog is built, so replacing it also redirects dialogs already on screen.
 */
package com.taldano.ninestarsreader.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The app's confirm dialogs: login prompt, mobile-network download, leaving a download and a
 * pushed message. The buttons report to the OnClickDialog set last, read at click time.
 */
public class AlertDialogUtil {
    private OnClickDialog mOnClickDialog;

    public void setOnClickDialog(OnClickDialog onClickDialog) {
        mOnClickDialog = onClickDialog;
    }

    public void showDialog(Context context) {
        show(context, "请先登录，谢谢！", "登录", "取消");
    }

    public void showNetDialog(Context context) {
        show(context, "当前不是WIFI网络，是否继续下载？", "继续下载", "取消");
    }

    public void backDialog(Context context) {
        show(context, "正在下载，确定取消下载并退出吗？", "确定", "取消");
    }

    /**
     * This passes no negative label, so the dialog has one button and never calls NegativeClick.
     */
    public void messgaeDialog(Context context, String content) {
        show(context, content, "确定", null);
    }

    private void show(Context context, String message, String positive, String negative) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("提示").setMessage(message);
        builder.setPositiveButton(positive, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // With no listener set, the click only closes the dialog, because AlertDialog
                // buttons dismiss it on their own.
                if (mOnClickDialog != null) {
                    mOnClickDialog.PositiveClick();
                }
            }
        });
        if (negative != null) {
            builder.setNegativeButton(negative, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (mOnClickDialog != null) {
                        mOnClickDialog.NegativeClick();
                    }
                }
            });
        }
        builder.show();
    }

    /**
     * Both methods are called on the main thread from the button handlers.
     */
    public interface OnClickDialog {
        void PositiveClick();

        void NegativeClick();
    }
}
