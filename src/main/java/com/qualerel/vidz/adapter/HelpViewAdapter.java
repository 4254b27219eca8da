/*
 * Shows help entries, each as a title and an answer in two text views of an item_help row. The
 * caller's list is held directly, so the rows follow it once the adapter is notified.
 */
package com.qualerel.vidz.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualerel.vidz.R;
import com.qualerel.vidz.pojo.HelpContent;

import java.util.ArrayList;
import java.util.List;

public class HelpViewAdapter  extends RecyclerView.Adapter<HelpViewAdapter.ProjectViewHolder> {
    List<HelpContent> stringList = new ArrayList<>();

    public HelpViewAdapter(List<HelpContent> stringList) {
        this.stringList = stringList;
    }


    @Override
    public ProjectViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_help, viewGroup, false);
        return new ProjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProjectViewHolder holder, final int position) {
        final HelpContent content = stringList.get(position);
        // Both title and answer pass through Html.fromHtml, so markup in the text is formatted and
        // entities such as "&lt;" show as "<".
        holder.textView.setText(Html.fromHtml( content.getTitle()));
        holder.ans.setText(Html.fromHtml( content.getAnswer()));

    }

    @Override
    public int getItemCount() {
        return stringList.size();
    }

    /**
     * Finds both text views once per inflated layout, not on every bind.
     */
    public static class ProjectViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public TextView ans;

        public ProjectViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.title);
            ans = itemView.findViewById(R.id.ans);


        }
    }
}
