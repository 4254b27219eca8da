/*
 * Callback that receives the link of a tapped app entry.
 */
package com.qualerel.vidz.adapter;

public interface ImageViewClickListener {
    void ImageViewListClicked(String appLink);
}
