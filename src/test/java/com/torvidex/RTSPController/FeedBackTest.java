/*
 * Opens the feedback screen from the main menu's intent and checks two cases: a typed message
 * becomes a plain-text send intent, and an empty one only shows a toast.
 */
package com.torvidex.RTSPController;

import android.content.Intent;
import android.widget.EditText;

import com.torvidex.RTSPController.activity.AppMain;
import com.torvidex.RTSPController.activity.FeedBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedBackTest {

    @Test
    public void feedbackSendsTheMessageAndRefusesAnEmptyOne() {
        AppMain main = Robolectric.setupActivity(AppMain.class);
        shadowOf(main).clickMenuItem(R.id.feedback);
        // Building FeedBack from the captured intent starts it the way the menu would, not as a
        // bare activity.
        FeedBack activity = Robolectric.buildActivity(FeedBack.class, shadowOf(main).getNextStartedActivity()).setup().get();
        EditText message = activity.findViewById(R.id.message);

        message.setText("The gallery works well");
        activity.findViewById(R.id.send).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        // The subject must equal the app's name string, and the text is the message as typed.
        assertEquals("RTSP Controller", intent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("The gallery works well", intent.getStringExtra(Intent.EXTRA_TEXT));

        message.setText("");
        activity.findViewById(R.id.send).performClick();
        assertEquals("Please write your feedback", ShadowToast.getTextOfLatestToast());
        // Null means the empty send started nothing, because the first intent was already taken
        // off the queue.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
