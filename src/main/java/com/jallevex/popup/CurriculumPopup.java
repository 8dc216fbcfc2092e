/*
 * Drop-down popup that shows a list of strings in a grid and reports which cell was picked. The
 * constructor inflates the layout, builds a full-width PopupWindow and wires up the grid, and show
 * anchors the window under a view. A cell tap first passes its position to the item listener, then
 * dismisses the window, which in turn calls the dismiss listener. setData swaps in a new adapter
 * for a new list without rebuilding the window.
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

public class CurriculumPopup {

    /**
     * Neither listener is null-checked where it is called, so both must be set before the popup is
     * shown.
     */
    public PopDismissListener mPopDismissListener;
    public PopItemClickListener mPopItemClickListener;
    private Context mContext;
    private List<String> mList;
    private PopupWindow mPopupWindow;
    private View mPopContentView;

    private CurrGridViewAdapter adapter;
    private GridView gridView;

    public CurriculumPopup(Context context, List<String> list ) {
        this.mContext = context;
        this.mList = list;
        mPopContentView = LayoutInflater.from( mContext ).inflate( R.layout.pop_curriculum, null );
        // Spans the parent's width and is only as tall as the grid's content.
        mPopupWindow = new PopupWindow( mPopContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT );
        // Focusable, so the popup takes key input such as back while it is open.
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
        adapter = new CurrGridViewAdapter( mContext, mList );
        gridView.setAdapter( adapter );
        gridView.setOnItemClickListener( new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is reported before dismiss, so the item listener runs ahead of the
                // dismiss listener.
                mPopItemClickListener.onclick( position );
                mPopupWindow.dismiss();
            }
        } );

    }

    /**
     * Installs a fresh adapter and click handler on the existing grid. mPopupWindow is reused, and
     * mList keeps the constructor's list.
     */
    public void setData(List<String> list) {
        adapter = new CurrGridViewAdapter( mContext, list );
        gridView.setAdapter( adapter );
        gridView.setOnItemClickListener( new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPopItemClickListener.onclick( position );
                mPopupWindow.dismiss();
            }
        } );
    }

    public void show(View view) {
        // Placed directly below the anchor's bottom-left corner with no offset.
        mPopupWindow.showAsDropDown( view, 0, 0 );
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
