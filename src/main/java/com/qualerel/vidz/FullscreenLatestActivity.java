/*
 * Plays one video chosen by the caller and lets the user like, unlike, comment on and share it,
 * with a banner and a full-screen ad around it. The starting intent's extras fill the fields, and
 * then the views, comment list, player and ads are set up in that order. Likes, unlikes and
 * comments go to the same REST service through ApiHandler; each reply either updates the counts or
 * reloads the comment list, and any failure ends in a dialog. Per-video like state is kept in
 * PreferenceHelper under keys built from the numeric id, and back navigation returns to the screen
 * named by the extras.
 */
package com.qualerel.vidz;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.qualerel.vidz.adapter.CommentViewAdapter;
import com.qualerel.vidz.pojo.CommentLists;
import com.qualerel.vidz.pojo.DoComment;
import com.qualerel.vidz.pojo.ExampleCommentList;
import com.qualerel.vidz.pojo.Example_Like;
import com.qualerel.vidz.utils.ApiHandler;
import com.qualerel.vidz.utils.PreferenceHelper;
import com.pierfrancescosoffritti.youtubeplayer.player.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerInitListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FullscreenLatestActivity extends MainActivity {
    /**
     * Video key passed to the player and appended to the shared watch link.
     */
    String videoId = "";
    String type = "";
    /**
     * Back-navigation marker: the value "All" sends back to MainActivity, and anything else sends
     * back to NewMovieActivity with type.
     */
    String All = "";
    /**
     * Numeric id sent to the server as url_id and used to build the like-state preference keys; it
     * stays 0 when the extras lack it.
     */
    int id = 0;
    String dis = "";
    /**
     * Starting counts as shown text; after a like request, the labels show the server's counts
     * held in updatedLike and updatedunLike instead.
     */
    String likes = "";
    String unlikes = "";
    String updatedLike = "";
    String updatedunLike = "";
    /**
     * Set to "1" for like or "0" for unlike in onClick, just before GetLikes sends it as is_like.
     */
    String likevalue = "";
    /**
     * Text of the comment being submitted, read from adcomment when submit is tapped.
     */
    String docomments;

    TextView Discription;
    TextView unliketxt;
    TextView liketxt;
    ImageView like, unlike, share, submit;

    YouTubePlayerView youtube_player_view;
    RecyclerView recyclerView;
    AdRequest adRequest;
    RecyclerView.LayoutManager recyclerViewLayoutManager;
    /**
     * Starts empty and is only replaced together with recyclerViewAdapter, so a non-empty list
     * means an adapter already exists.
     */
    List<CommentLists> contentList = new ArrayList<>();
    CommentViewAdapter recyclerViewAdapter;
    EditText adcomment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen window flag is set before the layout is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_fullscreen_latest);
        initview_latestactivity();
    }

    public void initview_latestactivity() {

        // Without extras nothing below runs, so no views, listeners, player or ads are set up.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            videoId = bundle.getString("pos");
            type = bundle.getString("type");
            All = bundle.getString("All");
            id = bundle.getInt("id");
            dis = bundle.getString("dis");
            likes = bundle.getString("likes");
            unlikes = bundle.getString("unlikes");
            Log.e("code", videoId);
            // Views and player come first and ads second; the player's ready callback later uses
            // mAdView and adRequest, which initadview2 assigns.
            initviewvideo();
            initadview2();

        }


    }


    public void initviewvideo() {

        Discription = findViewById(R.id.dis);
        unliketxt = findViewById(R.id.unliketxt);
        liketxt = findViewById(R.id.liketxt);
        adcomment = findViewById(R.id.adcomments);
        like = findViewById(R.id.like);
        unlike = findViewById(R.id.unlike);
        share = findViewById(R.id.share);
        submit = findViewById(R.id.submit);

        // The description is parsed as HTML, so tags in dis are rendered rather than shown as
        // text.
        Discription.setText(Html.fromHtml(dis));
        liketxt.setText(likes);
        unliketxt.setText(unlikes);


        recyclerView = findViewById(R.id.recycler_view);
        // A one-column grid, which lays the comments out as a vertical list.
        recyclerViewLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);
        // Comments are requested as soon as the list view exists; the adapter is attached only
        // when the reply arrives.
        GetComments();

        youtube_player_view = findViewById(R.id.youtube_player_view);
        // Once the player reports ready, it loads videoId from 0 seconds and sends the stored
        // banner request again.
        youtube_player_view.initialize(new YouTubePlayerInitListener() {
            @Override
            public void onInitSuccess(final YouTubePlayer initializedYouTubePlayer) {
                initializedYouTubePlayer.addListener(new AbstractYouTubePlayerListener() {
                    @Override
                    public void onReady() {
                        initializedYouTubePlayer.loadVideo(videoId, 0);
                        mAdView.loadAd(adRequest);
                    }
                });
            }
        }, true);

        // The player's own YouTube button is hidden, but its full-screen button is kept, and its
        // events are handled below.
        youtube_player_view.getPlayerUIController().showYouTubeButton(false);
        youtube_player_view.getPlayerUIController().showFullscreenButton(true);
        // Entering full screen locks the activity to landscape and leaving it locks it to
        // portrait, so orientation follows the player.
        youtube_player_view.addFullScreenListener(new YouTubePlayerFullScreenListener() {
            @Override
            public void onYouTubePlayerEnterFullScreen() {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

            @Override
            public void onYouTubePlayerExitFullScreen() {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });

        // All four buttons route to onClick, which switches on the view id.
        submit.setOnClickListener(this);
        like.setOnClickListener(this);
        unlike.setOnClickListener(this);
        share.setOnClickListener(this);

        // The like and unlike keys end with the video id, so each video keeps its own state.
        if (PreferenceHelper.getBoolean("islike" + id, false)) {
            like.setImageDrawable(getResources().getDrawable(R.drawable.like));
        } else {
            like.setImageDrawable(getResources().getDrawable(R.drawable.likedefault));
        }
        // A missing key reads as false, so a video never rated shows both default icons; onClick
        // keeps at most one of the two keys set.
        if (PreferenceHelper.getBoolean("isunlike" + id, false)) {
            unlike.setImageDrawable(getResources().getDrawable(R.drawable.unlike));
        } else {
            unlike.setImageDrawable(getResources().getDrawable(R.drawable.unlikeddefault));
        }


    }

    /**
     * Builds the banner in code inside the adView container and prepares the full-screen ad with
     * fullscreen_id2; adRequest is kept in a field so the player callback can reuse it.
     */
    public void initadview2() {
        MobileAds.initialize(this,
                "ca-app-pub-0000000000000000~0000000000");
        mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(banner_id1);
        linearLayout = findViewById(R.id.adView);
        linearLayout.addView(mAdView);
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The container's visibility depends on connectivity at this moment only; the banner load
        // is requested either way.
        if (isInternetAvailable(this)) {
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
        }
        //////////// fullscreen id ///////////////////////////

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(fullscreen_id2);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // On a failed load or after the ad closes, the inherited timer restarts with click_time
        // and the inherited count resets to 0; a close is followed by a new load, since each
        // loaded interstitial is shown once.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                starttimer(Integer.valueOf(click_time));
                count = 0;
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
                starttimer(Integer.valueOf(click_time));
                count = 0;

                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    /**
     * Builds the form fields for posting a comment: url_id is the id in decimal (id 42 gives
     * "42"), plus the inherited imei_id, this app's package name and the comment text.
     */
    private Map<String, String> passParameterdocomment() {
        Map<String, String> params = new HashMap<>();

        params.put("url_id", String.valueOf(id));
        params.put("imei_no", imei_id);
        params.put("package_name", getPackageName());
        params.put("vcomment", docomments);


        Log.e("Map", params.toString());
        return params;

    }

    /**
     * Posts docomments; a 200 reply with status "success" clears the input, shows the server's
     * message, reloads the comment list and hides the keyboard, and every other outcome shows a
     * generic error dialog.
     */
    private void Docomment() {
        if (isInternetAvailable(FullscreenLatestActivity.this)) {
            ApiHandler.getApiService("https://videos.example/general_url/api/").Docomment(passParameterdocomment()).enqueue(new Callback<DoComment>() {


                @Override
                public void onResponse(Call<DoComment> call, Response<DoComment> response) {
                    Log.e("Response :", "" + response.message());
                    // A screen that has been left shows nothing.
                    if (isFinishing()) {
                        return;
                    }

                    if (response.code() == 200) {
                        // HTTP 200 alone is not enough; the body's status must also read
                        // "success".
                        if (response.body().getStatus().equals("success")) {
                            adcomment.setText("");
                            AlertDialog.Builder builder = new AlertDialog.Builder(FullscreenLatestActivity.this);
                            builder.setMessage(response.body().getMessage());
                            builder.show();
                            GetComments();
                            hidekeyboard(adcomment);
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(FullscreenLatestActivity.this);
                            builder.setMessage("Something went wrong");
                            builder.show();
                        }
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(FullscreenLatestActivity.this);
                        builder.setMessage("Something went wrong");
                        builder.show();
                    }
                }


                // A failed call shows an error and leaves the screen unchanged.
                @Override
                public void onFailure(Call<DoComment> call, Throwable t) {
                    if (!isFinishing()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(FullscreenLatestActivity.this);
                        builder.setMessage("Something went wrong");
                        builder.show();
                    }
                }
            });
        } else {
            // When offline, no request is made and only a connectivity dialog is shown; the other
            // two requests behave the same way.
            AlertDialog.Builder builder = new AlertDialog.Builder(FullscreenLatestActivity.this);
            builder.setMessage("Check your Internet Connectivity");
            builder.show();
        }
    }


    /**
     * Listing comments needs only the video id and imei_id, without the package name or text.
     */
    private Map<String, String> passParameterGetComments() {
        Map<String, String> params = new HashMap<>();

        params.put("url_id", String.valueOf(id));
        params.put("imei_no", imei_id);

        Log.e("Map", params.toString());
        return params;

    }

    /**
     * Fetches the comment list for this video and builds a new adapter on each successful reply.
     */
    private void GetComments() {
        if (isInternetAvailable(FullscreenLatestActivity.this)) {
            ApiHandler.getApiService("https://videos.example/general_url/api/").Getcomments(passParameterGetComments()).enqueue(new Callback<ExampleCommentList>() {


                @Override
                public void onResponse(Call<ExampleCommentList> call, Response<ExampleCommentList> response) {
                    Log.e("Response :", "" + response.message());
                    // A screen that has been left shows nothing.
                    if (isFinishing()) {
                        return;
                    }

                    if (response.code() == 200) {
                        // contentList is non-empty only after an adapter was created with it, so
                        // recyclerViewAdapter is non-null inside this guard; if the status check
                        // below then fails, the screen is left with an empty list.
                        if (contentList.size() > 0) {
                            contentList.clear();
                            recyclerViewAdapter.notifyDataSetChanged();
                        }
                        // Status is compared as text, so this body must carry "true" rather than
                        // the "success" used by the like and comment replies.
                        if (response.body().getStatus().toString().equals("true")) {
                            // The list object is replaced rather than filled, so a fresh adapter
                            // is built around it and attached.
                            contentList = response.body().getContent();
                            recyclerViewAdapter = new CommentViewAdapter(contentList);
                            recyclerView.setAdapter(recyclerViewAdapter);
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(FullscreenLatestActivity.this);
                            builder.setMessage("Something went wrong");
                            builder.show();
                        }
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(FullscreenLatestActivity.this);
                        builder.setMessage("Something went wrong");
                        builder.show();
                    }
                }


                @Override
                public void onFailure(Call<ExampleCommentList> call, Throwable t) {
                    if (!isFinishing()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(FullscreenLatestActivity.this);
                        builder.setMessage("Something went wrong");
                        builder.show();
                    }
                }
            });
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(FullscreenLatestActivity.this);
            builder.setMessage("Check your Internet Connectivity");
            builder.show();
        }
    }

    /**
     * is_like carries likevalue ("1" for like, "0" for unlike) along with the same id, imei_id and
     * package fields as a comment.
     */
    private Map<String, String> passParameterGetLikes() {
        Map<String, String> params = new HashMap<>();

        params.put("url_id", String.valueOf(id));
        params.put("imei_no", imei_id);
        params.put("package_name", getPackageName());
        params.put("is_like", likevalue);

        Log.e("Map", params.toString());
        return params;

    }

    /**
     * Sends the user's like or unlike; on success it shows the server's message and overwrites
     * both counters with the returned vlike and vunlike values, so the display follows the server
     * rather than local arithmetic.
     */
    private void GetLikes() {
        if (isInternetAvailable(FullscreenLatestActivity.this)) {
            ApiHandler.getApiService("https://videos.example/general_url/api/").GetLikes(passParameterGetLikes()).enqueue(new Callback<Example_Like>() {


                @Override
                public void onResponse(Call<Example_Like> call, Response<Example_Like> response) {
                    Log.e("Response :", "" + response.message());
                    // A screen that has been left shows nothing.
                    if (isFinishing()) {
                        return;
                    }

                    if (response.code() == 200) {

                        if (response.body().getStatus().equals("success")) {

                            AlertDialog.Builder builder = new AlertDialog.Builder(FullscreenLatestActivity.this);
                            builder.setMessage(response.body().getMessage());
                            builder.show();
                            updatedLike = response.body().getContent().getVlike().toString();
                            updatedunLike = response.body().getContent().getVunlike().toString();

                            liketxt.setText(updatedLike);
                            unliketxt.setText(updatedunLike);


                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(FullscreenLatestActivity.this);
                            builder.setMessage("Something went wrong");
                            builder.show();
                        }
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(FullscreenLatestActivity.this);
                        builder.setMessage("Something went wrong");
                        builder.show();
                    }
                }


                @Override
                public void onFailure(Call<Example_Like> call, Throwable t) {
                    if (!isFinishing()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(FullscreenLatestActivity.this);
                        builder.setMessage("Something went wrong");
                        builder.show();
                    }
                }
            });
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(FullscreenLatestActivity.this);
            builder.setMessage("Check your Internet Connectivity");
            builder.show();
        }
    }

    /**
     * Returns true only when an active network exists and reports itself both available and
     * connected; the active network is looked up again for each of the three checks.
     */
    public static boolean isInternetAvailable(Context mModel) {

        ConnectivityManager cm =
                (ConnectivityManager) mModel.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm.getActiveNetworkInfo() != null
                && cm.getActiveNetworkInfo().isAvailable()
                && cm.getActiveNetworkInfo().isConnected()) {

            return true;

        } else {
            return false;
        }
    }

    @Override
    public void onClick(View view) {
        // Like and unlike update the stored state and icons at once, before the server replies,
        // and then send the rating; a failed request leaves the local choice as set.
        switch (view.getId()) {
            case R.id.like:
                likevalue = "1";
                // Removing the opposite key first keeps like and unlike exclusive for this id.
                PreferenceHelper.remove("isunlike" + id);
                PreferenceHelper.putBoolean("islike" + id, true);
                like.setImageDrawable(getResources().getDrawable(R.drawable.like));
                unlike.setImageDrawable(getResources().getDrawable(R.drawable.unlikeddefault));
                GetLikes();
                break;
            case R.id.unlike:
                likevalue = "0";
                PreferenceHelper.remove("islike" + id);
                PreferenceHelper.putBoolean("isunlike" + id, true);
                unlike.setImageDrawable(getResources().getDrawable(R.drawable.unlike));
                like.setImageDrawable(getResources().getDrawable(R.drawable.likedefault));
                GetLikes();
                break;
            case R.id.submit:
                // Only an exactly empty box is refused; text made only of spaces is still posted.
                docomments = adcomment.getText().toString();
                if (!docomments.equals("")) {
                    Docomment();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(FullscreenLatestActivity.this);
                    builder.setMessage("Add comment!!!!");
                    builder.show();
                }
                break;
            case R.id.share:
                // The application context is passed here, which is why sharevideolink adds
                // FLAG_ACTIVITY_NEW_TASK.
                sharevideolink(getApplicationContext());
                break;
        }

    }


    @Override
    public void onBackPressed() {
        // The player is released before leaving, so playback stops along with the screen.
        youtube_player_view.release();
        // An All extra equal to "All" returns to MainActivity; any other value returns to
        // NewMovieActivity and passes type back.
        if (All.equals("All")) {
            Intent intent = new Intent(FullscreenLatestActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(FullscreenLatestActivity.this, NewMovieActivity.class);
            intent.putExtra("type", type);
            startActivity(intent);
            finish();
        }

    }

    /**
     * Hides the soft keyboard using the window token of the given view; after a successful post
     * that view is the comment box.
     */
    public void hidekeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Sends the watch link as plain text to any app that handles ACTION_SEND; the new-task flag is
     * needed because the context passed in may not be an activity.
     */
    public void sharevideolink(Context context) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The shared text is a standard watch link.
        sendIntent.putExtra(Intent.EXTRA_TEXT, "https://www.youtube.com/watch?v=" + videoId);
        sendIntent.setType("text/plain");
        context.startActivity(sendIntent);
    }

}
