/*
 * Callback that receives a FlowTagLayout's list of selected positions.
 */
package com.jallevex.flowtag;

import java.util.List;

public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
