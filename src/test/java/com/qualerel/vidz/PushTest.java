/*
 * Checks that MyFirebaseMessagingService posts a notification only for a message with a body: a
 * data-only message leaves the notification manager empty, and a message with a body posts one
 * whose text is that body.
 */
package com.qualerel.vidz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;
import com.qualerel.vidz.utils.MyFirebaseMessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;
import java.util.HashMap;

public class PushTest extends Harness {

    @Test
    public void aMessageWithABodyPostsANotificationAndADataOnlyOneNone() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        service.onMessageReceived(new RemoteMessage("sender", Collections.singletonMap("song", "new"), null));
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        // The data-only message posted nothing, so index 0 is the notification from this body.
        service.onMessageReceived(new RemoteMessage("sender", new HashMap<>(), "New songs today"));
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("New songs today", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
