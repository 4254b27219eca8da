/*
 * Shows the about screen with a banner ad and preloads a full-screen ad, using the ad fields, unit
 * IDs and timer inherited from MainActivity. The banner is hidden if there is no connection when
 * the screen is created, and back navigation always starts a fresh MainActivity.
 */
package com.qualerel.vidz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class AboutUsActivity extends MainActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // The ads SDK is initialised before any AdView is built; the banner is created in code and
        // placed inside the adView container from the layout.
        MobileAds.initialize(this,
                "ca-app-pub-0000000000000000~0000000000");
        mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(banner_id1);
        linearLayout = findViewById(R.id.adView);
        linearLayout.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(fullscreen_id1);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // When the full-screen ad fails to load or is closed, the inherited timer restarts with
        // click_time; after a close a new ad is requested, because a loaded interstitial is shown
        // only once.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                starttimer(Integer.valueOf(click_time));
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

                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        // Connectivity is checked only once here, so the banner stays hidden if the network
        // returns while this screen is open.
        if (isInternetAvailable(this)) {
            mAdView.setVisibility(View.VISIBLE);
        } else {
            mAdView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back starts MainActivity explicitly and finishes this screen, rather than returning to
        // whatever was below it.
        Intent intent = new Intent(AboutUsActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
