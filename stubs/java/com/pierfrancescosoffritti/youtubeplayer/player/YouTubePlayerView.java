// Stand-in for the YouTube player view (nothing can stream from YouTube here): it shows the id it
// plays as text; with the full-screen button shown, a tap toggles full screen.
package com.pierfrancescosoffritti.youtubeplayer.player;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class YouTubePlayerView extends TextView {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<YouTubePlayerFullScreenListener> fullScreenListeners = new ArrayList<>();
    private final PlayerUIController controller = new PlayerUIController();
    private YouTubePlayer player;
    private boolean fullScreen;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.BLACK);
        setTextColor(Color.WHITE);
        setOnClickListener(v -> {
            if (controller.fullscreenButton) {
                fullScreen = !fullScreen;
                for (YouTubePlayerFullScreenListener listener : fullScreenListeners) {
                    if (fullScreen) {
                        listener.onYouTubePlayerEnterFullScreen();
                    } else {
                        listener.onYouTubePlayerExitFullScreen();
                    }
                }
            }
        });
    }

    public void initialize(YouTubePlayerInitListener initListener, boolean handleNetworkEvents) {
        player = new YouTubePlayer(this);
        main.post(() -> {
            initListener.onInitSuccess(player);
            main.post(player::ready);
        });
    }

    public PlayerUIController getPlayerUIController() {
        return controller;
    }

    public void addFullScreenListener(YouTubePlayerFullScreenListener listener) {
        fullScreenListeners.add(listener);
    }

    public void release() {
        main.removeCallbacksAndMessages(null);
        if (player != null) {
            player.released = true;
        }
        setText("stopped");
    }
}
