/*
 * Tests HostActivity, which reads a fragment class and up to two parameters from its intent and
 * shows that fragment as its page. PageFragment writes "p1 p2" into its title and swallows the
 * first back press. The back-press steps therefore show the order in which the page, the back
 * stack and the activity get a turn. Other tests open new pages through startPage and check that
 * the page survives restart and recreation.
 */
package com.pelmebex.alib.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelmebex.alib.Alib;
import com.pelmebex.alib.ui.fragment.HostFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HostActivityTest {

    /**
     * Builds the intent under the extra keys HostActivity reads; both parameters are cast to
     * Serializable, so a non-serializable value fails here with a ClassCastException.
     * LifecycleManagerTest uses it too.
     */
    public static Intent page(Object p1, Object p2) {
        return new Intent(RuntimeEnvironment.getApplication(), HostActivity.class)
                .putExtra("param_class", PageFragment.class)
                .putExtra("param_p1", (java.io.Serializable) p1)
                .putExtra("param_p2", (java.io.Serializable) p2);
    }

    static String shown(HostActivity activity) {
        // Takes the last fragment in the manager, which is the most recently added page, and reads
        // its title text.
        return ((PageFragment) activity.getSupportFragmentManager().getFragments().get(
                activity.getSupportFragmentManager().getFragments().size() - 1)).getMBinding().title.getText().toString();
    }

    @Test
    public void opensTheNamedPageWithItsExtrasAndBackGoesToThePageFirst() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class, page("第一集", 7)).setup().get();
        assertTrue((Object) activity.getHostFragment() instanceof PageFragment);
        // "第一集 7" is p1 and p2 joined with a space by PageFragment.onInit.
        assertEquals("第一集 7", shown(activity));

        activity.onBackPressed();                       // the page keeps the first one
        assertFalse(activity.isFinishing());

        PageFragment second = new PageFragment();
        Intent args = page("第二集", 8);
        // The second page gets the same extras as its arguments, so it reads its parameters the
        // same way as the hosted page.
        second.setArguments(args.getExtras());
        activity.openFragment((HostFragment) second);
        // Fragment transactions are committed on the main looper, so the looper is run before the
        // result is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("第二集 8", shown(activity));
        activity.onBackPressed();                       // kept by the opened page
        shadowOf(Looper.getMainLooper()).idle();
        // The second page swallowed that press, so it is still on the back stack.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        activity.onBackPressed();                       // pops it
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals("第一集 7", shown(activity));
        // The first page already used up its swallowed press, so this one passes through and the
        // activity finishes.
        activity.onBackPressed();                       // the host page lets it go: finish
        assertTrue(activity.isFinishing());

        Intent notAPage = new Intent(RuntimeEnvironment.getApplication(), HostActivity.class)
                .putExtra("param_class", androidx.fragment.app.Fragment.class);
        // A class that is not a page makes the activity finish straight away.
        assertTrue(Robolectric.buildActivity(HostActivity.class, notAPage).setup().get().isFinishing());
    }

    @Test
    public void startPageOpensANewHostActivityPage() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class, page("a", 1)).setup().get();
        activity.startPage(PageFragment.class, "第三集", 3);
        // startPage does not switch pages in place; it starts a new HostActivity whose intent
        // carries the class and parameters, captured here and then built.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HostActivity.class.getName(), next.getComponent().getClassName());
        HostActivity opened = Robolectric.buildActivity(HostActivity.class, next).setup().get();
        assertEquals("第三集 3", shown(opened));

        // a page opens the next one the same way
        ((PageFragment) (Object) opened.getHostFragment()).startPage(PageFragment.class, "第四集");
        next = shadowOf(opened).getNextStartedActivity();
        // With only one parameter, p2 is absent and prints as null.
        assertEquals("第四集 null", shown(Robolectric.buildActivity(HostActivity.class, next).setup().get()));
    }

    @Test
    public void recreationKeepsTheExtrasAndOnePage() {
        Alib.init(RuntimeEnvironment.getApplication());
        Intent intent = page("第五集", 5).putExtra("immersive", true);
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class, intent).setup();
        controller.get().restart();
        shadowOf(Looper.getMainLooper()).idle();
        // Recreation rebuilds the activity from the same intent, including the immersive extra.
        controller.recreate();
        HostActivity activity = controller.get();
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // In immersive mode the content root holds a status view and the page container.
        assertEquals(2, root.getChildCount());          // status view above the page
        // The container with id 1 still holds a single page after restart and recreation, so the
        // page is not added twice.
        assertEquals(1, ((FrameLayout) activity.findViewById(1)).getChildCount());
        assertEquals("第五集 5", shown(activity));
        activity.restart();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("第五集 5", shown(activity));
    }
}
