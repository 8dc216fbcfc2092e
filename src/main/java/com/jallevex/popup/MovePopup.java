/*
 * Small drop-down menu with three text actions whose taps are routed to a PopClickListener. The
 * class itself handles clicks for all three views and tells them apart by view id. A tap only
 * notifies the listener and leaves the window open, so the caller closes it through dismiss. Each
 * close notifies the dismiss listener when one is set.
 */
package com.jallevex.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jallevex.R;
import com.jallevex.util.DensityUtil;

import java.util.List;

/**
 * pop_move.xml 简历预览、上传、删除
 */

public class MovePopup implements View.OnClickListener {

    public PopDismissListener mPopDismissListener;
    public PopClickListener mPopItemClickListener;
    private Context mContext;
    private TextView tv_preview;
    private TextView tv_upload_resume;
    private TextView tv_delete_resume;
    private PopupWindow mPopupWindow;
    private View mPopContentView;


    public MovePopup(Context context, List<String> list) {
        mContext = context;

        mPopContentView = LayoutInflater.from(mContext).inflate(R.layout.pop_move, null);
        tv_preview = mPopContentView.findViewById(R.id.tv_preview);
        tv_upload_resume = mPopContentView.findViewById(R.id.tv_upload_resume);
        tv_delete_resume = mPopContentView.findViewById(R.id.tv_delete_resume);
        tv_delete_resume.setOnClickListener(this);
        tv_preview.setOnClickListener(this);
        tv_upload_resume.setOnClickListener(this);
        // The width comes from DensityUtil.dp2px for 110, and the height wraps the content.
        mPopupWindow = new PopupWindow(mPopContentView, DensityUtil.dp2px(mContext,110), ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        //当PopupWindow消失时执行
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Guarded, so the popup can be closed before any dismiss listener is registered.
                if (mPopDismissListener != null) {
                    mPopDismissListener.popDismiss();
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Each case checks the listener for null, so taps before setPopItemClickListener do
        // nothing.
        switch (v.getId()) {
            case R.id.tv_preview://简历预览
                if (mPopItemClickListener != null) {
                    mPopItemClickListener.previewClick();
                }
                break;
            case R.id.tv_upload_resume:  //上传简历
                if (mPopItemClickListener != null) {
                    mPopItemClickListener.uploadResumeClick();
                }
                break;
            case R.id.tv_delete_resume:  //删除简历
                if (mPopItemClickListener != null) {
                    mPopItemClickListener.deleteResumeClick();
                }
                break;
            default:
                break;
        }
    }

    public void show(View view) {
        // The horizontal offset is half the anchor's width minus 170 pixels. For example, a 200 px
        // wide anchor gives 100 - 170 = -70, which moves the window 70 px left of the anchor's
        // left edge.
        mPopupWindow.showAsDropDown(view, view.getWidth() / 2 - 170, 0);
    }

    /**
     * Only closes the window; the dismiss listener is then notified through the window's own
     * dismiss callback.
     */
    public void dismiss() {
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
     * One callback per menu entry, chosen solely by the tapped view's id in onClick.
     */
    public interface PopClickListener {
         void uploadResumeClick();
         void previewClick();
         void deleteResumeClick();
    }
}
