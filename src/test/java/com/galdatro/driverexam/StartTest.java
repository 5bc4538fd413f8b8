/*
 * Robolectric tests that launch the splash screen and drive its agreement overlay and first-run
 * guide through clicks, moving the main looper's clock forward with TestSupport. The first test
 * agrees, pages the guide to its end and follows btnJump to the login screen, then relaunches
 * within the same test to check that the stored agreement skips both overlay and guide. The second
 * test refuses and checks that the splash finishes with nothing stored or started.
 */
package com.galdatro.driverexam;

import static com.galdatro.driverexam.TestSupport.idle;
import static com.galdatro.driverexam.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.galdatro.driverexam.fragment.WelcomeFragment;
import com.galdatro.driverexam.ui.LoginActivity;
import com.galdatro.driverexam.ui.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.AppPrefs;
import lib.common.util.AppContextHolder;

/** The application start, the splash with its agreement overlay, the first-run guide. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Closes every screen launched here and waits for pending requests, so nothing carries into
     * the next test.
     */
    @After
    public void closeAll() {
        TestSupport.closeAll();
    }

    @Test
    public void firstLaunchAgreesThenGuideThenLogin_secondLaunchGoesStraightOn() {
        // The hot-fix stub handed control to the real application, which set up the app holder.
        assertTrue(RuntimeEnvironment.getApplication() instanceof SophixStubApplication);
        assertNotNull(AppContextHolder.getApp());

        SplashActivity splash = TestSupport.launch(SplashActivity.class);
        assertEquals(View.VISIBLE, splash.pop_yinsi.getVisibility());
        splash.findViewById(R.id.queding).performClick();
        assertEquals(View.GONE, splash.pop_yinsi.getVisibility());
        assertTrue(!AppPrefs.shouldShowAgreement());
        // Advances the main looper's clock by 1600 ms so the splash's delayed work has run before
        // the guide fragment is read.
        idle(1600);
        WelcomeFragment guide = splash.welcomeFragment;
        assertNotNull(guide);
        assertEquals(View.GONE, guide.btnJump.getVisibility());
        // Jumps to the third page without animation; btnJump, hidden on the first page, must show
        // there once the looper has run.
        guide.vpWelcome.setCurrentItem(2, false);
        idle(10);
        assertEquals(View.VISIBLE, guide.btnJump.getVisibility());
        guide.btnJump.performClick();
        idle(10);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // This second launch sees the agreement stored above, so it shows no overlay and, after
        // the same delay, no guide.
        SplashActivity again = TestSupport.launch(SplashActivity.class);
        assertEquals(View.GONE, again.pop_yinsi.getVisibility());
        idle(1600);
        assertNull(again.welcomeFragment);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void disagreeingFinishesTheSplashAndStoresNothing() {
        SplashActivity splash = TestSupport.launch(SplashActivity.class);
        splash.findViewById(R.id.butongyi).performClick();
        idle(1600);
        assertTrue(splash.isFinishing());
        assertTrue(AppPrefs.shouldShowAgreement());
        assertNull(nextStarted());
    }
}
