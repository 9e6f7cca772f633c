/*
 * Lays out five children in a three-column SimpleGridView of fixed width. It checks their
 * positions, the measured height and the index passed to the item listener on each click. The
 * spacing attributes add gaps both between cells and along the outer edges.
 */
package com.pelmebex.alib.ui.widget.group;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.pelmebex.shortplay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SimpleGridViewTest {

    @Test
    public void laysChildrenOutInTheGivenColumnsAndReportsTheTappedIndex() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Three columns, 10px between columns and 6px between rows.
        SimpleGridView grid = new SimpleGridView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.sgv_column, "3")
                .addAttribute(R.attr.xspace, "10px")
                .addAttribute(R.attr.yspace, "6px")
                .build());
        for (int i = 0; i < 5; i++) {
            TextView chip = new TextView(activity);
            chip.setText("历史" + i);
            grid.addView(chip);
        }
        List<Integer> taps = new ArrayList<>();
        grid.setOnItemListener(taps::add);
        grid.measure(View.MeasureSpec.makeMeasureSpec(340, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        grid.layout(0, 0, 340, grid.getMeasuredHeight());

        // (340 - 2 * 10 between - 2 * 10 outside) / 3 = 100 per column
        int[] lefts = {10, 120, 230, 10, 120};
        // Each left is 10 plus the column times 110 (a 100px cell and a 10px gap), giving 10, 120
        // and 230; children 3 and 4 wrap to columns 0 and 1 of the second row.
        for (int i = 0; i < 5; i++) {
            assertEquals(lefts[i], grid.getChildAt(i).getLeft());
            assertEquals(100, grid.getChildAt(i).getWidth());
        }
        View first = grid.getChildAt(0);
        assertEquals(6, first.getTop());
        assertEquals(first.getBottom() + 6, grid.getChildAt(3).getTop());
        // Two rows give a height of three 6px gaps plus both row heights.
        assertEquals(grid.getChildAt(3).getBottom() + 6, grid.getMeasuredHeight());

        grid.getChildAt(4).performClick();
        grid.getChildAt(1).performClick();
        // The listener gets each child's index in click order.
        assertEquals(List.of(4, 1), taps);
    }
}
