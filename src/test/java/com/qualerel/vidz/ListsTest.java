/*
 * Robolectric tests of the list screens: a video category, the more-apps list, the help screen
 * with its FAQs and countdown, and the user code screen. Each test stores a canned reply in
 * replies under the request's name, builds the activity and runs queued work with idle(), then
 * checks the form that sent() recorded under that name, what the screen shows, and the next intent
 * from nextStarted(). Countdowns are moved on with passSeconds().
 */
package com.qualerel.vidz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

public class ListsTest extends Harness {

    /**
     * Runs a measure and a layout at a fixed 480 by 2000 pixels so the RecyclerView binds its rows
     * as child views; the getChildAt(0) calls below need that pass.
     */
    private RecyclerView list(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list;
    }

    @Test
    public void aCategoryAsksForItsTypeAndATapOpensTheVideoWithIt() throws Exception {
        // Two entries, a youtubeurl one and an image one, but 1 row is expected: only the video
        // entry is listed.
        replies.put("content_list", q("{'content':[{'id':9,'title':'A','content_url':'v9','content_type':'youtubeurl','description':'d','vlike':4,'vunlike':1},"
                + "{'id':3,'title':'B','content_url':'u','content_type':'image','description':''}]}"));
        NewMovieActivity category = Robolectric.buildActivity(NewMovieActivity.class,
                new Intent(app, NewMovieActivity.class).putExtra("type", "new")).setup().get();
        idle();
        // Takes the first content_list form with a type field, so a content_list post without one
        // cannot decide the result.
        Map<String, String> form = sent("content_list").stream().filter(f -> f.containsKey("type")).findFirst().get();
        assertEquals("new", form.get("type"));
        assertEquals("6", form.get("app_id"));
        assertEquals(IMEI, form.get("imei_no"));
        RecyclerView list = list(category);
        assertEquals(1, list.getAdapter().getItemCount());

        // One tap on the row's image adds 1 to the static MainActivity.count and starts the video
        // with the entry's fields: content_url 'v9' as pos, id 9, vlike 4 and vunlike 1 as
        // strings, the category type, and a non-null All.
        list.getChildAt(0).findViewById(R.id.imageView).performClick();
        assertEquals(1, MainActivity.count);
        Intent video = nextStarted();
        assertEquals(FullscreenLatestActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("v9", video.getStringExtra("pos"));
        assertEquals(9, video.getIntExtra("id", 0));
        assertEquals("4", video.getStringExtra("likes"));
        assertEquals("1", video.getStringExtra("unlikes"));
        assertEquals("new", video.getStringExtra("type"));
        assertNotNull(video.getStringExtra("All"));
    }

    @Test
    public void moreAppsListTheAppsAndATapOpensItsLink() throws Exception {
        replies.put("moreApp", q("{'status':true,'content':[{'app_name':'Songs','app_icon':'" + server.url("/i.png")
                + "','app_link':'https://apps.example/songs'}]}"));
        MoreAppActivity more = Robolectric.buildActivity(MoreAppActivity.class).setup().get();
        idle();
        assertEquals("6", sent("moreApp").get(0).get("app_id"));
        RecyclerView list = list(more);
        assertEquals("Songs", ((TextView) list.getChildAt(0).findViewById(R.id.appname)).getText().toString());
        list.getChildAt(0).findViewById(R.id.imageView).performClick();
        Intent open = nextStarted();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://apps.example/songs", open.getDataString());
    }

    @Test
    public void aBadMoreAppsReplyShowsAnError() throws Exception {
        replies.put("moreApp", q("{'status':false}"));
        Robolectric.buildActivity(MoreAppActivity.class).setup();
        idle();
        assertEquals("Something went wrong", dialogMessage());
    }

    @Test
    public void helpListsTheFaqsAndItsCountdownEndsOnTheUserCode() throws Exception {
        replies.put("faqs", q("{'status':'true','content':[{'title':'Q','answer':'A'}]}"));
        MainActivity.user_code = "VZ1";
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        idle();
        assertEquals("6", sent("faqs").get(0).get("app_id"));
        assertEquals(1, ((RecyclerView) help.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // After 118 seconds the timer shows fewer than ten seconds left and nothing has started; 3
        // seconds later the countdown has ended and started UsercodeActivity with the user code
        // set above.
        passSeconds(118);
        assertTrue(((TextView) help.findViewById(R.id.timer)).getText().toString().startsWith("00 : 0"));
        assertNull(nextStarted());
        passSeconds(3);
        Intent code = nextStarted();
        assertEquals(UsercodeActivity.class.getName(), code.getComponent().getClassName());
        assertEquals("VZ1", code.getStringExtra("code"));
    }

    @Test
    public void helpLeftBeforeItsReplyStartsNoCountdownAndAFailedCallShowsAnError() throws Exception {
        replies.put("faqs", q("slow:{'status':'true','content':[{'title':'Q','answer':'A'}]}"));
        ActivityController<HelpActivity> help = Robolectric.buildActivity(HelpActivity.class).setup();
        // The screen is backed out of and destroyed before idle(), so the reply is handled after
        // it is gone; only the MainActivity start from back is expected, with no user code screen
        // 121 seconds on.
        help.get().onBackPressed();
        help.pause().stop().destroy();
        idle();
        passSeconds(121);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(nextStarted());

        // A faqs reply set to drop is expected to end as a failed call, shown with the generic
        // error dialog.
        replies.put("faqs", "drop");
        Robolectric.buildActivity(HelpActivity.class).setup();
        idle();
        assertEquals("Something went wrong", dialogMessage());
    }

    @Test
    public void offlineHelpStartsNoCountdown() throws Exception {
        offline();
        Robolectric.buildActivity(HelpActivity.class).setup();
        assertEquals("Check your Internet Connectivity", dialogMessage());
        // Offline, no countdown runs, so 200 seconds pass with nothing started.
        passSeconds(200);
        assertNull(nextStarted());
    }

    @Test
    public void theUserCodeScreenShowsTheGivenCodeElseAsksTheServer() throws Exception {
        replies.put("getAppUserCode", q("{'status':true,'user_code':'VZ777'}"));
        UsercodeActivity given = Robolectric.buildActivity(UsercodeActivity.class,
                new Intent(app, UsercodeActivity.class).putExtra("code", "VZ1")).setup().get();
        idle();
        assertEquals("VZ1", ((TextView) given.findViewById(R.id.code)).getText().toString());
        assertTrue(sent("getAppUserCode").isEmpty());

        // An empty code extra makes the screen ask the server with the IMEI, show the returned
        // code and store it in MainActivity.user_code; the non-empty 'VZ1' above was shown with no
        // request.
        UsercodeActivity asked = Robolectric.buildActivity(UsercodeActivity.class,
                new Intent(app, UsercodeActivity.class).putExtra("code", "")).setup().get();
        idle();
        assertEquals(IMEI, sent("getAppUserCode").get(0).get("imei_no"));
        assertEquals("VZ777", ((TextView) asked.findViewById(R.id.code)).getText().toString());
        assertEquals("VZ777", MainActivity.user_code);
    }
}
