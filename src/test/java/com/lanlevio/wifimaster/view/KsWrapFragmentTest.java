/*
 * Hosts KsWrapFragment alone in a plain AppCompatActivity, commits it synchronously and idles the
 * main looper. It then reads the first child fragment's root view as a RecyclerView and counts its
 * rows.
 */
package com.lanlevio.wifimaster.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlevio.wifimaster.view.fragment.main.KsWrapFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KsWrapFragmentTest {

    @Test
    public void showsTheContentPageWithADrawAdInIt() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        KsWrapFragment fragment = new KsWrapFragment();
        // commitNow attaches the fragment at once; the idle then runs the loading it posted.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        // The first child fragment of the wrapper is the content page, and its root view is the
        // feed list.
        Fragment contentPage = fragment.getChildFragmentManager().getFragments().get(0);
        RecyclerView feed = (RecyclerView) contentPage.requireView();
        // The first page's five videos, then the draw ad the loader put into the page's free slot.
        assertEquals(6, feed.getAdapter().getItemCount());
    }
}
