package com.qualerel.vidz.adapter;

/**
 * Callback that receives a single count value.
 */
public interface CoutnViewClickListener {
    void CountViewListClicked(int count);


}
