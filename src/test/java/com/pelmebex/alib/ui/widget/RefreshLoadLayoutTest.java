/*
 * Wraps a 30-row RecyclerView in RefreshLoadLayout and counts how often its load listener fires.
 * Scrolling to the end should ask for more once, and the loading and no-more flags should each
 * stop further requests until cleared.
 */
package com.pelmebex.alib.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmebex.alib.Alib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RefreshLoadLayoutTest {
    /**
     * Incremented by the load listener; each increase is one request for more.
     */
    private int loads;

    /**
     * Steps back 50px and then forward again, so the list reaches its end anew and the layout sees
     * a fresh scroll to the bottom.
     */
    private void scrollBackToTheEnd(RecyclerView list) {
        list.scrollBy(0, -50);
        list.scrollBy(0, 50);
        // Runs any work the scroll posted to the main looper before the count is checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void asksForMoreAtTheEndOfTheListButNotWhileLoadingOrWhenThereIsNoMore() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Alib.init(activity.getApplication());
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                // 30 rows of 100px make a 3000px list, far taller than the screen.
                row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) {};
            }
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {}
            public int getItemCount() { return 30; }
        });
        RefreshLoadLayout layout = new RefreshLoadLayout(activity);
        layout.addView(list);
        // The layout is built in code, so nothing else would make this call.
        layout.onFinishInflate();                      // as the inflater calls it
        layout.setOnLoadListener(rv -> loads++);
        activity.setContentView(layout);
        shadowOf(Looper.getMainLooper()).idle();

        // 300px leaves the list well short of its last row.
        list.scrollBy(0, 300);
        assertEquals(0, loads);                        // not at the end yet
        // Scrolling far past the total length stops at the end and fires one load.
        list.scrollBy(0, 100000);
        assertEquals(1, loads);
        layout.setLoading(true);
        scrollBackToTheEnd(list);
        assertEquals(1, loads);
        // Clearing the loading flag lets the next arrival at the end ask again.
        layout.setLoading(false);
        scrollBackToTheEnd(list);
        assertEquals(2, loads);
        // Once no-more is set, reaching the end asks for nothing.
        layout.setNoMore(true);
        scrollBackToTheEnd(list);
        assertEquals(2, loads);
    }
}
