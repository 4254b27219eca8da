// Stand-in for the YouTube player: which of its buttons show.
package com.pierfrancescosoffritti.youtubeplayer.player;

public class PlayerUIController {
    boolean fullscreenButton;

    public void showYouTubeButton(boolean show) {
    }

    public void showFullscreenButton(boolean show) {
        fullscreenButton = show;
    }
}
