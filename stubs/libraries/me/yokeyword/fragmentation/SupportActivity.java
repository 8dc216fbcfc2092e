// Stand-in for Fragmentation's SupportActivity, which no registry serves: tab fragments on the support FragmentManager, back pops the shown tab's stack, written from this app's calls.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;
import me.yokeyword.fragmentation.helper.FragmentLifecycleCallbacks;

public class SupportActivity extends AppCompatActivity {

    private final List<FragmentLifecycleCallbacks> mCallbacks = new ArrayList<>();

    /** Adds all fragments (tagged with their class name) and shows only the one at showPosition. */
    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... fragments) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            ft.add(containerId, fragments[i], fragments[i].getClass().getName());
            if (i != showPosition) ft.hide(fragments[i]);
        }
        ft.commit();
    }

    @SuppressWarnings("unchecked")
    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        return (T) getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
    }

    public void showHideFragment(SupportFragment showFragment, SupportFragment hideFragment) {
        if (showFragment == hideFragment) return;
        getSupportFragmentManager().beginTransaction().show(showFragment).hide(hideFragment).commit();
    }

    public void registerFragmentLifecycleCallbacks(FragmentLifecycleCallbacks callbacks) {
        mCallbacks.add(callbacks);
    }

    void dispatchSupportVisible(SupportFragment fragment) {
        for (FragmentLifecycleCallbacks callbacks : mCallbacks) callbacks.onFragmentSupportVisible(fragment);
    }

    protected FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }

    /** Pops the shown tab's own stack first; only with nothing to pop goes on to onBackPressedSupport. */
    @Override
    public void onBackPressed() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SupportFragment && fragment.isVisible()) {
                FragmentManager child = fragment.getChildFragmentManager();
                if (child.getBackStackEntryCount() > 1) {
                    child.popBackStack();
                    return;
                }
            }
        }
        onBackPressedSupport();
    }

    public void onBackPressedSupport() {
        super.onBackPressed();
    }
}
