/*
 * Shows Content items for NewMovieActivity as video thumbnails, each fetched by Glide from
 * YouTube's image host with the item's content URL as the video id. A tapped thumbnail passes the
 * item's fields to the listener given to the constructor. That listener is kept in a static field
 * of this class, so the latest NewMovieAdapter's listener serves every instance.
 */
package com.qualerel.vidz.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.qualerel.vidz.NewMovieActivity;
import com.qualerel.vidz.R;
import com.qualerel.vidz.pojo.Content;

import java.util.ArrayList;
import java.util.List;

public class NewMovieAdapter extends RecyclerView.Adapter<NewMovieAdapter.ProjectViewHolder> {
    NewMovieActivity latestActivity;
    /**
     * Overwritten by the constructor, which holds the caller's list itself, so changes made to it
     * appear once the adapter is notified.
     */
    List<Content> stringList=new ArrayList<>();
    public static PositionViewClickListener positionViewClickListener;

    public NewMovieAdapter(List<Content> stringList, NewMovieActivity latestActivity, PositionViewClickListener positionViewClickListener) {
        this.stringList = stringList;
        this.latestActivity = latestActivity;
        NewMovieAdapter.positionViewClickListener = positionViewClickListener;
    }



    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.latest_item_recyclerview, viewGroup, false);
        return new ProjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProjectViewHolder holder, final int position) {
        // The position must be within the list; if the list shrinks without notifying the adapter,
        // get throws IndexOutOfBoundsException.
        final Content content  = stringList.get(position);
        Glide.with(latestActivity).load("https://img.youtube.com/vi/"+
                content.getContentUrl()+"/0.jpg").
                into(holder.imageView);
        Log.d("url",content.getDescription());
        // Only the thumbnail is clickable, and each bind replaces the handler, so a recycled row
        // reports its current item.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Unlike is passed before like.
                positionViewClickListener.ImageViewListClicked(content.getContentUrl(),
                        content.getId(),content.getDescription(),
                        String.valueOf(content.getVunlike()),
                        String.valueOf(content.getVlike()));

            }
        });


    }

    @Override
    public int getItemCount() {
        return stringList.size();
    }

    /**
     * Caches the row's view lookups, done once per inflated layout rather than on every bind.
     */
    public static class ProjectViewHolder extends RecyclerView.ViewHolder
    {
        ImageView imageView;
        CardView card_view;
        LinearLayout linearLayout;
        public ProjectViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            card_view = itemView.findViewById(R.id.card_view);
            linearLayout = itemView.findViewById(R.id.adView);
        }
    }
}
