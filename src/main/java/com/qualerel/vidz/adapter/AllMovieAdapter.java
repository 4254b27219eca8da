/*
 * Shows Content items as video thumbnails, each fetched by Glide from YouTube's image host with
 * the item's content URL as the video id. A tapped thumbnail hands the item's fields to the
 * listener given to the constructor. That listener sits in a static field, so each new
 * AllMovieAdapter replaces it for the click handlers of every existing instance.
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
import com.qualerel.vidz.MainActivity;
import com.qualerel.vidz.R;
import com.qualerel.vidz.pojo.Content;

import java.util.ArrayList;
import java.util.List;

public class AllMovieAdapter extends RecyclerView.Adapter<AllMovieAdapter.ProjectViewHolder> {
    MainActivity latestActivity;
    List<Content> stringList = new ArrayList<>();
    public static PositionViewClickListener positionViewClickListener;

    public AllMovieAdapter(List<Content> stringList, MainActivity latestActivity, PositionViewClickListener positionViewClickListener) {
        this.stringList = stringList;
        this.latestActivity = latestActivity;
        AllMovieAdapter.positionViewClickListener = positionViewClickListener;
    }


    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing false leaves attaching the row to the RecyclerView, as the RecyclerView
        // requires.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.latest_item_recyclerview, viewGroup, false);
        return new ProjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProjectViewHolder holder, final int position) {
        final Content content = stringList.get(position);
        // The content URL is placed between the fixed prefix and "/0.jpg", so it must be a bare
        // video id, not a full address.
        Glide.with(latestActivity).load("https://img.youtube.com/vi/" + content.getContentUrl() + "/0.jpg").
                into(holder.imageView);
        Log.d("url", content.getDescription());
        // The handler captures this row's item, and rebinding a recycled row sets a new handler,
        // so a tap always reports the item currently shown.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Unlike comes before like, matching the interface's parameter order.
                positionViewClickListener.ImageViewListClicked(content.getContentUrl(),
                        content.getId(), content.getDescription(),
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
     * Looks up the row's views once per inflated layout, so each bind only touches these fields.
     */
    public static class ProjectViewHolder extends RecyclerView.ViewHolder {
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
