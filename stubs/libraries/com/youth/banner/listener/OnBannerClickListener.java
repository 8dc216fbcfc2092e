// Stand-in for com.youth.banner's click listener, which no registry serves: told the index of the tapped image.
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
