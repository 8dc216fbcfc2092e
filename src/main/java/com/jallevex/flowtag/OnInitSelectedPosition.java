package com.jallevex.flowtag;

/**
 * Lets the tag layout ask whether a child position starts out selected.
 */
public interface OnInitSelectedPosition {
    /**
     * 初始化被选中的位置
     *
     * @param position child view position
     * @return true means is selected
     */
    boolean isSelectedPosition(int position);
}
