/*
 * Robolectric tests of FullscreenLatestActivity, the video screen: playback, counts and
 * orientation, where back leads, posting and reloading comments, like and unlike votes, and
 * sharing. Every test opens the screen through open() with the extras a list tap supplies, after
 * storing any canned replies it needs, and checks the forms recorded by sent(), the texts, the
 * dialogs, the saved like flags and the started intents.
 */
package com.qualerel.vidz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.qualerel.vidz.utils.PreferenceHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

public class VideoTest extends Harness {

    /**
     * Sends the video 'vid42' with id 42, description '<b>Song</b>' and counts 5 and 2; all and
     * type pick where back leads: a non-empty all returns to MainActivity, an empty one with type
     * 'old' returns to NewMovieActivity for 'old'.
     */
    private FullscreenLatestActivity open(String all, String type) throws Exception {
        Intent video = new Intent(app, FullscreenLatestActivity.class).putExtra("pos", "vid42").putExtra("id", 42)
                .putExtra("dis", "<b>Song</b>").putExtra("likes", "5").putExtra("unlikes", "2").putExtra("All", all).putExtra("type", type);
        FullscreenLatestActivity activity = Robolectric.buildActivity(FullscreenLatestActivity.class, video).setup().get();
        idle();
        return activity;
    }

    private static String text(FullscreenLatestActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void playsTheVideoShowsItsCountsTurnsForFullScreenAndGoesBackHome() throws Exception {
        FullscreenLatestActivity video = open("All", null);
        // The player view is expected to read 'playing ' plus the pos extra, and the description
        // to show with its HTML tags rendered away.
        assertEquals("playing vid42", text(video, R.id.youtube_player_view));
        assertEquals("Song", text(video, R.id.dis));
        assertEquals("5", text(video, R.id.liketxt));
        assertEquals("2", text(video, R.id.unliketxt));
        // Each tap on the player flips orientation: the first to landscape, the second back to
        // portrait.
        video.findViewById(R.id.youtube_player_view).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, video.getRequestedOrientation());
        video.findViewById(R.id.youtube_player_view).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, video.getRequestedOrientation());
        video.onBackPressed();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void backFromACategoryVideoReturnsToThatCategory() throws Exception {
        open("", "old").onBackPressed();
        Intent back = nextStarted();
        assertEquals(NewMovieActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("old", back.getStringExtra("type"));
    }

    @Test
    public void commentsLoadAndAPostedCommentIsSentThenTheListReloads() throws Exception {
        // Two comments in the reply give two rows; the list request sends the id extra 42 as the
        // string '42'.
        replies.put("content_comment_list", q("{'status':true,'content':[{'vcomment':'first'},{'vcomment':'second'}]}"));
        replies.put("content_comment", q("{'status':'success','message':'Thanks'}"));
        FullscreenLatestActivity video = open("All", null);
        assertEquals(2, ((RecyclerView) video.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals("42", sent("content_comment_list").get(0).get("url_id"));
        assertEquals(IMEI, sent("content_comment_list").get(0).get("imei_no"));

        EditText box = video.findViewById(R.id.adcomments);
        box.setText("Nice film");
        video.findViewById(R.id.submit).performClick();
        idle();
        Map<String, String> form = sent("content_comment").get(0);
        assertEquals("42", form.get("url_id"));
        assertEquals(IMEI, form.get("imei_no"));
        assertEquals("com.qualerel.vidz", form.get("package_name"));
        assertEquals("Nice film", form.get("vcomment"));
        // After a success the box is emptied, the server's message is shown, and the comment list
        // is fetched again, so content_comment_list has been sent twice: on open and after the
        // post.
        assertEquals("", box.getText().toString());
        assertEquals("Thanks", dialogMessage());
        assertEquals(2, sent("content_comment_list").size());
    }

    @Test
    public void aReplyAfterTheScreenIsLeftShowsNoDialog() throws Exception {
        replies.put("content_comment_list", q("{'status':true,'content':[]}"));
        replies.put("content_comment", q("{'status':'success','message':'Thanks'}"));
        FullscreenLatestActivity video = open("All", null);
        ((EditText) video.findViewById(R.id.adcomments)).setText("Nice film");
        // Back is pressed before idle() lets the reply through: the comment still goes out once,
        // but no dialog follows once the screen is left.
        video.findViewById(R.id.submit).performClick();
        video.onBackPressed();
        idle();
        assertEquals(1, sent("content_comment").size());
        assertNull(dialogMessage());
    }

    @Test
    public void anEmptyCommentIsNotSent() throws Exception {
        // With the box empty, the screen warns locally and posts nothing.
        open("All", null).findViewById(R.id.submit).performClick();
        idle();
        assertEquals("Add comment!!!!", dialogMessage());
        assertTrue(sent("content_comment").isEmpty());
    }

    @Test
    public void aRefusedCommentShowsAnError() throws Exception {
        // A 'failed' status shows the generic error and leaves the typed text in the box.
        replies.put("content_comment", q("{'status':'failed','message':'no'}"));
        FullscreenLatestActivity video = open("All", null);
        ((EditText) video.findViewById(R.id.adcomments)).setText("Nice film");
        video.findViewById(R.id.submit).performClick();
        idle();
        assertEquals("Something went wrong", dialogMessage());
        assertEquals("Nice film", text(video, R.id.adcomments));
    }

    @Test
    public void likeAndUnlikeSendTheVoteShowTheTotalsAndKeepOneFlag() throws Exception {
        replies.put("like_unlike", q("{'status':'success','message':'ok','content':{'vlike':6,'vunlike':2}}"));
        FullscreenLatestActivity video = open("All", null);
        // A like posts is_like '1' for url_id '42', shows the vlike total from the reply and
        // stores islike42, the prefix plus the id, with no isunlike42; an unlike then posts '0',
        // shows the new totals 5 and 3 and swaps the flags, so only one of the two is held after
        // each vote.
        video.findViewById(R.id.like).performClick();
        idle();
        assertEquals("1", sent("like_unlike").get(0).get("is_like"));
        assertEquals("42", sent("like_unlike").get(0).get("url_id"));
        assertEquals("6", text(video, R.id.liketxt));
        assertTrue(PreferenceHelper.getBoolean("islike42", false));
        assertFalse(PreferenceHelper.contains("isunlike42"));

        replies.put("like_unlike", q("{'status':'success','message':'ok','content':{'vlike':5,'vunlike':3}}"));
        video.findViewById(R.id.unlike).performClick();
        idle();
        assertEquals("0", sent("like_unlike").get(1).get("is_like"));
        assertEquals("5", text(video, R.id.liketxt));
        assertEquals("3", text(video, R.id.unliketxt));
        assertTrue(PreferenceHelper.getBoolean("isunlike42", false));
        assertFalse(PreferenceHelper.contains("islike42"));
    }

    @Test
    public void shareSendsTheWatchLink() throws Exception {
        // Share sends plain text: the YouTube watch link built from pos, here 'vid42'.
        open("All", null).findViewById(R.id.share).performClick();
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://www.youtube.com/watch?v=vid42", share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
