/*
 * Robolectric checks of the gallery tab. Files written to the capture folder before start appear
 * in the grid, a tap opens one as an image, a long press shows its size and extension, and
 * deleting asks first. A second test fixes how byte counts become size text.
 */
package com.torvidex.RTSPController;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.torvidex.RTSPController.activity.AppMain;
import com.torvidex.RTSPController.adapter.ImageGridAdpater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    @Test
    public void galleryShowsOpensDescribesAndDeletesCaptures() throws Exception {
        // The files must exist before the activity starts, because the gallery lists the folder
        // only when its view is built.
        File shot = new File(AppMain.folder_path, "shot.png");
        shot.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(shot)) {
            // 1536 zero bytes give 1536 / 1024 = 1.50 Kb in the properties dialog below.
            out.write(new byte[1536]);
        }
        new File(AppMain.folder_path, "other.jpg").createNewFile();

        AppMain activity = Robolectric.setupActivity(AppMain.class);
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(2);
        shadowOf(activity.getMainLooper()).idle();
        GridView grid = activity.findViewById(R.id.gallery_grid);
        assertEquals(2, grid.getAdapter().getCount());
        // The folder's listing order is not fixed, so the cell is chosen by checking which
        // position holds shot.png.
        View cell = grid.getChildAt("shot.png".equals(grid.getAdapter().getItem(0)) ? 0 : 1).findViewById(R.id.imageview);

        cell.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.fromFile(shot), intent.getData());
        assertEquals("image/*", intent.getType());

        assertTrue(cell.performLongClick());
        Dialog properties = ShadowDialog.getLatestDialog();
        assertEquals("1.50 Kb", ((TextView) properties.findViewById(R.id.imgSize)).getText().toString());
        assertEquals(".png", ((TextView) properties.findViewById(R.id.imgName)).getText().toString());
        properties.findViewById(R.id.ok).performClick();
        assertFalse(properties.isShowing());

        cell.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to delete?", ((TextView) confirm.findViewById(R.id.title)).getText());
        // Answering no must keep both the file and its grid cell.
        confirm.findViewById(R.id.no).performClick();
        assertTrue(shot.exists());
        assertEquals(2, grid.getAdapter().getCount());

        cell.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertFalse(shot.exists());
        // Yes removes the file from disk and its name from the adapter, leaving only the other
        // capture.
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("other.jpg", grid.getAdapter().getItem(0));
    }

    @Test
    public void sizesScaleByStepsOf1024() {
        // Each step divides by 1024: 512 gives 0.50 Kb, 5242880 is 5 × 1024² so 5.00 Mo, and 3 ×
        // 1024³ gives 3.00 Go.
        assertEquals("0.50 Kb", ImageGridAdpater.getStringSizeLengthFile(512));
        assertEquals("5.00 Mo", ImageGridAdpater.getStringSizeLengthFile(5242880));
        assertEquals("3.00 Go", ImageGridAdpater.getStringSizeLengthFile(3L * 1024 * 1024 * 1024));
        // A size of 1024 Go or more goes past the last unit and comes back as an empty string.
        assertEquals("", ImageGridAdpater.getStringSizeLengthFile(1024L * 1024 * 1024 * 1024));
    }
}
