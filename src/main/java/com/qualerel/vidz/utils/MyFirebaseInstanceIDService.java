/*
 * Receives Firebase instance-ID token refresh callbacks and writes each newly issued token to the
 * debug log; the token is not stored or sent anywhere in this class.
 */
package com.qualerel.vidz.utils;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {
    public static final String TAG = "MyFirebaseInstanceIDService";

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        String token = FirebaseInstanceId.getInstance().getToken();

        Log.d("new token",token);
    }
}
