/*
 * Follows two activities through their lifecycle while LifecycleManager is registered by hand as
 * the application's activity callback. The test checks its activity stack size, the first and top
 * activity, the top fragment and fragment lookups, and the show/hide notifications sent to a
 * registered IAppState.
 */
package com.pelmebex.alib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pelmebex.alib.ui.activity.HostActivity;
import com.pelmebex.alib.ui.activity.HostActivityTest;
import com.pelmebex.alib.ui.activity.PageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LifecycleManagerTest {

    @Test
    public void reportsTheTopActivityAndTheAppGoingToTheBackgroundAndBack() {
        LifecycleManager manager = LifecycleManager.Companion.get();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(manager);
        List<String> events = new ArrayList<>();
        manager.register(new LifecycleManager.IAppState() {
            public void onAppShow() { events.add("show"); }
            public void onAppHide() { events.add("hide"); }
        });

        // The first activity created is reported as the main activity; the HostActivity built
        // after it is on top.
        ActivityController<Activity> main = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<HostActivity> page = Robolectric.buildActivity(HostActivity.class, HostActivityTest.page("a", 1)).setup();
        assertEquals(2, manager.getStackSize());
        assertSame(main.get(), manager.getMainActivity());
        assertSame(page.get(), manager.getTopActivity());
        assertTrue((Object) manager.getTopFragment() instanceof PageFragment);
        // After recreation the controller holds a new instance, and the manager's top activity
        // follows it.
        page.recreate();
        assertSame(page.get(), manager.getTopActivity());
        assertTrue(manager.cantainsFragment(PageFragment.class));
        assertSame(page.get().getHostFragment(), manager.findFragmentByClass(PageFragment.class));

        main.pause().stop();
        page.pause().stop();
        page.start().resume();
        // show comes when the first activity starts, hide only once both are stopped, and show
        // again when the page resumes.
        assertEquals(List.of("show", "hide", "show"), events);
        assertTrue(manager.isResume());

        page.pause().stop().destroy();
        main.destroy();
        // Destroying both empties the stack.
        assertEquals(0, manager.getStackSize());
    }
}
