package com.qualerel.vidz.adapter;

/**
 * The parameter named position receives an item id from both movie adapters. The unlike and like
 * counts arrive as strings.
 */
public interface PositionViewClickListener {
    void ImageViewListClicked(String imageUrlList, int position, String description, String unlike, String like);
}
