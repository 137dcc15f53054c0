/*
 * Shows centered modal dialogs through DialogX's CustomDialog, each built from a layout whose
 * views are looked up by ID in onBind and filled from the caller's arguments. The titleHint
 * overloads share the message layout and differ in three ways: whether content is plain or styled
 * text, whether the cancel button can be hidden and whether the confirm label is replaced. In all
 * of them the confirm button runs the caller's click listener and then dismisses. protocol and
 * examCurrencyRule make the dialog non-cancelable, and protocol leaves dismissal to its listeners,
 * which receive the dialog.
 */
package com.fenvatec.biz_base.utils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.fenvatec.biz_base.R;
import com.fenvatec.lib_common.util.HiRes;

public class DialogUtil {
    /**
     * Callback that receives the dialog itself, letting protocol's button handlers decide whether
     * and when to dismiss it.
     */
    public interface ViewListener {
        void listener(CustomDialog dialog);
    }

    /**
     * Title-and-message dialog with both buttons left as the layout defines them.
     */
    public static void titleHint(String title, String content, View.OnClickListener listener) {
        // Alignment and the translucent black mask are chained onto the dialog that show returns.
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.custom_message_dialog) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView tvTitle = v.findViewById(R.id.tv_title);
                TextView tvMessage = v.findViewById(R.id.tv_message);
                tvTitle.setText(title);
                tvMessage.setText(content);

                // Cancel only closes the dialog; the caller is not told.
                v.findViewById(R.id.btn_cancel).setOnClickListener(v1 -> {
                    dialog.dismiss();
                });
                Button btnRight = v.findViewById(R.id.btn_right);
                // The listener runs before dismissal, so it gets the clicked button while the
                // dialog is still showing; with a null listener the button just closes the dialog.
                btnRight.setOnClickListener(v1 -> {
                    if (listener != null) {
                        listener.onClick(v1);
                    }
                    dialog.dismiss();
                });
            }
        }).setAlign(CustomDialog.ALIGN.CENTER)
                .setMaskColor(Color.parseColor("#99000000"));
    }

    /**
     * isShowCancel must be non-null because it is unboxed in onBind, and okText is applied to the
     * confirm button unconditionally.
     */
    public static void titleHint(String title,
                                 String content,
                                 Boolean isShowCancel,
                                 String okText,
                                 View.OnClickListener listener) {
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.custom_message_dialog) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView tvTitle = v.findViewById(R.id.tv_title);
                TextView tvMessage = v.findViewById(R.id.tv_message);
                tvTitle.setText(title);
                tvMessage.setText(content);

                Button btnCancel = v.findViewById(R.id.btn_cancel);
                Button btnRight = v.findViewById(R.id.btn_right);
                // GONE removes the cancel button from layout instead of only hiding it.
                btnCancel.setVisibility(isShowCancel ? View.VISIBLE : View.GONE);
                btnCancel.setOnClickListener(v1 -> {
                    dialog.dismiss();
                });
                btnRight.setText(okText);
                btnRight.setOnClickListener(v1 -> {
                    if (listener != null) {
                        listener.onClick(v1);
                    }
                    dialog.dismiss();
                });
            }
        }).setAlign(CustomDialog.ALIGN.CENTER)
                .setMaskColor(Color.parseColor("#99000000"));
    }

    /**
     * Same as the previous overload except content is a SpannableStringBuilder, so its styling
     * spans are kept in the message text.
     */
    public static void titleHint(String title,
                                 SpannableStringBuilder content,
                                 Boolean isShowCancel,
                                 String okText,
                                 View.OnClickListener listener) {
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.custom_message_dialog) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView tvTitle = v.findViewById(R.id.tv_title);
                TextView tvMessage = v.findViewById(R.id.tv_message);
                tvTitle.setText(title);
                tvMessage.setText(content);

                Button btnCancel = v.findViewById(R.id.btn_cancel);
                Button btnRight = v.findViewById(R.id.btn_right);
                btnCancel.setVisibility(isShowCancel ? View.VISIBLE : View.GONE);
                btnCancel.setOnClickListener(v1 -> {
                    dialog.dismiss();
                });
                btnRight.setText(okText);
                btnRight.setOnClickListener(v1 -> {
                    if (listener != null) {
                        listener.onClick(v1);
                    }
                    dialog.dismiss();
                });
            }
        }).setAlign(CustomDialog.ALIGN.CENTER)
                .setMaskColor(Color.parseColor("#99000000"));
    }

    /**
     * Unlike the first overload, the second argument here is the confirm label and the third the
     * message, so passing them in the other order shows each text in the wrong place.
     */
    public static void titleHint(String title,
                                 String btnRightStr,
                                 String content,
                                 View.OnClickListener listener) {
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.custom_message_dialog) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView tvTitle = v.findViewById(R.id.tv_title);
                TextView tvMessage = v.findViewById(R.id.tv_message);
                tvTitle.setText(title);
                tvMessage.setText(content);

                v.findViewById(R.id.btn_cancel).setOnClickListener(v1 -> {
                    dialog.dismiss();
                });
                Button btnRight = v.findViewById(R.id.btn_right);
                // A null or empty btnRightStr keeps the layout's own confirm text.
                if (!TextUtils.isEmpty(btnRightStr)) {
                    btnRight.setText(btnRightStr);
                }
                btnRight.setOnClickListener(v1 -> {
                    if (listener != null) {
                        listener.onClick(v1);
                    }
                    dialog.dismiss();
                });
            }
        }).setAlign(CustomDialog.ALIGN.CENTER)
                .setMaskColor(Color.parseColor("#99000000"));
    }

    /**
     * Neither button dismisses on its own; each hands the dialog to its ViewListener. Since the
     * dialog is made non-cancelable, closing it is up to those listeners, and a null listener
     * leaves its button doing nothing.
     */
    public static void protocol(String title,
                                SpannableStringBuilder spannableContent,
                                String okText,
                                String cancelText,
                                ViewListener okListener,
                                ViewListener cancelListener) {
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.custom_protocol_dialog) {

            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView dialogTitle = v.findViewById(R.id.dialog_title);
                TextView dialogContent = v.findViewById(R.id.dialog_content);
                Button btnDialogOk = v.findViewById(R.id.btn_dialog_ok);
                Button btnDialogCancel = v.findViewById(R.id.btn_dialog_cancel);

                dialogTitle.setText(title);
                dialogContent.setText(spannableContent);
                btnDialogOk.setText(okText);
                btnDialogCancel.setText(cancelText);

                // LinkMovementMethod makes clickable spans in the content react to taps; the
                // transparent background and highlight keep a tapped link from being painted with
                // the default highlight color.
                dialogContent.setMovementMethod(LinkMovementMethod.getInstance());
                dialogContent.setBackgroundColor(HiRes.getColor(R.color.trans));
                dialogContent.setHighlightColor(HiRes.getColor(R.color.trans));
                btnDialogOk.setOnClickListener(v1 -> {
                    if (okListener != null) {
                        okListener.listener(dialog);
                    }
                });
                // No dismiss here either; a cancel listener that only logs, for example, leaves
                // the dialog on screen.
                btnDialogCancel.setOnClickListener(v1 -> {
                    if (cancelListener != null) {
                        cancelListener.listener(dialog);
                    }
                });
            }
        }).setCancelable(false)
                .setAlign(CustomDialog.ALIGN.CENTER)
                .setMaskColor(Color.parseColor("#99000000"));
    }

    /**
     * isBack picks which icon is made visible, back when true and close otherwise, while the other
     * keeps its layout visibility. Both get a dismiss listener, so whichever shows closes the
     * dialog.
     */
    public static void examCurrencyRule(boolean isBack) {
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.custom_currency_rule_dialog) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                ImageView ivBack = v.findViewById(R.id.iv_back);
                ImageView ivClose = v.findViewById(R.id.iv_close);
                if (isBack) {
                    ivBack.setVisibility(View.VISIBLE);
                } else {
                    ivClose.setVisibility(View.VISIBLE);
                }

                ivBack.setOnClickListener(v1 -> {
                    dialog.dismiss();
                });
                ivClose.setOnClickListener(v1 -> {
                    dialog.dismiss();
                });
            }
        }).setCancelable(false)
                .setAlign(CustomDialog.ALIGN.CENTER)
                .setMaskColor(Color.parseColor("#99000000"));
    }
}
