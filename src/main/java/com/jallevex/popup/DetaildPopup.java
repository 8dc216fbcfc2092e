/*
 * Wrap-content popup around a fixed layout, with no data or item callbacks. show toggles it open
 * or closed under an anchor view, and each close reports through the dismiss listener.
 */
package com.jallevex.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.jallevex.R;

/**
 * pop_detaild.xml  详细资料
 */

public class DetaildPopup   {

    /**
     * Called without a null check when the window closes, so it must be set before show.
     */
    public PopDismissListener mPopDismissListener;
    private Context mContext;
    private PopupWindow mPopupWindow;
    private View mPopContentView;


    public DetaildPopup(Context context  ) {
        mContext = context;
        mPopContentView = LayoutInflater.from(mContext).inflate(R.layout.pop_detaild, null);


        mPopupWindow = new PopupWindow(mPopContentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(false);
        //当PopupWindow消失时执行
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPopDismissListener.popDismiss();
            }
        });


    }

    public void show(View view) {
        // A second call while the window is open closes it instead of showing it again.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            // Shown 10 pixels below the anchor's bottom-left corner.
            mPopupWindow.showAsDropDown(view, 0, 10);
        }
    }

    public void setPopDismissListener(PopDismissListener popDismissListener) {
        this.mPopDismissListener = popDismissListener;
    }

    public interface PopDismissListener {
        void popDismiss();
    }
}
