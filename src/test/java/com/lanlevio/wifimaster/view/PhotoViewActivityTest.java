/*
 * Writes a small picture file, asks PhotoViewActivity.start to open it from a host activity, then
 * builds the viewer from the intent that call started and taps the image.
 */
package com.lanlevio.wifimaster.view;

import static com.lanlevio.wifimaster.db.RuleFixture.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.lanlevio.wifimaster.view.activity.PhotoViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import tp.almighty.wifimaster.R;

/** A picture from a clean list opens full screen, and a tap closes it. */
@RunWith(RobolectricTestRunner.class)
public class PhotoViewActivityTest {

    @Test
    public void opensThePictureAndClosesOnTap() throws Exception {
        // RuleFixture.write returns the file it creates; its second argument is the length in
        // bytes.
        File picture = write("DCIM/p.jpg", 10);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        PhotoViewActivity.start(host, picture.getPath());
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), started.getComponent().getClassName());

        // Building from the captured intent hands the viewer the path that start put into it; the
        // tap on iv_photo must then finish the viewer.
        PhotoViewActivity viewer = Robolectric.buildActivity(PhotoViewActivity.class, started).setup().get();
        viewer.findViewById(R.id.iv_photo).performClick();
        assertTrue(viewer.isFinishing());
    }
}
