/*
 * Robolectric checks of the two camera tabs and the video frame helper. Tapping a seeded camera
 * opens its URL, and a typed URL is opened, saved or refused when blank. Frame grabbing returns
 * the stored frame or rethrows with a prefixed message.
 */
package com.torvidex.RTSPController;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.torvidex.RTSPController.activity.AppMain;
import com.torvidex.RTSPController.adapter.ContactImageAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CameraTabsTest {

    @Test
    public void worldCameraListsStoredCamerasAndOpensTheTappedOne() {
        AppMain activity = Robolectric.setupActivity(AppMain.class);
        ListView list = activity.findViewById(R.id.camera_list);
        // The four rows are the cameras seeded at start, and the title of row 0 is the first one
        // inserted.
        assertEquals(4, list.getAdapter().getCount());
        TextView title = list.getChildAt(0).findViewById(R.id.txtTitle);
        assertEquals("West Somerset Railway SW", title.getText());

        // performItemClick reaches the list's item click listener with position 0, which picks the
        // first camera from the fragment's list.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("mmsh://live.camstreams.com/cswsrailway?MSWMExt=.asf", intent.getDataString());
    }

    @Test
    public void myCameraOpensTheTypedUrlKeepsItAndRefusesAnEmptyOne() {
        AppMain activity = Robolectric.setupActivity(AppMain.class);
        ((EditText) activity.findViewById(R.id.camera_url)).setText("rtsp://localhost:8554/cam");
        activity.findViewById(R.id.open).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("rtsp://localhost:8554/cam", intent.getDataString());

        // A fresh activity reads the URL back from shared preferences, which shows the earlier
        // Open saved it.
        AppMain again = Robolectric.setupActivity(AppMain.class);
        EditText url = again.findViewById(R.id.camera_url);
        assertEquals("rtsp://localhost:8554/cam", url.getText().toString());
        // Two spaces trim to empty, so Open must show the toast and start nothing.
        url.setText("  ");
        again.findViewById(R.id.open).performClick();
        assertEquals("Please enter the camera URL", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void frameGrabReturnsTheFrameOrRethrowsTheFailure() throws Throwable {
        // With no time given, the shadow retriever hands back the frame stored at 1 microsecond.
        Bitmap frame = Bitmap.createBitmap(3, 5, Bitmap.Config.ARGB_8888);
        ShadowMediaMetadataRetriever.addFrame("/sdcard/RTSPVideo/clip.mp4", new HashMap<String, String>(), 1, frame);
        // sameAs compares size and pixels, so this passes only for the 3 by 5 frame stored above.
        assertTrue(frame.sameAs(ContactImageAdapter.retriveVideoFrameFromVideo("/sdcard/RTSPVideo/clip.mp4")));

        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource("/sdcard/bad.mp4", new HashMap<String, String>()),
                new IllegalArgumentException("unreadable"));
        // Catching Throwable lets the check accept whatever type the helper rethrows, as long as
        // the message matches.
        Throwable failure = assertThrows(Throwable.class, () -> ContactImageAdapter.retriveVideoFrameFromVideo("/sdcard/bad.mp4"));
        // The message is the fixed method text followed directly by the cause's message with no
        // separator, so here it ends in unreadable.
        assertEquals("Exception in retriveVideoFrameFromVideo(String videoPath)unreadable", failure.getMessage());
    }
}
