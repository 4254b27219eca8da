/*
 * Shows a help list fetched from the server, two banner ads, and a countdown that opens
 * UsercodeActivity when it runs out. onCreate binds the list and, if connected, calls GetFAQS; a
 * successful reply fills the list and only then starts a countdown of code_timer seconds. The
 * timer is cancelled in onDestroy, and back always returns to MainActivity.
 */
package com.qualerel.vidz;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.qualerel.vidz.adapter.HelpViewAdapter;
import com.qualerel.vidz.pojo.HelpContent;
import com.qualerel.vidz.pojo.HelpExample;
import com.qualerel.vidz.utils.ApiHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HelpActivity extends MainActivity {
    TextView time;
    /**
     * Created only after the help list loads, so it may be null.
     */
    CountDownTimer countDownTimer;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager recyclerViewLayoutManager;
    List<HelpContent> contentList = new ArrayList<>();
    HelpViewAdapter recyclerViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        MobileAds.initialize(this,
                "ca-app-pub-0000000000000000~0000000000");

        time = findViewById(R.id.timer);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerViewLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);

        if (isInternetAvailable(this)) {
            GetFAQS();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(HelpActivity.this);
            builder.setMessage("Check your Internet Connectivity");
            builder.show();
        }

        // Both banners use banner_id4 and share one request, but they sit in separate containers,
        // adView1 and adView.
        mAdView1 = new AdView(this);
        mAdView1.setAdSize(AdSize.BANNER);
        mAdView1.setAdUnitId(banner_id4);
        linearLayout1 = findViewById(R.id.adView1);
        linearLayout1.addView(mAdView1);

        mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(banner_id4);
        linearLayout = findViewById(R.id.adView);
        linearLayout.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView1.loadAd(adRequest);
        // Both containers are shown only when online and banner_id4 is non-empty; the loads are
        // requested either way.
        if (isInternetAvailable(this) && !banner_id4.equals("")) {
            linearLayout.setVisibility(View.VISIBLE);
            linearLayout1.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
            linearLayout1.setVisibility(View.GONE);
        }
    }

    /**
     * Counts down in whole seconds with a tick every second and shows the time as mm : ss; for
     * example, 125000 ms left gives 2 minutes and 5 seconds, shown as "02 : 05". Minutes are taken
     * modulo 60, so whole hours do not appear.
     */
    public void starttimerforusercode(int seconds) {
        countDownTimer = new CountDownTimer(seconds * 1000, 1000) {

            public void onTick(long millisUntilFinished) {
                time.setVisibility(View.VISIBLE);
                int secondsLeft = (int) ((millisUntilFinished / 1000) % 60);
                int minutesLeft = (int) ((millisUntilFinished / (1000 * 60)) % 60);
                time.setText(String.format("%02d", minutesLeft)
                        + " : " + String.format("%02d", secondsLeft));
            }

            // When time runs out, the text is hidden, UsercodeActivity opens with the inherited
            // user_code as "code", and this screen finishes.
            public void onFinish() {
                time.setVisibility(View.GONE);
                Intent i = new Intent(HelpActivity.this, UsercodeActivity.class).putExtra("code", user_code);
                startActivity(i);
                finish();
            }
        }.start();
    }

    /**
     * The only field sent is a fixed app_id.
     */
    private Map<String, String> passParameterhelp() {
        Map<String, String> params = new HashMap<String, String>();

        params.put("app_id", "6");
        Log.e("Map",params.toString());
        return params;

    }

    /**
     * Loads the help entries; the status must read "true", and the adapter is rebuilt from the
     * returned list before the countdown starts, so a failed load shows a dialog and starts no
     * timer.
     */
    private void GetFAQS() {
        if (isInternetAvailable(HelpActivity.this)) {
            ApiHandler.getApiService("https://videos.example/general_app/api/").RegistrationHelp(passParameterhelp()).enqueue(new Callback<HelpExample>() {

                @Override
                public void onResponse(Call<HelpExample> call, Response<HelpExample> response) {
                    Log.e("Response :", "" + response.message());
                    // A screen that has been left starts no countdown and shows nothing.
                    if (isFinishing()) {
                        return;
                    }
                    if (response.code() == 200) {

                        if (response.body().getStatus().toString().equals("true")) {
                            contentList = response.body().getHelpContentList();
                            recyclerViewAdapter = new HelpViewAdapter(contentList);
                            recyclerView.setAdapter(recyclerViewAdapter);
                            // code_timer is parsed here as a whole number of seconds.
                            starttimerforusercode(Integer.valueOf(code_timer));
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(HelpActivity.this);
                            builder.setMessage("Something went wrong");
                            builder.show();
                        }
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(HelpActivity.this);
                        builder.setMessage("Something went wrong");
                        builder.show();
                    }
                }

                @Override
                public void onFailure(Call<HelpExample> call, Throwable t) {
                    if (!isFinishing()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(HelpActivity.this);
                        builder.setMessage("Something went wrong");
                        builder.show();
                    }
                }
            });
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(HelpActivity.this);
            builder.setMessage("Check your Internet Connectivity");
            builder.show();
        }
    }

    /**
     * Same check as on the video screen: an active network that is both available and connected.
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
    public void onBackPressed() {
        // Back starts MainActivity and finishes this screen; any running countdown is then
        // cancelled in onDestroy.
        Intent intent = new Intent(HelpActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer only exists once the help list has loaded
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
