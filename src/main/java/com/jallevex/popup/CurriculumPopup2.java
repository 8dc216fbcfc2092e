/*
 * Class-picking popup whose grid list is set once in the constructor and cannot be replaced later.
 * A cell tap passes its position to the item listener and then dismisses the window, which calls
 * the dismiss listener. show places the window 10 pixels below the anchor.
 */
package com.jallevex.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.jallevex.R;
import com.jallevex.adapter.CurrGridViewAdapter;

import java.util.List;

/**
 * 我的课程 选择班级的弹框
 */

public class CurriculumPopup2 {

    /**
     * Both listeners are called without a null check, so set them before showing the popup.
     */
    public PopDismissListener mPopDismissListener;
    public PopItemClickListener mPopItemClickListener;
    private Context mContext;
    private List<String> mList;
    private PopupWindow mPopupWindow;
    private View mPopContentView;

    public CurriculumPopup2(Context context, List<String> list ) {
        mContext = context;
        mList = list;
        mPopContentView = LayoutInflater.from( mContext ).inflate( R.layout.pop_curriculum, null );
        mPopupWindow = new PopupWindow( mPopContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT );
        mPopupWindow.setFocusable( true );
        mPopupWindow.setOutsideTouchable( false );
        //当PopupWindow消失时执行
        mPopupWindow.setOnDismissListener( new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPopDismissListener.popDismiss();
            }
        } );

        gridView = mPopContentView.findViewById( R.id.gd_pop_curriculum );
        CurrGridViewAdapter adapter = new CurrGridViewAdapter( mContext, mList );
        gridView.setAdapter( adapter );
        gridView.setOnItemClickListener( new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reporting before dismiss means the item listener runs before the dismiss
                // listener for the same tap.
                mPopItemClickListener.onclick( position );
                mPopupWindow.dismiss();
            }
        } );

    }
    /**
     * Declared after the constructor but still assigned there; field position in the class does
     * not limit its use inside the constructor.
     */
    private GridView gridView;

    public void show(View view) {
        // The y offset of 10 is in pixels and places the window slightly below the anchor.
        mPopupWindow.showAsDropDown( view, 0, 10 );
    }

    public void setPopDismissListener(PopDismissListener popDismissListener) {
        this.mPopDismissListener = popDismissListener;
    }

    public void setPopItemClickListener(PopItemClickListener popItemClickListener) {
        this.mPopItemClickListener = popItemClickListener;
    }

    public interface PopDismissListener {
        void popDismiss();
    }

    public interface PopItemClickListener {
        void onclick(int position);
    }
}
