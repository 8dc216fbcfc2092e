package com.jallevex.base;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of the tab root fragments of MainTabActivity.
 */
public class BaseMainFragment extends SupportFragment {

    /**
     * Implemented by the host activity to switch back to the first tab.
     */
    public interface OnBackToFirstListener {
        void onBackToFirstFragment();
    }
}
