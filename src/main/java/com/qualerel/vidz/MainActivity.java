/*
 * Home screen that registers the device with a remote API, loads the two returned cover images and
 * lists the returned items whose content type is "youtubeurl". A second API call supplies ad unit
 * ids, the click threshold and the timer length, which are kept in public static fields.
 * Registration needs the device id, so it runs from onCreate when a saved flag says permissions
 * were granted, or from isStoragePermissionGranted, which onResume also calls. Navigation clicks
 * go through showAd, which plays a rewarded video on most clicks and an interstitial every
 * click_count-th click. A countdown timer, restarted on each resume and after each interstitial
 * closes, also shows the interstitial when it expires.
 */
package com.qualerel.vidz;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.qualerel.vidz.adapter.AllMovieAdapter;
import com.qualerel.vidz.adapter.PositionViewClickListener;
import com.qualerel.vidz.pojo.Admob;
import com.qualerel.vidz.pojo.Content;
import com.qualerel.vidz.pojo.Example;
import com.qualerel.vidz.pojo.ExampleAdmob;
import com.qualerel.vidz.utils.ApiHandler;
import com.qualerel.vidz.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements three listener interfaces so this instance receives rewarded-video events, clicks on
 * its buttons and images, and item clicks from the adapter.
 */
public class MainActivity extends AppCompatActivity implements RewardedVideoAdListener, View.OnClickListener, PositionViewClickListener {

    ImageView new_video,old_video;
    /**
     * Static, so it holds the view of the most recently created instance of this class.
     */
    public static RecyclerView recyclerView;
    Button help, about, rate;
    AllMovieAdapter recyclerViewAdapter;
    /**
     * Replaced wholesale by the list in each accepted ad reply.
     */
    List<Admob> admobList = new ArrayList<>();
    /**
     * Cleared and refilled on each 200 registration reply, then handed to a new AllMovieAdapter.
     */
    List<Content> contentList = new ArrayList<>();
    /**
     * Device id read back from the "is_imei_no" preference and sent as imei_no; empty until a
     * permission path has run.
     */
    public static String imei_id = "";
    TelephonyManager telephonyManager;
    public static String user_code = "";
    /**
     * Set from the Firebase instance id in onCreate and onResume; not read within this class.
     */
    public static String token = "";
    public static AdView mAdView;
    public static AdView mAdView1;
    public static InterstitialAd mInterstitialAd;
    /**
     * Overwritten from the ad reply but not read within this class.
     */
    public static String code_timer = "120";
    /**
     * At most one timer per instance runs, because starttimer cancels the previous one before
     * creating the next.
     */
    public CountDownTimer countDownTimer;
    public static RecyclerView.LayoutManager recyclerViewLayoutManager;
    public static LinearLayout linearLayout, linearLayout1;
    public static RewardedVideoAd mRewardedVideoAd;
    /**
     * Clicks since the last interstitial; static, so the count carries over between instances of
     * this class.
     */
    public static int count;
    /**
     * Defaults hold until GetAdIdsAndTimer succeeds. Both must parse as decimal integers, because
     * showAd and starttimer call Integer.valueOf on them and a non-numeric value throws.
     */
    public static String click_count = "4";
    public static String click_time = "50";

    /**
     * Filled by matching ad type and key pairs from the server. The home screen reads only
     * banner_id4, fullscreen_id1 and video_id1; the rest are only stored here.
     */
    public static String banner_id1 = "";
    public static String banner_id2 = "";
    public static String banner_id3 = "";
    public static String banner_id4 = "";
    public static String fullscreen_id1 = "";
    public static String fullscreen_id2 = "";
    public static String fullscreen_id3 = "";
    public static String fullscreen_id4 = "";
    public static String video_id1 = "";
    /**
     * Per instance and not saved, so a recreated activity may ask for permissions again.
     */
    boolean permission_asked;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // Must be set before isStoragePermissionGranted runs, because that method reads the device
        // id through it.
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        token = FirebaseInstanceId.getInstance().getToken();
        // With the saved flag, the cached id is used without checking permissions. onResume
        // follows and calls isStoragePermissionGranted, so with permissions held, Registration
        // runs a second time there.
        if (PreferenceHelper.getBoolean("permissiongiven", false) == true) {
            imei_id = PreferenceHelper.getString("is_imei_no", "");
            Registration();
        } else {
            isStoragePermissionGranted();
        }
        // Registration's reply arrives later on the main thread, so the views bound here exist
        // before its callback loads images into them.
        initview();
        initadview4();
    }

    public void initview() {
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        // A span count of 1 gives a single-column list.
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(manager);

        help = findViewById(R.id.help);
        about = findViewById(R.id.aboutus);
        rate = findViewById(R.id.rateus);
        new_video = findViewById(R.id.new_video);
        old_video = findViewById(R.id.old_video);

        // All five views route to onClick, which branches on the view id.
        help.setOnClickListener(this);
        about.setOnClickListener(this);
        rate.setOnClickListener(this);
        new_video.setOnClickListener(this);
        old_video.setOnClickListener(this);

    }

    /**
     * Ad unit ids are read here when the ad objects are created. On the home screen,
     * GetAdIdsAndTimer calls this again when the ids it stores differ from those read here.
     */
    public void initadview4() {
        MobileAds.initialize(MainActivity.this, "ca-app-pub-0000000000000000~0000000000");
        // A fresh AdView on each call; GetAdIdsAndTimer removes the old one from the container
        // first, otherwise banners would stack.
        mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(banner_id4);
        linearLayout = findViewById(R.id.adView);
        linearLayout.addView(mAdView);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Connectivity is checked only here, so the container stays as set until this method runs
        // again.
        if (isInternetAvailable(this) == true) {
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
        }

        // Replaces the static interstitial, so the listener below is attached to the new object.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(fullscreen_id1);

        AdRequest adRequest1 = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest1);

        // After a close, the timer restarts with click_time seconds and the click count resets.
        // The next interstitial is requested because a shown one cannot be shown again.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Code to be executed when the interstitial ad is closed.

                starttimer(Integer.valueOf(click_time));
                count = 0;
                AdRequest adRequest1 = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest1);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
            }
        });

        // This activity is the rewarded ad's listener, so onRewardedVideoAdClosed requests the
        // next video.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        // Both items count as an ad click first; "more" also finishes this screen.
        if (id == R.id.Share) {
            showAd();
            shareApp(getApplicationContext());
        } else if (id == R.id.more) {
            showAd();
            startActivity(new Intent(MainActivity.this, MoreAppActivity.class));
            finish();
        }



        // Returns true for every item, including ones not handled above.
        return true;
    }

    private void loadRewardedVideoAd() {

        // Uses video_id1 as it stands at the time of the call, so it is empty until an ad reply
        // fills it.
        mRewardedVideoAd.loadAd(video_id1,
                new AdRequest.Builder().build());
    }


    /**
     * The caller passes an application context, which is not an activity, so
     * FLAG_ACTIVITY_NEW_TASK is needed to start the chooser from it.
     */
    public static void shareApp(Context context) {
        final String appPackageName = context.getPackageName();
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Check this Telugu Movies App at: https://play.google.com/store/apps/details?id=" + appPackageName);
        sendIntent.setType("text/plain");
        context.startActivity(sendIntent);
    }

    /*images parameter*/
    private Map<String, String> passParameterimge() {

        Map<String, String> params = new HashMap<>();
        // app_id is fixed at "6"; imei_no is the cached device id, empty if it has not been read
        // yet.
        params.put("app_id", "6");
        params.put("imei_no", imei_id);
        Log.e("Map", params.toString());

        return params;
    }

    /**
     * Sends app_id and imei_no. Only a 200 reply changes the screen; other codes leave the list and
     * images as they were, and a failed call shows an error.
     */
    private void Registration() {
        if (isInternetAvailable(this) == true) {

            // Enqueued asynchronously; both callbacks run later, after this method returns.
            Call<Example> call = ApiHandler.getApiService("https://apps.example/general_url/api/").Registration(passParameterimge());
            call.enqueue(new Callback<Example>() {
                @Override
                public void onResponse(Call<Example> call, Response<Example> response) {
                    // A screen that has been left is not touched.
                    if (isFinishing()) {
                        return;
                    }

                    Log.e("Response :", "" + response.toString());

                    if (response.code() == 200) {
                        // Clearing first keeps a repeated call, such as the one from onResume,
                        // from duplicating entries.
                        if (contentList.size() > 0) {
                            contentList.clear();
                        }

                        // Each item faces three independent tests. A title of "newmovie" or
                        // "oldmovie" loads its URL into that image, and a content type of
                        // "youtubeurl" adds it to the list, so one item can both set an image and
                        // join the list.
                        for (int i = 0; i < response.body().getContent().size(); i++) {
                            Log.d("DATA", response.body().getContent().get(i).getTitle());
                            if (response.body().getContent().get(i).getTitle().equals("newmovie")) {
                                Glide.with(MainActivity.this).load(response.body().getContent().get(i).getContentUrl()).into(new_video);
                            }


                            if (response.body().getContent().get(i).getTitle().equals("oldmovie")) {
                                Glide.with(MainActivity.this).load(response.body().getContent().get(i).getContentUrl()).into(old_video);
                            }

                            if (response.body().getContent().get(i).getContentType().equals("youtubeurl")) {
                                contentList.add(response.body().getContent().get(i));
                            }
                        }

                        // A new adapter on each reply, with this activity as its click listener,
                        // so item taps reach ImageViewListClicked.
                        recyclerViewAdapter = new AllMovieAdapter(contentList, MainActivity.this, MainActivity.this);
                        recyclerView.setAdapter(recyclerViewAdapter);
                    }

                }

                @Override
                public void onFailure(Call<Example> call, Throwable t) {
                    if (!isFinishing()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                        builder.setMessage("Something went wrong");
                        builder.show();
                    }
                }
            });
        } else {
            // When offline, no request is made; only a later call from the permission path can
            // register.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Check your Internet Connectivity");
            builder.show();
        }

    }

    /**
     * The ad request carries only the app id, not the device id.
     */
    private Map<String, String> passParameter() {

        Map<String, String> params = new HashMap<>();
        params.put("app_id", "6");
        Log.e("Map", params.toString());
        return params;
    }

    /**
     * Accepted only with HTTP 200, status "true" and message "success". The alert appears only
     * when a 200 reply fails that check on a screen still shown; transport failures are ignored.
     */
    private void GetAdIdsAndTimer() {
        if (isInternetAvailable(getApplicationContext()) == true) {
            Call<ExampleAdmob> call = ApiHandler.getApiService("https://apps.example/general_url/api/").RegistrationAdmob(passParameter());
            call.enqueue(new Callback<ExampleAdmob>() {
                @Override
                public void onResponse(Call<ExampleAdmob> call, Response<ExampleAdmob> response) {


                    Log.e("Response :", "" + response.message());

                    if (response.code() == 200) {
                        if (response.body().getStatus().toString().equals("true") && response.body().getMessage().equals("success")) {
                            if (admobList.size() > 0) {
                                admobList.clear();
                            }

                            // These take effect at the next showAd or starttimer. The timer that
                            // onResume starts right after enqueueing this call still uses the
                            // previous click_time, because this reply arrives later.
                            code_timer = response.body().getContentAdmob().getCodeTimer();
                            click_count = response.body().getContentAdmob().getClickCount();
                            click_time = response.body().getContentAdmob().getClickTime();


                            Log.d("code_timer", response.body().getContentAdmob().getCodeTimer());
                            Log.d("click_count", response.body().getContentAdmob().getClickCount());
                            Log.d("click_time", response.body().getContentAdmob().getClickTime());

                            // The reply's list replaces admobList, so the clear above affects only
                            // the old list object.
                            admobList = response.body().getContentAdmob().getAdmob();
                            // Snapshot of the home ids before the loop. On a first launch all
                            // three are empty, giving a string of two spaces, so any received id
                            // makes the comparison below differ.
                            String home_ids = banner_id4 + " " + fullscreen_id1 + " " + video_id1;

                            // Entries that match no type and key pair are ignored; if a key
                            // repeats, the later entry's value wins.
                            for (int k=0; k< admobList.size();k++){
                                if(admobList.get(k).getAdType().equals("banner") && admobList.get(k).getAdKey().equals("Banner 1")){
                                    banner_id1 = admobList.get(k).getAdValue();
                                }
                                if(admobList.get(k).getAdType().equals("banner") && admobList.get(k).getAdKey().equals("Banner 2")){
                                    banner_id2 = admobList.get(k).getAdValue();
                                }
                                if(admobList.get(k).getAdType().equals("banner") && admobList.get(k).getAdKey().equals("Banner 3")){
                                    banner_id3 = admobList.get(k).getAdValue();
                                }
                                if(admobList.get(k).getAdType().equals("banner") && admobList.get(k).getAdKey().equals("Banner 4")){
                                    banner_id4 = admobList.get(k).getAdValue();
                                }
                                if(admobList.get(k).getAdType().equals("full_screen") && admobList.get(k).getAdKey().equals("Full Screen 1")){
                                    fullscreen_id1 = admobList.get(k).getAdValue();
                                }
                                if(admobList.get(k).getAdType().equals("full_screen") && admobList.get(k).getAdKey().equals("Full Screen 2")){
                                    fullscreen_id2 = admobList.get(k).getAdValue();
                                }
                                if(admobList.get(k).getAdType().equals("full_screen") && admobList.get(k).getAdKey().equals("Full Screen 3")){
                                    fullscreen_id3 = admobList.get(k).getAdValue();
                                }
                                if(admobList.get(k).getAdType().equals("full_screen") && admobList.get(k).getAdKey().equals("Full Screen 4")){
                                    fullscreen_id4 = admobList.get(k).getAdValue();
                                }
                                if(admobList.get(k).getAdType().equals("video") && admobList.get(k).getAdKey().equals("Video 1")){
                                    video_id1 = admobList.get(k).getAdValue();
                                }
                            }

                            Log.d("id1", banner_id1);
                            Log.d("id2", banner_id2);
                            Log.d("id3", banner_id3);
                            Log.d("id4", banner_id4);
                            Log.d("fid1", fullscreen_id1);
                            Log.d("fid2", fullscreen_id2);
                            Log.d("fid3", fullscreen_id3);
                            Log.d("fid3", fullscreen_id4);

                            // The home screen's ads are built again when its ids came or changed
                            // after they were built, as on the first launch.
                            if (MainActivity.this.getClass() == MainActivity.class && !isFinishing()
                                    && !home_ids.equals(banner_id4 + " " + fullscreen_id1 + " " + video_id1)) {
                                // The old banner leaves the shared container before initadview4
                                // adds a new one to it.
                                linearLayout.removeView(mAdView);
                                initadview4();
                            }
                        } else if (!isFinishing()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                            builder.setMessage("Something went wrong");
                            builder.show();
                        }

                    }

                }

                @Override
                public void onFailure(Call<ExampleAdmob> call, Throwable t) {

                }
            });
        } else {
            // This call runs on every resume, so each resume while offline shows this alert.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Check your Internet Connectivity");
            builder.show();
        }

    }


    @SuppressLint("HardwareIds")
    public void isStoragePermissionGranted() {
        // Runtime permission checks exist from API 23; below that, permissions are granted at
        // install, so the id is read directly.
        if (Build.VERSION.SDK_INT >= 23) {
            // Registration proceeds only when all four permissions are granted; any missing one
            // leads to the request.
            if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED && checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED && checkSelfPermission(android.Manifest.permission.READ_PHONE_STATE)
                    == PackageManager.PERMISSION_GRANTED && checkSelfPermission(android.Manifest.permission.WAKE_LOCK)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("", "Permission is granted");
                // The id is stored and read back, and the flag is set, so the next onCreate can
                // register without this check.
                PreferenceHelper.putString("is_imei_no", telephonyManager.getDeviceId());
                imei_id = PreferenceHelper.getString("is_imei_no", "");
                PreferenceHelper.putBoolean("permissiongiven", true);
                Registration();
                return;
            } else {

                Log.v("", "Permission is revoked");
                // The request dialog pauses the activity; onResume then calls this method again,
                // which picks up the granted state and registers. A screen asks only once, so a
                // denial is not asked again on that resume.
                if (permission_asked) {
                    return;
                }
                permission_asked = true;
                // One request covers all four permissions, with request code 1.
                ActivityCompat
                        .requestPermissions(
                                this,
                                new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.WAKE_LOCK},
                                1);
                return;
            }
        } else {
            Log.v("", "Permission is granted");
            // Same steps as the granted branch above.
            PreferenceHelper.putString("is_imei_no", telephonyManager.getDeviceId());
            imei_id = PreferenceHelper.getString("is_imei_no", "");
            PreferenceHelper.putBoolean("permissiongiven", true);
            Registration();
            return;
        }

    }

    /**
     * timerValue is in seconds, e.g. click_time "50" gives 50 * 1000 = 50000 ms, ticking every
     * 1000 ms. When it finishes, the interstitial is shown if one has loaded. Each call cancels
     * this screen's running timer and starts a new one in countDownTimer.
     */
    public void starttimer(int timerValue) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // For example, 50 seconds gives 50000 ms in 1000 ms ticks; onTick does nothing.
        countDownTimer = new CountDownTimer(timerValue * 1000, 1000) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // After a shown interstitial closes, its listener calls starttimer again, so the
                // cycle repeats. If none has loaded, no new timer starts until the next resume.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }

        }.start();


    }

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network counts as offline; otherwise the network must be both available
        // and connected.
        return (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnected());
    }


    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // A shown rewarded video cannot be replayed, so the next one is requested on close.
        loadRewardedVideoAd();

    }

    @Override
    public void onRewarded(RewardItem rewardItem) {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers if permissions are now held, for example after returning from the request
        // dialog.
        isStoragePermissionGranted();
        // Resumes the banner and rewarded ad paused in onPause.
        if (mAdView != null) {
            mAdView.resume();
        }
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.resume(getApplicationContext());
        }

        token = FirebaseInstanceId.getInstance().getToken();
        // Enqueues the ad request before starting the timer, so this timer uses the click_time
        // already stored.
        GetAdIdsAndTimer();
        starttimer(Integer.valueOf(click_time));
    }

    @Override
    public void onPause() {
        // Ads are paused before the superclass call.
        if (mAdView != null) {
            mAdView.pause();
        }
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.pause(getApplicationContext());
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.destroy(getApplicationContext());
        }
        // Cancelling stops onFinish from showing an interstitial after this screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        // Sends the user to the home screen, finishes every activity in this task, then ends the
        // process, so the static fields start from their defaults on the next launch.
        Intent home = new Intent("android.intent.action.MAIN");
        home.addCategory("android.intent.category.HOME");
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(home);
        finishAffinity();
        System.exit(0);


    }

    @Override
    public void onClick(View v) {

        // Every branch counts an ad click first; all but "rate us" then leave this screen with
        // finish.
        switch (v.getId()) {
            case R.id.new_video:
                showAd();
                //New Movie
                Intent newmovie=new Intent(MainActivity.this,NewMovieActivity.class);
                // Both image buttons open NewMovieActivity, told apart only by the "type" extra,
                // "new" or "old".
                newmovie.putExtra("type","new");
                startActivity(newmovie);
                finish();
                break;
            case R.id.old_video:
                showAd();
                //old
                Intent oldmovie=new Intent(MainActivity.this,NewMovieActivity.class);
                oldmovie.putExtra("type","old");
                startActivity(oldmovie);
                finish();

                break;
            case R.id.help:
                showAd();
                Intent help_intent = new Intent(MainActivity.this, HelpActivity.class);
                startActivity(help_intent);
                finish();
                break;
            case R.id.aboutus:
                showAd();
                Intent about_intent = new Intent(MainActivity.this, AboutUsActivity.class);
                startActivity(about_intent);
                finish();
                break;
            case R.id.rateus:
                showAd();
                ratedialog();
                break;

        }
    }

    @Override
    public void ImageViewListClicked(String pos, int id, String dis, String unlikes, String likes) {
        showAd();
        Intent fullscreen = new Intent(MainActivity.this, FullscreenLatestActivity.class);
        fullscreen.putExtra("pos", pos);
        fullscreen.putExtra("All", "All");
        fullscreen.putExtra("id", id);
        fullscreen.putExtra("dis", dis);
        fullscreen.putExtra("unlikes", unlikes);
        fullscreen.putExtra("likes", likes);
        startActivity(fullscreen);
        finish();
    }

    /**
     * Counts clicks up to click_count. With "4", clicks 1 to 3 raise count to 3 and show the rewarded
     * video if it has loaded; click 4 resets it to 0 and shows the interstitial if it has loaded. The interstitial's close handler also
     * resets count.
     */
    public void showAd() {
        count++;
        Log.d("count", "" + count);
        // Using >= means that if click_count drops below the current count, the next click still
        // triggers. For example, count 3 with a new value of "2" becomes 4, which resets the count
        // and shows the interstitial.
        if (count >= Integer.valueOf(click_count)) {
            count = 0;
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }

        }

        // Count is 0 here only on the interstitial's click, which plays no video.
        if (count != 0) {
            if (mRewardedVideoAd.isLoaded()) {
                mRewardedVideoAd.show();
            } else {
                Log.d("TAG", "The video wasn't loaded yet.");
            }
        }





    }


    /**
     * Cancelable dialog that offers to open this app's store page.
     */
    public void ratedialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                this);

        // set title
        alertDialogBuilder.setTitle("Rate us");

        alertDialogBuilder
                .setMessage(getResources().getString(R.string.rateusmsg))
                .setCancelable(true)
                .setPositiveButton("Accept", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                        try {
                            // Tries the market scheme first; if no app handles it,
                            // ActivityNotFoundException leads to the web page instead.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                        }

                        // Dismisses the dialog after the store page is launched.
                        dialog.cancel();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();

    }


}
