/*
 * Drives the bridge by hand inside Robolectric and prints what each message causes. Each message
 * is first offered to sendRetStringMessage, and it is queued with sendMessage only when that
 * returns null. The main looper then runs for a simulated second so that queued and delayed work
 * completes. Logs and started screens are printed after each message, and active notifications
 * once at the end.
 */
package com.wd.abroad;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.service.notification.StatusBarNotification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The README's example, kept out of the plain test run: plays the game's part. It launches the
 * activity, starts WDUtilsAbroad, sends each "code:param" of -Dmessages (comma-separated) and
 * prints the replies, callbacks, log lines, started screens and notifications.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void run() {
        // Setup runs MainActivity's onCreate, which creates the helpers and sets
        // BaseActivity.running, so start on the next line picks up this activity.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WDUtilsAbroad abroad = new WDUtilsAbroad();
        abroad.start((type, param, code) -> System.out.println("  callback (" + type + ", \"" + param + "\", " + code + ")"));
        // Drops the log lines from launch so that the first message prints only its own.
        ShadowLog.clear();
        // With no messages property, the split yields one empty string, and Integer.parseInt then
        // throws.
        for (String message : System.getProperty("messages", "").split(",")) {
            // A limit of 2 keeps later colons inside the param: "118:a:b" gives what 118 and param
            // "a:b". A message with no colon gets an empty param.
            String[] parts = message.split(":", 2);
            int what = Integer.parseInt(parts[0].trim());
            String param = parts.length > 1 ? parts[1] : "";
            System.out.println("> " + what + " \"" + param + "\"");
            String reply = abroad.sendRetStringMessage(what, param);
            if (reply != null) {
                System.out.println("  reply " + reply);
            } else {
                abroad.sendMessage(what, param);
            }
            // One second also covers work posted with a delay, such as the offerwall payout that
            // the tests expect at exactly 1000 ms.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            ShadowLog.getLogs().forEach(l -> System.out.println("  log " + l.tag + ": " + l.msg));
            ShadowLog.clear();
            Intent screen = shadowOf(activity).getNextStartedActivity();
            if (screen != null) {
                System.out.println("  screen started: " + screen);
            }
        }
        for (StatusBarNotification n : activity.getSystemService(NotificationManager.class).getActiveNotifications()) {
            System.out.println("notification " + n.getId() + " on channel " + n.getNotification().getChannelId()
                    + ", layout " + activity.getResources().getResourceEntryName(n.getNotification().contentView.getLayoutId()));
        }
    }
}
