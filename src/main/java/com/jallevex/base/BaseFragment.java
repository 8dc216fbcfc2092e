package com.jallevex.base;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of the content fragments, so they can open further fragments in their tab with start().
 */
public class BaseFragment extends SupportFragment {
}
