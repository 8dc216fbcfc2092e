// Stand-in for Fragmentation's lifecycle callbacks, which no registry serves: told when a SupportFragment becomes visible, written from this app's calls.
package me.yokeyword.fragmentation.helper;

import me.yokeyword.fragmentation.SupportFragment;

public class FragmentLifecycleCallbacks {

    public void onFragmentSupportVisible(SupportFragment fragment) {
    }
}
