// Stand-in for the YouTube player: loadVideo shows the id it plays in its view.
package com.pierfrancescosoffritti.youtubeplayer.player;

import java.util.ArrayList;
import java.util.List;

public class YouTubePlayer {
    private final YouTubePlayerView view;
    private final List<AbstractYouTubePlayerListener> listeners = new ArrayList<>();
    boolean released;

    YouTubePlayer(YouTubePlayerView view) {
        this.view = view;
    }

    public void addListener(AbstractYouTubePlayerListener listener) {
        listeners.add(listener);
    }

    public void loadVideo(String videoId, float startSeconds) {
        if (!released) {
            view.setText("playing " + videoId);
        }
    }

    void ready() {
        for (AbstractYouTubePlayerListener listener : listeners) {
            listener.onReady();
        }
    }
}
