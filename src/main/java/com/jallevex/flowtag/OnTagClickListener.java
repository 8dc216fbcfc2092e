/*
 * Callback for a click on one child view of a FlowTagLayout.
 */
package com.jallevex.flowtag;

import android.view.View;

public interface OnTagClickListener {
    void onItemClick(FlowTagLayout parent, View view, int position);
}
