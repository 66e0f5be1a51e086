// Stand-in for the banner library (not served here): told which page was clicked, counting from 1.
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
