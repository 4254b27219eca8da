package com.qualerel.vidz.adapter;

/**
 * Both movie adapters pass a video's id on YouTube, its id on the server, its description, and its
 * unlike and like counts as strings.
 */
public interface PositionViewClickListener {
    void ImageViewListClicked(String videoId, int id, String description, String unlike, String like);
}
