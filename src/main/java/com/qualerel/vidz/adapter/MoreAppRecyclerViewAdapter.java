/*
 * Lists apps, each as an icon loaded by Glide from the app's icon URL with the app's name beside
 * it. Tapping the icon passes the app's link to the ImageViewClickListener given to the
 * constructor. That listener is stored in a static field, so the most recently built adapter's
 * listener receives taps from every instance.
 */
package com.qualerel.vidz.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qualerel.vidz.MoreAppActivity;
import com.qualerel.vidz.R;
import com.qualerel.vidz.pojo.App;

import java.util.ArrayList;
import java.util.List;

public class MoreAppRecyclerViewAdapter extends RecyclerView.Adapter<MoreAppRecyclerViewAdapter.ProjectViewHolder> {
    MoreAppActivity activity;
    List<App> stringList = new ArrayList<>();
    public static ImageViewClickListener imageViewClickListener;

    public MoreAppRecyclerViewAdapter(List<App> stringList, MoreAppActivity activity, ImageViewClickListener imageViewClickListener) {
        this.stringList = stringList;
        this.activity = activity;
        MoreAppRecyclerViewAdapter.imageViewClickListener = imageViewClickListener;
    }


    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_moreapp, viewGroup, false);
        return new ProjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProjectViewHolder holder, final int position) {
        final App content = stringList.get(position);
        // Glide.with(activity) ties the load to the activity's lifecycle, so pending loads stop
        // when the activity is destroyed.
        Glide.with(activity).load(content.getAppIcon()).
                into(holder.imageView);
        Log.d("url", content.getAppLink());
        holder.appname.setText(content.getAppName());
        // Only the icon takes taps; the name and card do not. The handler captures this row's app,
        // and rebinding replaces it.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                imageViewClickListener.ImageViewListClicked(content.getAppLink());

            }
        });

    }

    @Override
    public int getItemCount() {
        return stringList.size();
    }

    /**
     * Finds the icon, name and card views once per inflated layout.
     */
    public static class ProjectViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        CardView card_view;
        TextView appname;

        public ProjectViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            appname = itemView.findViewById(R.id.appname);
            card_view = itemView.findViewById(R.id.card_view);
        }
    }
}
