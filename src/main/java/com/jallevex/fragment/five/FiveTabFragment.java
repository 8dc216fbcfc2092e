/*
 * Tab fragment that inflates a container layout and, on its first lazy initialization, loads
 * CarTalentsFragment as the root child inside fl_first_container. While visible, it reports a page
 * named 首页 to Umeng analytics.
 */
package com.jallevex.fragment.five;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jallevex.R;
import com.jallevex.base.BaseMainFragment;
import com.umeng.analytics.MobclickAgent;

public class FiveTabFragment extends BaseMainFragment {

    /**
     * The arguments are an empty Bundle, so the fragment carries no parameters.
     */
    public static FiveTabFragment newInstance() {
        Bundle args = new Bundle();
        FiveTabFragment fragment = new FiveTabFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_first_tab, container, false);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // 这里可以做网络请求或者需要的数据刷新操作
        loadRootFragment(R.id.fl_first_container,CarTalentsFragment.newInstance());
    }
    @Override
    public void onResume() {
        super.onResume();
        //友盟统计页面
        MobclickAgent.onPageStart("首页");
    }
    @Override
    public void onPause() {
        super.onPause();
        // Ends the page with the same name passed to onPageStart in onResume, so each resume and
        // pause pair is counted as one page visit.
        MobclickAgent.onPageEnd("首页");
    }
}
