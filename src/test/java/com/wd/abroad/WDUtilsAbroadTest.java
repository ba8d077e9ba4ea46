/*
 * Robolectric tests that drive WDUtilsAbroad along the same path the game uses. Before each test,
 * MainActivity is launched so the helpers exist, and a Recording is started with a callback that
 * appends "type,param,code" strings. send queues a message and drains the main looper, ask takes
 * an immediate Y/N reply, and logged counts exact log lines.
 */
package com.wd.abroad;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Message;

import com.facebook.AccessToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.adjoe.sdk.Adjoe;

/** Launches the activity, starts WDUtilsAbroad as the game does and sends it coded messages. */
@RunWith(RobolectricTestRunner.class)
public class WDUtilsAbroadTest {

    /** Records the lifecycle steps that reach the started instance. */
    static class Recording extends WDUtilsAbroad {
        /**
         * Records only steps that arrive after start, because BaseActivity skips its hooks while
         * WDUtils.started is null.
         */
        final List<String> steps = new ArrayList<>();

        /**
         * Exposes the protected activityObj so that a test can compare it by identity.
         */
        Object activity() { return activityObj; }

        @Override protected void onActivityCreate() { steps.add("create"); }
        @Override protected void onActivityStart() { steps.add("start"); }
        /**
         * Unlike the other hooks, this one calls super, which keeps WDUtilsAbroad's own resume
         * work while recording.
         */
        @Override protected void onActivityResume() { super.onActivityResume(); steps.add("resume"); }
        @Override protected void onActivityPause() { steps.add("pause"); }
        @Override protected void onActivityStop() { steps.add("stop"); }
        @Override protected void onActivityDestory() { steps.add("destroy"); }
    }

    private final List<String> callbacks = new ArrayList<>();
    private MainActivity activity;
    private Recording abroad;

    @Before
    public void launch() {
        // Setup must finish before start, because start reads BaseActivity.running, which onCreate
        // sets.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        abroad = new Recording();
        abroad.start((type, param, code) -> callbacks.add(type + "," + param + "," + code));
    }

    private void send(int what, String param) {
        abroad.sendMessage(what, param);
        // idle runs only the messages that are due now; delayed work such as the payout needs
        // idleFor.
        shadowOf(getMainLooper()).idle();
    }

    private String ask(int what) {
        return abroad.sendRetStringMessage(what, "");
    }

    /**
     * Matches the whole message text, not a substring.
     */
    private long logged(String msg) {
        return ShadowLog.getLogs().stream().filter(l -> l.msg.equals(msg)).count();
    }

    @Test
    public void startGivesHelpersAndRunningActivity() {
        assertNotNull(FireBaseUtils.getInstance());
        assertNotNull(AdjoeUtils.getInstance());
        assertNotNull(NotificationUtils.getInstance());
        assertNotNull(FaceBookUtils.getInstance());
        assertTrue(abroad.activity() == activity);
    }

    @Test
    public void lifecycleReachesStartedInstance() {
        // The earlier launch finished before start and so recorded nothing; this list therefore
        // holds exactly the second activity's six steps, in order.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        assertEquals(List.of("create", "start", "resume", "pause", "stop", "destroy"), abroad.steps);
    }

    @Test
    public void rewardedAdPlaysOnceUntilLoadedAgain() {
        // After 118, codes 105 and 109 both answer Y. Playing with 103 reports 100, 101 and 102
        // and spends the video, and only another 118 makes it ready again.
        send(118, "app1;key1");
        assertEquals("Y", ask(105));
        assertEquals("Y", ask(109));
        send(103, "");
        assertEquals(List.of("2,,100", "2,,101", "2,,102"), callbacks);
        assertEquals("N", ask(105));
        assertEquals("N", ask(109));
        send(118, "app1;key1");
        assertEquals("Y", ask(105));
    }

    @Test
    public void interstitialPlaysOnce() {
        send(118, "app1;key1");
        assertEquals("Y", ask(141));
        assertEquals("Y", ask(142));
        send(143, "");
        // The interstitial reports only 101 and 102, with no 100.
        assertEquals(List.of("2,,101", "2,,102"), callbacks);
        assertEquals("N", ask(141));
        assertEquals("N", ask(142));
    }

    @Test
    public void laterInitsKeepFirstKeysButLoadAgain() {
        send(118, "app1;key1");
        send(118, "app2;key2");
        send(118, "app3");
        // Only the first 118 initialises with its keys. Every 118, even "app3" with no key part,
        // loads one rewarded video and one interstitial, so there are three of each.
        assertEquals(0, logged("init app2 debug=false") + logged("init app3 debug=false"));
        assertEquals(3, logged("rewarded video loaded"));
        assertEquals(3, logged("interstitial loaded"));
    }

    @Test
    public void eventsReachFirebase() {
        send(108, "level_up");
        send(107, "1;0.99");
        // The 107 message is logged as ecommerce_purchase with value 0.99 and currency USD, and
        // its first field does not appear in the line.
        assertEquals(1, logged("logEvent level_up"));
        assertEquals(1, logged("logEvent ecommerce_purchase Bundle[{value=0.99, currency=USD}]"));
    }

    @Test
    public void malformedParamsAreIgnored() {
        // Each 107 lacks a field or holds a non-number, and each 144 lacks a key or a user, so no
        // purchase is logged and the offerwall stays unavailable.
        send(107, "0.99");
        send(107, "x;0.99");
        send(107, "1;abc");
        send(144, "user1");
        send(144, ";key1");
        assertTrue(ShadowLog.getLogs().stream().noneMatch(l -> l.msg.contains("ecommerce_purchase")));
        assertEquals("N", ask(145));
    }

    @Test
    public void offerwallPaysEarnedCoinsOneSecondAfterInit() {
        send(144, "user1;key1");
        Adjoe.earnCoins(25);
        // The two idleFor calls pin the delay: at 999 ms nothing has been paid, and at 1000 ms the
        // 25 coins arrive as type 3, code 148.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(999));
        assertEquals(List.of(), callbacks);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(List.of("3,25,148"), callbacks);
    }

    @Test
    public void payoutOfNoCoinsSendsNothing() {
        send(144, "user1;key1");
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // With zero coins earned, no callback is sent even after two seconds.
        assertEquals(List.of(), callbacks);
    }

    @Test
    public void offerwallOpensOnlyAfterInit() {
        assertEquals("N", ask(145));
        send(146, "");
        // Before a valid 144, 146 starts no screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        send(144, "user1;key1");
        assertEquals("Y", ask(145));
        send(146, "");
        assertEquals("io.adjoe.sdk.OFFERWALL", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void teaserShownSendsUserEvent() {
        send(144, "user1;key1");
        // Called directly on the helper rather than through a message; it sends user event 14.
        AdjoeUtils.getInstance().SendTeaserShown();
        assertEquals(1, logged("user event 14"));
    }

    @Test
    public void notificationIsOngoingAndOpensApp() {
        send(147, "");
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        assertEquals(1, manager.getActiveNotifications().length);
        Notification n = shadowOf(manager).getNotification(10001);
        assertEquals("cpt", n.getChannelId());
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        int layout = n.contentView.getLayoutId();
        // Either of two layouts may be chosen, so both are accepted.
        assertTrue(layout == R.layout.notification_1 || layout == R.layout.notification_2);
        Intent opens = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void facebookLoginAnswersCancelledThenUserId() {
        send(125, "");
        // No access token is set at this point, so the first login is cancelled and answers 127.
        // Once a token for fb42 is set, the second login answers 126 with that id.
        AccessToken.setCurrentAccessToken(new AccessToken("fb42"));
        send(125, "");
        // The token is static, so it is reset here so that later tests start signed out.
        AccessToken.setCurrentAccessToken(null);
        assertEquals(List.of("1,,127", "1,fb42,126"), callbacks);
    }

    @Test
    public void quietAndUnknownCodes() {
        // Codes 104 and 110 are handled with no callback. An unknown code returns false from
        // handleMessage and null as its immediate reply.
        assertTrue(abroad.handleMessage(Message.obtain(null, 104)));
        assertTrue(abroad.handleMessage(Message.obtain(null, 110)));
        assertFalse(abroad.handleMessage(Message.obtain(null, 999)));
        assertNull(ask(999));
        assertEquals(List.of(), callbacks);
    }
}
