/*
 * Shows comments as one text row each, rendering each comment's text from HTML. The caller's list
 * is held directly, and getItemCount reads its size on each call, so the row count follows the
 * list once the adapter is notified.
 */
package com.qualerel.vidz.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualerel.vidz.R;
import com.qualerel.vidz.pojo.CommentLists;

import java.util.ArrayList;
import java.util.List;

public class CommentViewAdapter  extends RecyclerView.Adapter<CommentViewAdapter.ProjectViewHolder> {
    List<CommentLists> stringList = new ArrayList<>();

    public CommentViewAdapter(List<CommentLists> stringList) {
        this.stringList = stringList;
    }


    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row comes from item_comments, and false leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_comments, viewGroup, false);
        return new ProjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProjectViewHolder holder, final int position) {
        final CommentLists content = stringList.get(position);
        // Tags in the comment are rendered and entities are decoded, so "&amp;" shows as "&".
        holder.textView.setText(Html.fromHtml( content.getVcomment()));
    }

    @Override
    public int getItemCount() {
        return stringList.size();
    }

    /**
     * Holds the row's title text view, found once per inflated layout.
     */
    public static class ProjectViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public ProjectViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.title);

        }
    }
}
