package com.jalbetia.lifecycleplugin;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CustomUnityPlayerActivityTest {

    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    @Test
    public void homeSendsHomeButtonClicked() {
        Robolectric.buildActivity(CustomUnityPlayerActivity.class).setup().userLeaving();
        assertEquals(List.of("ScreenInputManager.HandlePauseReason(HomeButtonClicked)"), logs("Unity"));
    }
}
