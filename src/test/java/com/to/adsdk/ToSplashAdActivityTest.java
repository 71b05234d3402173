/*
 * Runs ToSplashAdActivity subclasses under Robolectric and checks when they leave for the main
 * page, which Splash records in wentToMain instead of navigating. The default Splash is expected
 * to put an ad showing "Ad" into its container and to move on once the main looper's clock has
 * passed four seconds. OwnLayoutSplash enables the splash ad, uses the app's launch layout and
 * sets a 200 ms duration, and it has to move on within the polling loop's two seconds of real
 * time.
 */
package com.to.adsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.to.withdraw.activity.ToSplashAdActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import tp.almighty.wifimaster.R;

@RunWith(RobolectricTestRunner.class)
public class ToSplashAdActivityTest {

    public static class Splash extends ToSplashAdActivity {
        boolean wentToMain;

        @Override
        public int getLogoResId() {
            return 0;
        }

        @Override
        public int getBackgroundResId() {
            return 0;
        }

        @Override
        public void goToMain() {
            wentToMain = true;
        }
    }

    /**
     * The app's own splash layout requests no ad; the splash waits its duration only.
     */
    public static class OwnLayoutSplash extends Splash {
        @Override
        public boolean isSplashAdEnabled() {
            return true;
        }

        @Override
        public int getLayoutResId() {
            return R.layout.to_activity_launch_splash;
        }

        @Override
        public int getSplashDuration() {
            return 200;
        }
    }

    @Before
    public void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
    }

    @Test
    public void showsTheSplashAdThenGoesToTheNextPage() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup container = splash.findViewById(R.id.splash_container);
        assertEquals("Ad", ((TextView) container.getChildAt(0)).getText().toString());

        // idleFor moves the looper's clock forward four seconds, which runs delayed posts such as
        // the splash timer without a real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(splash.wentToMain);
    }

    @Test
    public void goesOnAfterTheTimeoutWhenNoAdComes() throws InterruptedException {
        Splash splash = Robolectric.buildActivity(OwnLayoutSplash.class).setup().get();
        // Up to 40 rounds of 50 ms, about two seconds of real time; the sleeps between idles give
        // work on other threads time to post back, and the loop stops as soon as wentToMain is
        // set.
        for (int i = 0; i < 40 && !splash.wentToMain; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(splash.wentToMain);
    }
}
