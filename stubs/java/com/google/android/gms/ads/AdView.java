// Stand-in for the ad SDK's banner: a load with an ad unit id shows a solid strip with the word
// "Ad"; a load without one shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                return;
            }
            float dp = getResources().getDisplayMetrics().density;
            setLayoutParams(new android.widget.LinearLayout.LayoutParams((int) (adSize.width * dp), (int) (adSize.height * dp)));
            setGravity(Gravity.CENTER);
            setBackgroundColor(Color.rgb(255, 193, 7));
            setTextColor(Color.BLACK);
            setText("Ad");
            Log.i("Ads", "banner shown: " + adUnitId);
        });
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
