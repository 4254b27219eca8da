/*
 * Shows a user code. onCreate chooses between the intent's value and a network fetch, and only the
 * fetch path calls the server, sending app_id and the shared imei_id. user_code is a static held
 * by MainActivity, so a fetched code stays after this screen closes. Errors and no connection end
 * in a dialog, and back restarts the home screen.
 */
package com.qualerel.vidz;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.widget.TextView;

import com.qualerel.vidz.pojo.ExampleUsercode;
import com.qualerel.vidz.utils.ApiHandler;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the user's code: the "code" extra, or while that is empty the one the server gives this
 * device, which is then kept in user_code.
 */
public class UsercodeActivity extends MainActivity {
    TextView code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usercode);
        code = findViewById(R.id.code);
        String given = getIntent().getStringExtra("code");
        // A missing (null) extra and an empty one are treated alike: an intent with code "" still
        // triggers the fetch.
        if (given != null && !given.equals("")) {
            code.setText(given);
        } else {
            GetUserCode();
        }
    }

    private Map<String, String> passParameterUsercode() {
        Map<String, String> params = new HashMap<>();
        params.put("app_id", "6");
        params.put("imei_no", imei_id);
        Log.e("Map", params.toString());
        return params;
    }

    private void GetUserCode() {
        if (isInternetAvailable(this)) {
            // The request is asynchronous, so the text view stays unchanged until the reply
            // arrives.
            ApiHandler.getApiService("https://videos.example/general_app/api/").RegistrationUsercode(passParameterUsercode()).enqueue(new Callback<ExampleUsercode>() {
                @Override
                public void onResponse(Call<ExampleUsercode> call, Response<ExampleUsercode> response) {
                    Log.e("Response :", "" + response.message());
                    // Both the HTTP code and the Boolean status must pass; Boolean.TRUE.toString()
                    // is "true".
                    if (response.code() == 200 && response.body().getStatus().toString().equals("true")) {
                        user_code = response.body().getUserCode();
                        code.setText(user_code);
                    } else if (!isFinishing()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(UsercodeActivity.this);
                        builder.setMessage("Something went wrong");
                        builder.show();
                    }
                }

                @Override
                public void onFailure(Call<ExampleUsercode> call, Throwable t) {
                    if (!isFinishing()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(UsercodeActivity.this);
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
    public void onBackPressed() {
        startActivity(new Intent(UsercodeActivity.this, MainActivity.class));
        finish();
    }
}
