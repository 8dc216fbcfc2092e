/*
 * Row holder for the notice list that shows one of two sub-layouts, chosen by the state given when
 * the holder is built, not by the bound string.
 */
package com.jallevex.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jallevex.R;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class NoticeViewHolder extends BaseViewHolder<String> {

    private Context mContext;
    private RelativeLayout rl_notice_follow_layout;
    private RelativeLayout rl_notice_zan_layout;
    /**
     * Fixed at construction, so every row this holder binds shows the same sub-layout.
     */
    private int mState;

    public NoticeViewHolder(Context context, ViewGroup parent, int state) {
        super(parent, R.layout.item_notice);
        mContext = context;
        mState = state;
        rl_notice_follow_layout = $(R.id.rl_notice_follow_layout);
        rl_notice_zan_layout = $(R.id.rl_notice_zan_layout);
    }

    @Override
    public void setData(String data) {
        super.setData(data);
        // State 0 shows the zan layout and hides the follow layout; any other value, for example
        // 1, does the reverse.
        if (mState == 0) {
            rl_notice_zan_layout.setVisibility(View.VISIBLE);
            rl_notice_follow_layout.setVisibility(View.GONE);
        } else {
            rl_notice_zan_layout.setVisibility(View.GONE);
            rl_notice_follow_layout.setVisibility(View.VISIBLE);
        }


    }
}
