/*
 * Abstract dialog with a text field and cancel and submit buttons, built from the
 * dialog_photo_update_view layout. onCreate sets the layout and routes both buttons to this
 * dialog's onClick. Cancel dismisses the dialog, while submit calls the abstract submit, which a
 * subclass implements and which can read the typed text through getContent. Submit does not
 * dismiss, so the subclass decides when the dialog closes.
 */
package com.jallevex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jallevex.R;

public abstract class PhotoUpdateDialog extends Dialog implements View.OnClickListener{

    private Context mContext;
    private TextView dialog_update_photo_desc;
    private Button dialog_update_photo_cancel;
    private Button dialog_update_photo_submit;

    public PhotoUpdateDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;

    }

    public PhotoUpdateDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    protected PhotoUpdateDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_photo_update_view);
        initViews();
    }

    /**
     * Runs from onCreate, so the view fields stay null until the dialog has been created.
     */
    private void initViews() {

        //初始化View
        dialog_update_photo_cancel = (Button) findViewById(R.id.dialog_update_photo_cancel);
        dialog_update_photo_cancel.setOnClickListener(this);
        dialog_update_photo_submit = (Button) findViewById(R.id.dialog_update_photo_submit);
        dialog_update_photo_submit.setOnClickListener(this);
        // The view with this id is cast to EditText, so the layout must declare it as one or the
        // cast fails.
        dialog_update_photo_desc = (EditText) findViewById(R.id.dialog_update_photo_desc);
    }

    /**
     * Only works once onCreate has run, since the field is assigned there.
     */
    public String getContent(){
        return dialog_update_photo_desc.getText().toString();
    }

    @Override
    public void onClick(View view) {
        // Clicks from any other view id do nothing.
        switch (view.getId()) {
            case R.id.dialog_update_photo_cancel:
                this.dismiss();
                break;
            case R.id.dialog_update_photo_submit:
                submit();
                break;

        }
    }

    public abstract void submit();

}
