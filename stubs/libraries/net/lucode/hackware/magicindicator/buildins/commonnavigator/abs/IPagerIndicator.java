// Stand-in for MagicIndicator's indicator contract, which no registry serves: marks the selected title view.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

public interface IPagerIndicator {

    /** target is the selected title, laid out in the indicator's coordinates; null for none. */
    void onTargetChanged(View target, int index);
}
