// Stand-in for the phone the app runs on: the start's host, run by stubs/start through Maven as
// -Dtest=Phone. It starts the application and the manifest's launcher activity, plays the steps in
// the file that -Dsteps names, and after each prints the current screen; at the end it saves the
// screen as target/screen.png.
package com.qualerel.vidz.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.qualerel.vidz.utils.MyFirebaseInstanceIDService;
import com.qualerel.vidz.utils.MyFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Phone {
    private static class ProcessEnded extends SecurityException {
    }

    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    private Application app;
    private int logsShown;

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The device id comes from the imei property or a fixed default, where a real phone
        // reports its own.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(System.getProperty("imei", "358240051111110"));
        List<String> steps = System.getProperty("steps") == null ? Collections.emptyList()
                : Files.readAllLines(Paths.get(System.getProperty("steps")));
        // MainActivity's back ends the process with System.exit: here that ends the run.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new ProcessEnded();
            }
        });
        try {
            System.out.println("== start");
            start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            pass(300);
            print();
            for (String step : steps) {
                if (!step.isEmpty()) {
                    System.out.println("== " + step);
                    play(step);
                    pass(300);
                    print();
                }
            }
        } catch (ProcessEnded ended) {
            started();
            System.out.println("== the app ended its process");
        } finally {
            System.setSecurityManager(null);
        }
        saveScreen();
    }

    private Activity top() {
        return screens.get(screens.size() - 1).get();
    }

    private void play(String step) throws Exception {
        String arg = step.substring(step.indexOf(':') + 1);
        if (step.equals("back")) {
            top().onBackPressed();
        } else if (step.equals("allow")) {
            String[] asked = shadowOf(top()).getLastRequestedPermission().requestedPermissions;
            shadowOf(app).grantPermissions(asked);
            // The permission dialog pauses the activity and closing it resumes it.
            screens.get(screens.size() - 1).pause().resume();
        } else if (step.startsWith("wait:")) {
            pass(Long.parseLong(arg) * 1000);
        } else if (step.equals("offline") || step.equals("online")) {
            ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            shadowOf(cm).setActiveNetworkInfo(step.equals("offline") ? null : ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        } else if (step.startsWith("push:") || step.startsWith("data:")) {
            HashMap<String, String> data = new HashMap<>();
            if (step.startsWith("data:")) {
                data.put(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
            }
            // A push goes straight to a newly created service's onMessageReceived; on a real
            // phone, Firebase shows a notification message itself while the app is in the
            // background, without calling onMessageReceived.
            Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                    .onMessageReceived(new RemoteMessage("stub-sender", data, step.startsWith("push:") ? arg : null));
        } else if (step.equals("token")) {
            Robolectric.buildService(MyFirebaseInstanceIDService.class).create().get().onTokenRefresh();
        } else if (step.startsWith("menu:")) {
            // A fresh MenuBuilder is filled and the item selected directly, skipping
            // onPrepareOptionsMenu and any check that the item is visible or enabled, unlike
            // Android, which prepares the menu before showing it.
            MenuBuilder menu = new MenuBuilder(top());
            top().onCreateOptionsMenu(menu);
            top().onOptionsItemSelected(menu.findItem(id(arg)));
        } else if (step.startsWith("dialog:")) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(arg.equals("positive")
                    ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        } else if (step.startsWith("text:")) {
            ((EditText) find(arg.substring(0, arg.indexOf('=')))).setText(arg.substring(arg.indexOf('=') + 1));
        } else {
            find(step).performClick();
        }
    }

    private int id(String name) {
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    /** The view with that id name, "name#2" for the second, in the open dialog or the screen. */
    private View find(String name) {
        String[] parts = name.split("#");
        List<View> found = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), id(parts[0]), found);
        }
        collect(top().getWindow().getDecorView(), id(parts[0]), found);
        int index = parts.length > 1 ? Integer.parseInt(parts[1]) - 1 : 0;
        if (index >= found.size()) {
            throw new IllegalArgumentException("no view " + name + " on screen");
        }
        return found.get(index);
    }

    private void collect(View view, int id, List<View> found) {
        if (view.getId() == id && view.isShown()) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /** Lets time pass on the phone's clock, in step with real time for the server's replies. */
    private void pass(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            started();
        }
    }

    /** Shows the activities the app started, drops finished ones, prints intents that leave it. */
    private void started() {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            ComponentName component = intent.getComponent();
            if (component != null && component.getPackageName().equals(app.getPackageName())) {
                start(intent);
            } else {
                System.out.println("-> leaves the app: " + intent.getAction() + " " + (intent.getData() == null ? "" : intent.getData())
                        + (intent.getStringExtra(Intent.EXTRA_TEXT) == null ? "" : " text=" + intent.getStringExtra(Intent.EXTRA_TEXT))
                        + (intent.getCategories() == null ? "" : " " + intent.getCategories()));
            }
        }
        for (int i = screens.size() - 1; i >= 0; i--) {
            // A finishing screen is dropped only while another stays below it, so the last one
            // stays open, whereas on a real phone finishing the last activity leaves the app.
            if (screens.get(i).get().isFinishing() && screens.size() > 1) {
                screens.remove(i).pause().stop().destroy();
            }
        }
    }

    private void start(Intent intent) {
        // The screen below is paused and stopped before the new one is built, where Android stops
        // it only after the new activity has resumed; intent flags and launch modes are not
        // applied, so each intent puts a new activity on top.
        if (!screens.isEmpty() && !top().isFinishing()) {
            screens.get(screens.size() - 1).pause().stop();
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            screens.add(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void print() {
        Activity activity = top();
        System.out.println("screen: " + activity.getClass().getSimpleName()
                + (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ? " (landscape)" : ""));
        describe(activity.getWindow().getDecorView(), "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            TextView message = dialog.findViewById(android.R.id.message);
            System.out.println("dialog: " + (message == null ? "" : message.getText()));
        }
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            System.out.println("notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + " / " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (ShadowLog.LogItem log : logs.subList(logsShown, logs.size())) {
            if (!log.tag.matches("LifecycleMonitor|SystemFonts|OverlayConfig")) {
                System.out.println("log " + log.tag + ": " + log.msg);
            }
        }
        logsShown = logs.size();
    }

    private void describe(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        String name = view.getId() > 0 && view.getId() >>> 24 == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : null;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + (name == null ? "" : name + ": ") + "\"" + ((TextView) view).getText() + "\"");
        } else if (view instanceof RecyclerView) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) view).getAdapter();
            System.out.println(indent + name + ": " + (adapter == null ? 0 : adapter.getItemCount()) + " rows");
            indent += "  ";
        } else if (name != null && view.isClickable()) {
            System.out.println(indent + "[" + name + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    private void saveScreen() throws Exception {
        View root = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved as target/screen.png");
    }
}
