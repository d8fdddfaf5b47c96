package com.bigkoo.convenientbanner.listener;

/**
 * Stand-in for ConvenientBanner 2.0.5's OnItemClickListener: a tap on the page of the given data
 * position.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
