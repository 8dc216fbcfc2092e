package com.jallevex.dialog;

/**
 * Selection dialog that EntInfoActivity declares but never creates or calls.
 */
public class CarSelectListDialog {
}
