/*
 * Fetches the list of other apps once, from onCreate, and shows it in a one-column grid. GetApps
 * first checks connectivity, then queues an asynchronous request that carries only app_id. The
 * reply's app list becomes the adapter's data. This activity is passed to the adapter both as
 * context and as click listener, so a tapped icon comes back through ImageViewListClicked as an
 * app link. No connection, a false status or a failed call each end in a dialog instead of a list,
 * and back restarts MainActivity instead of popping the stack.
 */
package com.qualerel.vidz;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.qualerel.vidz.adapter.ImageViewClickListener;
import com.qualerel.vidz.adapter.MoreAppRecyclerViewAdapter;
import com.qualerel.vidz.pojo.App;
import com.qualerel.vidz.pojo.ExampleApp;
import com.qualerel.vidz.utils.ApiHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the maker's other apps; a tapped icon opens that app's link.
 */
public class MoreAppActivity extends MainActivity implements ImageViewClickListener {
    RecyclerView recyclerView;
    /**
     * Replaced wholesale by the reply's list rather than filled in place, so a new adapter is
     * built each time a reply is accepted.
     */
    List<App> appList = new ArrayList<>();
    MoreAppRecyclerViewAdapter recyclerViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        recyclerView = findViewById(R.id.recycler_view);
        // A span count of 1 makes the grid a single column, one app per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
        GetApps();
    }

    /**
     * Only app_id goes to the server; this list needs no device id.
     */
    private Map<String, String> passParameterApps() {
        Map<String, String> params = new HashMap<>();
        params.put("app_id", "6");
        Log.e("Map", params.toString());
        return params;
    }

    private void GetApps() {
        if (isInternetAvailable(this)) {
            // The callback runs later on the main thread, after onCreate has returned. ApiHandler
            // may swap this base URL's host for the vidz.server property while keeping its path.
            ApiHandler.getApiService("https://videos.example/general_app/api/").RegistrationMoreApp(passParameterApps()).enqueue(new Callback<ExampleApp>() {
                @Override
                public void onResponse(Call<ExampleApp> call, Response<ExampleApp> response) {
                    Log.e("Response :", "" + response.message());
                    // A screen that has been left shows nothing.
                    if (isFinishing()) {
                        return;
                    }
                    // status is a Boolean, so Boolean.TRUE prints as "true" and passes. A 200
                    // reply whose status is false falls through to the dialog like any other HTTP
                    // code.
                    if (response.code() == 200 && response.body().getStatus().toString().equals("true")) {
                        appList = response.body().getContent();
                        recyclerViewAdapter = new MoreAppRecyclerViewAdapter(appList, MoreAppActivity.this, MoreAppActivity.this);
                        recyclerView.setAdapter(recyclerViewAdapter);
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MoreAppActivity.this);
                        builder.setMessage("Something went wrong");
                        builder.show();
                    }
                }

                @Override
                public void onFailure(Call<ExampleApp> call, Throwable t) {
                    if (!isFinishing()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MoreAppActivity.this);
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

    @Override
    public void ImageViewListClicked(String appLink) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appLink)));
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(MoreAppActivity.this, MainActivity.class));
        finish();
    }
}
