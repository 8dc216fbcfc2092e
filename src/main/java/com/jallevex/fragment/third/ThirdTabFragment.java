/*
 * Tab container that inflates the shared fragment_first_tab layout and, in BaseMainFragment's
 * lazy-init callback, loads ReplayFragment as the root child of fl_first_container. newInstance
 * attaches an empty argument Bundle.
 */
package com.jallevex.fragment.third;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jallevex.R;
import com.jallevex.base.BaseMainFragment;

public class ThirdTabFragment extends BaseMainFragment {

    public static ThirdTabFragment newInstance() {
        Bundle args = new Bundle();
        ThirdTabFragment fragment = new ThirdTabFragment();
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
        // Only the loaded root child differs between this and the other tab fragments; the layout
        // and container are the same.
        loadRootFragment(R.id.fl_first_container, ReplayFragment.newInstance());
    }
}
