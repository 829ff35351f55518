/*
 * Robolectric checks of the main screen: its three tabs, the folders and camera rows it makes at
 * start, the exit prompt on back, and the menu that opens the about, FAQ and feedback screens.
 */
package com.torvidex.RTSPController;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.torvidex.RTSPController.activity.About;
import com.torvidex.RTSPController.activity.AppMain;
import com.torvidex.RTSPController.activity.FAQ;
import com.torvidex.RTSPController.activity.FeedBack;
import com.torvidex.RTSPController.database.DataBaseHandler;
import com.torvidex.RTSPController.model.Contact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppMainTest {

    @Test
    public void startShowsThreeTabsMakesFoldersAndSeedsCamerasOnce() {
        // setupActivity runs the activity through create, start and resume, so anything done at
        // start-up is in place before the asserts.
        AppMain activity = Robolectric.setupActivity(AppMain.class);
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("World Camera", tabs.getTabAt(0).getText());
        assertEquals("My Camera", tabs.getTabAt(1).getText());
        assertEquals("Gallery", tabs.getTabAt(2).getText());
        // Both capture folders must exist as directories once the activity has started.
        assertTrue(new File(AppMain.folder_path).isDirectory());
        assertTrue(new File(AppMain.folder_Videopath).isDirectory());

        // A second start against the same database must not add rows again: four rows after two
        // starts means the seeding runs only once.
        Robolectric.setupActivity(AppMain.class);
        List<Contact> cameras = new DataBaseHandler(activity).getAllContacts();
        // Rows come back in id order, so index 0 and index 3 are the first and last seeded
        // cameras.
        assertEquals(4, cameras.size());
        assertEquals("West Somerset Railway SW", cameras.get(0).getName());
        assertEquals("mmsh://live.camstreams.com/cswsrailway?MSWMExt=.asf", cameras.get(0).getUrl());
        assertEquals("Isaac's Cathedral", cameras.get(3).getName());
    }

    @Test
    public void backAsksBeforeExiting() {
        AppMain activity = Robolectric.setupActivity(AppMain.class);
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to exit?", ((TextView) dialog.findViewById(R.id.title)).getText());
        // No must close the prompt and leave the activity running; only yes, below, finishes it.
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuOpensAboutFaqAndFeedback() {
        AppMain activity = Robolectric.setupActivity(AppMain.class);
        ShadowActivity shadow = shadowOf(activity);
        int[] items = {R.id.about_us, R.id.faq, R.id.feedback};
        Class<?>[] screens = {About.class, FAQ.class, FeedBack.class};
        // getNextStartedActivity takes the intent off the queue, so each pass sees the intent from
        // its own menu click.
        for (int k = 0; k < items.length; k++) {
            assertTrue(shadow.clickMenuItem(items[k]));
            Intent intent = shadow.getNextStartedActivity();
            assertEquals(screens[k].getName(), intent.getComponent().getClassName());
        }
        // An id that matches no menu item must fall through and report false.
        assertFalse(activity.onOptionsItemSelected(new RoboMenuItem(12345)));

        About about = Robolectric.setupActivity(About.class);
        assertEquals(about.getString(R.string.about_text), ((TextView) about.findViewById(R.id.info_text)).getText().toString());
        FAQ faq = Robolectric.setupActivity(FAQ.class);
        // Only the Q: marker is checked, so the FAQ wording can change without breaking this test.
        assertTrue(((TextView) faq.findViewById(R.id.info_text)).getText().toString().contains("Q: "));
    }
}
