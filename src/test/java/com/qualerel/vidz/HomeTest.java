/*
 * Drives MainActivity and the screens it opens through Robolectric, with server replies set per
 * call name in the harness. The cases cover asking for the phone-state permission before
 * registering, the ad-settings reply filling MainActivity's statics, and the click counter that
 * picks between a rewarded video and an interstitial. They also cover the countdown interstitial
 * and the menu and button navigation. Ad display is checked through log lines under the tag Ads,
 * and started screens through the intents the application shadow records.
 */
package com.qualerel.vidz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.menu.MenuBuilder;

import com.qualerel.vidz.utils.PreferenceHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

public class HomeTest extends Harness {

    /**
     * Four entries in reply order: two image entries whose url points at the mock server, where
     * new.png has no reply, and two youtubeurl videos. Only the videos should become rows.
     */
    private String home() {
        String image = server.url("/new.png").toString();
        return q("{'content':[{'id':0,'title':'newmovie','content_url':'" + image + "','content_type':'image','description':''},"
                + "{'id':7,'title':'A','content_url':'v7','content_type':'youtubeurl','description':'d','vlike':1,'vunlike':0},"
                + "{'id':0,'title':'oldmovie','content_url':'" + image + "','content_type':'image','description':''},"
                + "{'id':8,'title':'B','content_url':'v8','content_type':'youtubeurl','description':'e','vlike':2,'vunlike':1}]}");
    }

    /**
     * Builds one admob entry in single quotes, to go through q together with the rest of the
     * reply.
     */
    private static String ad(String type, String key, String value) {
        return "{'ad_type':'" + type + "','ad_key':'" + key + "','ad_value':'" + value + "'}";
    }

    /**
     * Counts lines under the tag Ads whose text equals ad exactly, so a reworded log line reads as
     * zero shows.
     */
    private long shown(String ad) {
        return ShadowLog.getLogsForTag("Ads").stream().filter(log -> log.msg.equals(ad)).count();
    }

    /**
     * Fills a fresh MenuBuilder through the activity's own onCreateOptionsMenu, then passes the
     * item with that id to onOptionsItemSelected, so no toolbar is needed.
     */
    private void pick(MainActivity activity, int item) {
        MenuBuilder menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findItem(item));
    }

    @Test
    public void storesTheDeviceIdOnceGrantedThenListsOnlyTheVideos() throws Exception {
        replies.put("content_list", home());
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // With the permission denied, no content_list request has been made.
        assertTrue(sent("content_list").isEmpty());
        // Closing the request dialog with a denial resumes the screen, which does not ask again.
        ShadowActivity.PermissionsRequest asked = shadowOf(home.get()).getLastRequestedPermission();
        home.pause().resume();
        // The same request object before and after the resume means no new request was made.
        assertSame(asked, shadowOf(home.get()).getLastRequestedPermission());

        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        home.pause().resume();
        idle();
        // Once the permission is granted, the resume reads the device id, stores it under
        // is_imei_no and sends it as imei_no.
        assertEquals(IMEI, PreferenceHelper.getString("is_imei_no", ""));
        Map<String, String> form = sent("content_list").get(0);
        assertEquals("6", form.get("app_id"));
        assertEquals(IMEI, form.get("imei_no"));
        // Four entries go in and two rows come out, because the image entries are left off.
        assertEquals(2, MainActivity.recyclerView.getAdapter().getItemCount());

        // A later resume registers again without doubling the rows.
        home.pause().resume();
        idle();
        assertEquals(2, MainActivity.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aStoredDeviceIdRegistersWithoutAskingAgain() throws Exception {
        // A stored flag and id let registration go ahead even though the permission is denied;
        // create() alone is enough to send the request.
        PreferenceHelper.putBoolean("permissiongiven", true);
        PreferenceHelper.putString("is_imei_no", "stored-id");
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        Robolectric.buildActivity(MainActivity.class).create();
        idle();
        assertEquals("stored-id", sent("content_list").get(0).get("imei_no"));
    }

    @Test
    public void offlineHomeAsksForTheInternet() {
        offline();
        Robolectric.buildActivity(MainActivity.class).setup();
        // The dialog appears during setup, with no server call to wait for.
        assertEquals("Check your Internet Connectivity", dialogMessage());
    }

    @Test
    public void adSettingsSetTheTimersAndEachIdByTypeAndKey() throws Exception {
        // Nine admob entries: four banners, four full-screen keys and one video. The entry keyed
        // Full Screen 3 has type banner, so it fills neither slot and fullscreen_id3 keeps its
        // empty reset value.
        replies.put("generalSetting", q("{'status':'true','message':'success','content':{'code_timer':'30','click_count':'3',"
                + "'click_time':'40','admob':[" + ad("banner", "Banner 1", "b1") + "," + ad("banner", "Banner 2", "b2") + ","
                + ad("banner", "Banner 3", "b3") + "," + ad("banner", "Banner 4", "b4") + "," + ad("full_screen", "Full Screen 1", "f1") + ","
                + ad("full_screen", "Full Screen 2", "f2") + "," + ad("banner", "Full Screen 3", "wrong type") + ","
                + ad("full_screen", "Full Screen 4", "f4") + "," + ad("video", "Video 1", "v1") + "]}}"));
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        assertEquals("6", sent("generalSetting").get(0).get("app_id"));
        assertEquals("30", MainActivity.code_timer);
        assertEquals("3", MainActivity.click_count);
        assertEquals("40", MainActivity.click_time);
        assertEquals("b1 b2 b3 b4", MainActivity.banner_id1 + " " + MainActivity.banner_id2 + " " + MainActivity.banner_id3 + " " + MainActivity.banner_id4);
        // The double space is the empty fullscreen_id3 between f2 and f4.
        assertEquals("f1 f2  f4", MainActivity.fullscreen_id1 + " " + MainActivity.fullscreen_id2 + " " + MainActivity.fullscreen_id3 + " " + MainActivity.fullscreen_id4);
        assertEquals("v1", MainActivity.video_id1);
        // The home screen's ads, built before the ids came, get them.
        passSeconds(51);
        assertEquals(1, shown("interstitial shown: f1"));
    }

    @Test
    public void failedAdSettingsShowAnErrorAndKeepTheDefaults() throws Exception {
        // status is false and there is no content, so the harness default of 4 for click_count
        // must survive.
        replies.put("generalSetting", q("{'status':'false','message':'error'}"));
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        assertEquals("Something went wrong", dialogMessage());
        assertEquals("4", MainActivity.click_count);
    }

    @Test
    public void theClickCountthClickShowsTheInterstitialAndResetsTheCountOtherClicksTheVideo() throws Exception {
        MainActivity.fullscreen_id1 = "int-1";
        MainActivity.video_id1 = "vid-1";
        // With click_count at 2, the first click counts up to 1 and shows the rewarded video. The
        // second click reaches 2, shows the interstitial instead and resets the count to 0.
        MainActivity.click_count = "2";
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        home.findViewById(R.id.rateus).performClick();
        idle();
        assertEquals(1, MainActivity.count);
        assertEquals(0, shown("interstitial shown: int-1"));
        assertEquals(1, shown("rewarded video shown: vid-1"));
        home.findViewById(R.id.rateus).performClick();
        // No idle is needed here: the count and the interstitial log line are already in place
        // when performClick returns.
        assertEquals(0, MainActivity.count);
        assertEquals(1, shown("interstitial shown: int-1"));
        assertEquals(1, shown("rewarded video shown: vid-1"));
    }

    @Test
    public void theCountdownEndShowsTheInterstitialOnceAndEndsWithTheScreen() throws Exception {
        MainActivity.fullscreen_id1 = "int-1";
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // The ten seconds before the pause do not carry over: after the resume, 49 s show nothing
        // and 2 more seconds show the ad.
        passSeconds(10);
        home.pause().resume();
        passSeconds(49);
        assertEquals(0, shown("interstitial shown: int-1"));
        passSeconds(2);
        assertEquals(1, shown("interstitial shown: int-1"));
        // After the screen is destroyed, a further minute brings no second show.
        home.pause().stop().destroy();
        passSeconds(60);
        assertEquals(1, shown("interstitial shown: int-1"));
    }

    @Test
    public void shareAppSendsTheStoreLink() {
        pick(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.Share);
        Intent share = nextStarted();
        // The share text ends with the app's store page address.
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.qualerel.vidz"));
    }

    @Test
    public void menuMoreOpensTheOtherApps() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        pick(home, R.id.more);
        // Home finishes itself when it opens the other-apps screen, and MoreAppActivity's back
        // starts it again.
        assertEquals(MoreAppActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void aboutOpensFromHomeAndGoesBack() {
        Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.aboutus).performClick();
        assertEquals(AboutUsActivity.class.getName(), nextStarted().getComponent().getClassName());
        // AboutUsActivity restarts MainActivity on back, as the other screens here do.
        Robolectric.buildActivity(AboutUsActivity.class).setup().get().onBackPressed();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void rateUsAcceptOpensTheMarket() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.rateus).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent rate = nextStarted();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.qualerel.vidz", rate.getDataString());
    }
}
