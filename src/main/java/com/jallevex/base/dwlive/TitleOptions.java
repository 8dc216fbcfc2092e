package com.jallevex.base.dwlive;

/**
 * Title bar configuration passed to TitleContract.View.setTitleOptions. No screen sets any option
 * yet.
 */
public class TitleOptions {
}
