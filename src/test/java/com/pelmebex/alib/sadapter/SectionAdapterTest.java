/*
 * Checks that the section adapter flattens a list of (header, rows) pairs into one RecyclerView
 * sequence, each header followed by its rows, and keeps earlier submits when new ones arrive. A
 * small adapter subclass binds the same text field for both kinds of row, and the test reads back
 * what the RecyclerView actually laid out.
 */
package com.pelmebex.alib.sadapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.TwoLineListItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

@RunWith(RobolectricTestRunner.class)
public class SectionAdapterTest {

    /**
     * Rows use simple_list_item_1 and headers simple_list_item_2; both layouts contain text1, and
     * only the header layout's root is a TwoLineListItem, which is how the loop below tells them
     * apart.
     */
    @SectionLayoutId(value = android.R.layout.simple_list_item_1, section = android.R.layout.simple_list_item_2)
    public static class Chapters extends SectionAdapter<String, String> {
        @Override
        public void updateSection(View holder, String entity, int position) {
            ((TextView) holder.findViewById(android.R.id.text1)).setText(entity);
        }

        @Override
        public void updateItem(View holder, String entity, int position) {
            ((TextView) holder.findViewById(android.R.id.text1)).setText(entity);
        }
    }

    /**
     * Builds a one-element list: a single header with its rows.
     */
    private static ArrayList<Pair<String, ArrayList<String>>> section(String name, String... rows) {
        ArrayList<Pair<String, ArrayList<String>>> data = new ArrayList<>();
        data.add(new Pair<>(name, new ArrayList<>(List.of(rows))));
        return data;
    }

    @Test
    public void showsHeadersAndTheirChildrenInOrderAcrossSubmits() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        Chapters adapter = new Chapters();
        list.setAdapter(adapter);
        activity.setContentView(list);
        adapter.submit(section("第一季", "第1集", "第2集"));
        // The second submit adds to the first rather than replacing it, so both seasons appear.
        adapter.submit(section("第二季", "第1集"));
        // Running pending main-thread work lets the adapter update and the RecyclerView lay out
        // its children before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        List<String> rows = new ArrayList<>();
        List<Boolean> headers = new ArrayList<>();
        // All five rows fit on screen, so the laid-out children match the adapter positions one to
        // one.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(android.R.id.text1)).getText().toString());
            headers.add(row instanceof TwoLineListItem);
        }
        assertEquals(List.of("第一季", "第1集", "第2集", "第二季", "第1集"), rows);
        assertEquals(List.of(true, false, false, true, false), headers);
    }
}
