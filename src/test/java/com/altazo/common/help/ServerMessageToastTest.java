package com.altazo.common.help;

import static org.junit.Assert.assertEquals;

import com.belredex.allysian.SkylabApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The error path of program (b)'s screens: a server's refusal is told in a toast that quotes its message. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = SkylabApplication.class)
public class ServerMessageToastTest {

    @Test
    public void showsTheServerMessage() {
        ToastHelp.showServerMessage("No such endpoint: /album/search");
        assertEquals("Server message: No such endpoint: /album/search", ShadowToast.getTextOfLatestToast());
    }
}
