/*
 * Shows a styled loading dialog whose text is the title passed in, with guarded show and dismiss
 * calls that skip redundant transitions.
 */
package com.jallevex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallevex.R;

public class NetLoadDialog extends Dialog {
    private ImageView mLoadingIcon;
    private TextView content;
    private String mTitle;
    private Context mContext;

    public NetLoadDialog(Context context, String Title) {
        super(context, R.style.MyDialogStyle);
        mTitle = Title;
        mContext = context;

    }

    protected NetLoadDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.txt_loading_layout);
        // This runs only after setContentView, since the tip view is looked up in the inflated
        // layout; the protected constructor leaves mTitle null.
        content = (TextView) findViewById(R.id.id_loading_tip);
        content.setText(mTitle);
    }

    public void showDialog() {
        // On API level 20 or lower nothing is shown at all; the isShowing check keeps a second
        // call from showing the dialog twice.
        if (Build.VERSION.SDK_INT > 20) {
            if (!isShowing()) {
                show();
            }
        }

    }

    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }

    }

}
