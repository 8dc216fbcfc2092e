/*
 * Drop-down with two sort choices, time and hot, that routes taps to a PopClickListener by view
 * id. The popup is its own click handler. A tap notifies the listener but does not close the
 * window, so the caller uses dismiss. Each close calls the dismiss listener only when one has been
 * set.
 */
package com.jallevex.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jallevex.R;

import java.util.List;

/**
 * 岗位 热度 时间
 */

public class PostPopup implements View.OnClickListener {

    public PopDismissListener mPopDismissListener;
    public PopClickListener mPopItemClickListener;
    private Context mContext;
    private TextView tv_screen_hot;
    private TextView tv_screen_time;
    private PopupWindow mPopupWindow;
    private View mPopContentView;


    public PostPopup(Context context, List<String> list) {
        mContext = context;

        mPopContentView = LayoutInflater.from(mContext).inflate(R.layout.pop_post, null);
        tv_screen_time = mPopContentView.findViewById(R.id.tv_screen_time);
        tv_screen_hot = mPopContentView.findViewById(R.id.tv_screen_hot);

        tv_screen_time.setOnClickListener(this);
        tv_screen_hot.setOnClickListener(this);
        // Both dimensions wrap the inflated layout.
        mPopupWindow = new PopupWindow(mPopContentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        //当PopupWindow消失时执行
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The null check lets the popup close before a dismiss listener is registered.
                if (mPopDismissListener != null) {
                    mPopDismissListener.popDismiss();
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Ids other than the two choices fall to default and do nothing, and a missing item
        // listener also turns taps into no-ops.
        switch (v.getId()) {
            case R.id.tv_screen_time://时间
                if (mPopItemClickListener != null) {
                    mPopItemClickListener.timeClick();
                }
                break;
            case R.id.tv_screen_hot:  //热度
                if (mPopItemClickListener != null) {
                    mPopItemClickListener.hotClick();
                }
                break;
            default:
                break;
        }
    }

    public void show(View view) {
        // Placed 10 pixels below the anchor's bottom-left corner.
        mPopupWindow.showAsDropDown(view, 0, 10);
    }

    public void dismiss() {
        // Closing here goes through the window's dismiss callback, so the dismiss listener is
        // notified as well.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    public void setPopDismissListener(PopDismissListener popDismissListener) {
        mPopDismissListener = popDismissListener;
    }

    public void setPopItemClickListener(PopClickListener popItemClickListener) {
        this.mPopItemClickListener = popItemClickListener;
    }

    public interface PopDismissListener {
        void popDismiss();
    }


    /**
     * timeClick and hotClick each fire for exactly one text view, matched by id in onClick.
     */
    public interface PopClickListener {
         void timeClick();
         void hotClick();

    }
}
