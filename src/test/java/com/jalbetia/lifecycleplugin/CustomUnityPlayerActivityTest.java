/*
 * Robolectric tests drive activity lifecycles and screen broadcasts, then read back what the
 * engine would get through the stub UnityPlayer, which logs under tag Unity, and what
 * AppLifecycleListener logs. Static AppLifecycleListener state is wiped before each test, so no
 * instance or receiver survives from an earlier one. Each test compares a tag's whole ordered log,
 * so extra or repeated messages fail.
 */
package com.jalbetia.lifecycleplugin;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CustomUnityPlayerActivityTest {

    /**
     * Matches the stub's gameObject.methodName(message) format, so entries read TO_UNITY +
     * "(reason)".
     */
    static final String TO_UNITY = "ScreenInputManager.HandlePauseReason";

    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    /** Clears the static fields, which outlive Robolectric's per-test Application, as a new process has them. */
    @Before
    public void newProcess() throws Exception {
        for (String name : List.of("instance", "screenLockReceiver")) {
            Field field = AppLifecycleListener.class.getDeclaredField(name);
            field.setAccessible(true);
            // The target is null because both fields are static; a renamed field makes
            // getDeclaredField throw and fails every test.
            field.set(null, null);
        }
    }

    @Test
    public void homeSendsHomeButtonClicked() {
        Robolectric.buildActivity(CustomUnityPlayerActivity.class).setup().userLeaving();
        assertEquals(List.of(TO_UNITY + "(HomeButtonClicked)"), logs("Unity"));
    }

    @Test
    public void backgroundOfAnyActivitySendsSentToBackground() {
        // Setup already resumed once and restart logs nothing, hence four entries; the pause alone
        // sends Unity nothing.
        Robolectric.buildActivity(CustomUnityPlayerActivity.class).setup().pause().stop().restart().resume();
        assertEquals(List.of("App is resumed", "App is paused", "App is sent to the background", "App is resumed"),
                logs("AppLifecycleListener"));
        // This plain Activity is no CustomUnityPlayerActivity, yet its stop still yields the
        // second SentToBackground.
        Robolectric.buildActivity(Activity.class).setup().pause().stop();
        assertEquals(List.of(TO_UNITY + "(SentToBackground)", TO_UNITY + "(SentToBackground)"), logs("Unity"));
    }

    @Test
    public void onlyScreenOffSendsScreenLockedOnce() {
        AppLifecycleListener.register(Robolectric.buildActivity(CustomUnityPlayerActivity.class).setup().get());
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Robolectric queues the broadcasts on the main looper; idling delivers both before
        // asserting, and SCREEN_ON adds nothing.
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of(TO_UNITY + "(ScreenLocked)"), logs("Unity"));
    }
}
