// Stand-in for Fragmentation's SupportFragment, which no registry serves: child fragment stacks, lazy first-visible init, written from this app's calls.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

public class SupportFragment extends Fragment {

    protected FragmentActivity _mActivity;

    private boolean mSupportVisible;
    private boolean mLazyInitDone;
    private Bundle mSavedState;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = getActivity();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSavedState = savedInstanceState;
    }

    /** Runs once, the first time this fragment is really visible. */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
        super.onResume();
        updateSupportVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateSupportVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateSupportVisible();
    }

    private void updateSupportVisible() {
        Fragment parent = getParentFragment();
        boolean visible = isResumed() && !isHidden()
                && (parent == null || (parent instanceof SupportFragment ? ((SupportFragment) parent).mSupportVisible : parent.isVisible()));
        if (visible == mSupportVisible) return;
        mSupportVisible = visible;
        if (visible) {
            if (!mLazyInitDone) {
                mLazyInitDone = true;
                onLazyInitView(mSavedState);
            }
            if (getActivity() instanceof SupportActivity) ((SupportActivity) getActivity()).dispatchSupportVisible(this);
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment) ((SupportFragment) child).updateSupportVisible();
            }
        }
    }

    /** Puts the root of this fragment's own stack into containerId (kept if already restored). */
    public void loadRootFragment(int containerId, SupportFragment fragment) {
        String tag = fragment.getClass().getName();
        FragmentManager fm = getChildFragmentManager();
        if (fm.findFragmentByTag(tag) != null) return;
        fm.beginTransaction().add(containerId, fragment, tag).addToBackStack(tag).commit();
    }

    /** Shows fragment in this fragment's container, over this one; back pops it. */
    public void start(SupportFragment fragment) {
        String tag = fragment.getClass().getName();
        getFragmentManager().beginTransaction().hide(this).add(getId(), fragment, tag).addToBackStack(tag).commit();
    }

    /** Pops this fragment's own stack until an instance of fragmentClass is on top. */
    public void popToChild(Class<?> fragmentClass, boolean includeTargetFragment) {
        getChildFragmentManager().popBackStack(fragmentClass.getName(),
                includeTargetFragment ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
    }
}
