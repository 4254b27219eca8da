/*
 * Loads one category of videos, chosen by the "type" extra, and lists them in a one-column grid.
 * onCreate reads the type before GetMovies runs, because passParameterType sends it together with
 * app_id and the imei_id shared through MainActivity. A 200 reply is filtered down to its
 * youtubeurl entries; any other code, a failed call or no connection ends in a dialog. A tap hands
 * the chosen video's id, text and counts to FullscreenLatestActivity and then finishes this
 * screen.
 */
package com.qualerel.vidz;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.qualerel.vidz.adapter.NewMovieAdapter;
import com.qualerel.vidz.pojo.Content;
import com.qualerel.vidz.pojo.Example;
import com.qualerel.vidz.utils.ApiHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the videos of the category that the "type" extra names, "new" or "old". A tap counts as an
 * ad click and opens the video screen, whose back returns here with the same type.
 */
public class NewMovieActivity extends MainActivity {
    /**
     * Set from the intent in onCreate. It must be in place before GetMovies builds the request and
     * before a tap forwards it.
     */
    String type = "";
    RecyclerView recyclerView;
    List<Content> contentList = new ArrayList<>();
    NewMovieAdapter recyclerViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        type = getIntent().getStringExtra("type");
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
        GetMovies();
    }

    private Map<String, String> passParameterType() {
        Map<String, String> params = new HashMap<>();
        params.put("app_id", "6");
        params.put("imei_no", imei_id);
        params.put("type", type);
        Log.e("Map", params.toString());
        return params;
    }

    private void GetMovies() {
        if (isInternetAvailable(this)) {
            ApiHandler.getApiService("https://apps.example/general_url/api/").Registration(passParameterType()).enqueue(new Callback<Example>() {
                @Override
                public void onResponse(Call<Example> call, Response<Example> response) {
                    Log.e("Response :", "" + response.message());
                    // A screen that has been left shows nothing.
                    if (isFinishing()) {
                        return;
                    }
                    // Success is judged by the HTTP code alone, since this reply type has no
                    // status field.
                    if (response.code() == 200) {
                        // Cleared first so that a second accepted reply replaces the rows instead
                        // of appending to them.
                        contentList.clear();
                        // Only the videos go into the list, as on the home screen.
                        for (Content content : response.body().getContent()) {
                            // For a reply of two image entries and two youtubeurl entries, only
                            // the two videos become rows. The comparison is exact, so any other
                            // spelling or letter case is dropped too.
                            if (content.getContentType().equals("youtubeurl")) {
                                contentList.add(content);
                            }
                        }
                        recyclerViewAdapter = new NewMovieAdapter(contentList, NewMovieActivity.this, NewMovieActivity.this);
                        recyclerView.setAdapter(recyclerViewAdapter);
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(NewMovieActivity.this);
                        builder.setMessage("Something went wrong");
                        builder.show();
                    }
                }

                @Override
                public void onFailure(Call<Example> call, Throwable t) {
                    if (!isFinishing()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(NewMovieActivity.this);
                        builder.setMessage("Something went wrong");
                        builder.show();
                    }
                }
            });
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Check your Internet Connectivity");
            builder.show();
        }
    }

    /**
     * "All" is sent empty, so the video screen's back returns to this list with "type".
     */
    @Override
    public void ImageViewListClicked(String pos, int id, String dis, String unlikes, String likes) {
        // The ad step runs on every tap, before the video screen is started.
        showAd();
        Intent fullscreen = new Intent(NewMovieActivity.this, FullscreenLatestActivity.class);
        fullscreen.putExtra("pos", pos);
        fullscreen.putExtra("All", "");
        fullscreen.putExtra("type", type);
        fullscreen.putExtra("id", id);
        fullscreen.putExtra("dis", dis);
        fullscreen.putExtra("unlikes", unlikes);
        fullscreen.putExtra("likes", likes);
        startActivity(fullscreen);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back rebuilds the home screen rather than returning to whatever launched this list.
        startActivity(new Intent(NewMovieActivity.this, MainActivity.class));
        finish();
    }
}
