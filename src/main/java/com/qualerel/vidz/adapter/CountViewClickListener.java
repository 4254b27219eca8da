/*
 * Callback interface whose one method receives an integer count.
 */
package com.qualerel.vidz.adapter;

public interface CountViewClickListener {
    void CountViewListClicked(int count);


}
