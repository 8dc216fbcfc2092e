/*
 * Builds a full-width sheet pinned to the bottom of the screen from dialog_action_sheet, with a
 * title, two option rows and a cancel row. Every setter returns this so calls can be chained.
 * Every method other than the constructor depends on the views and Dialog that builder() creates.
 */
package com.jallevex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.jallevex.R;

/**
 * Bottom sheet with two choices (by default shoot / pick from the album) and cancel. Call
 * builder() first; the subclass handles the two choices and dismisses the sheet itself.
 */
public abstract class ActionSheetDialog {

    private Context mContext;
    private Dialog mDialog;
    private TextView mTitle;
    private TextView mTop;
    private TextView mBottom;

    public ActionSheetDialog(Context context) {
        this.mContext = context;
    }

    /**
     * The view is inflated with a null parent, so the root's own layout params are dropped; the
     * window layout set below decides the size instead.
     */
    public ActionSheetDialog builder() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_action_sheet, null);
        mTitle = (TextView) view.findViewById(R.id.action_sheet_title);
        mTop = (TextView) view.findViewById(R.id.action_sheet_top);
        mBottom = (TextView) view.findViewById(R.id.action_sheet_bottom);
        mTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tableTopClick();
            }
        });
        mBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tableBottomClick();
            }
        });
        view.findViewById(R.id.action_sheet_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel is the only row that closes the sheet by itself. mDialog is read only at
                // click time, so creating it after this listener is fine.
                mDialog.dismiss();
            }
        });
        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        // Bottom gravity, together with a MATCH_PARENT width and WRAP_CONTENT height, makes the
        // sheet span the screen width along the bottom edge, as tall as its content.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    /**
     * Like setCanceledOnTouchOutside, setGone, setPick, setAlubm, show and dismiss, this
     * dereferences a field that builder() assigns, so builder() must have run first.
     */
    public ActionSheetDialog setCancelable(boolean cancel) {
        mDialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * Hides the "选择图片" title, for sheets that are not about pictures.
     */
    public ActionSheetDialog setGone() {
        mTitle.setVisibility(View.GONE);
        return this;
    }

    /**
     * Sets the top option's text; setAlubm sets the bottom one, and each click still goes to the
     * matching abstract method.
     */
    public ActionSheetDialog setPick(String text) {
        mTop.setText(text);
        return this;
    }

    public ActionSheetDialog setAlubm(String text) {
        mBottom.setText(text);
        return this;
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    /**
     * 上面的选项（默认：拍摄）
     */
    public abstract void tableTopClick();

    /**
     * 下面的选项（默认：从相册选择）
     */
    public abstract void tableBottomClick();
}
