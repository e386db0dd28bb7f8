package com.belredex.allysian.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.ui.welcome.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A new user (no saved session) goes from the splash, after the white-label load, to the welcome screen. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = {35}, application = SkylabApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LegacyStartTest {

    @Test
    public void newUserReachesWelcomeScreen() throws Exception {
        LegacyStart.Result result = LegacyStart.run(30_000);

        assertNotNull("the splash routed nowhere", result.routedTo);
        assertEquals(WelcomeActivity.class.getName(), result.routedTo.getComponent().getClassName());
        assertTrue(result.screen instanceof WelcomeActivity);
        assertTrue(result.png.exists());
    }
}
