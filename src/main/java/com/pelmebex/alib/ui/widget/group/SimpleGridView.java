/*
 * Lays children out left to right in rows that wrap when the next child would pass the right edge.
 * mXSpace separates columns and mYSpace separates rows, and with mOutter the same spaces also form
 * an outer margin. When mColumn is above zero, every child gets an equal width so that mColumn
 * children fill a row. onMeasure measures the children and adds up the row heights, and onLayout
 * repeats the same wrapping to place them, then applies mAligin. setOnItemListener tags each child
 * with its index as its id, so clicks can be reported by position.
 */
package com.pelmebex.alib.ui.widget.group;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.SimpleArrayMap;

import com.pelmebex.alib.common.MapUtils;
import com.pelmebex.shortplay.R;

public class SimpleGridView extends ViewGroup implements View.OnClickListener {
    private int mXSpace;
    private int mYSpace;
    private boolean mOutter = true;
    private int mColumn;
    private OnItemClickListener mOnItemClickListener;
    /**
     * 0 leaves children at the top of their row, 1 centres rows across the width and children
     * vertically in their row, 2 aligns children to the row bottom; it is read once from the
     * attributes.
     */
    private final int mAligin;

    public interface OnItemClickListener {
        public void onItemClick(int index);
    }

    public SimpleGridView(Context context) {
        this(context, null);
    }

    public SimpleGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SimpleGridView, 0, 0);
        mXSpace = a.getDimensionPixelSize(R.styleable.SimpleGridView_xspace, 0);
        mYSpace = a.getDimensionPixelSize(R.styleable.SimpleGridView_yspace, 0);
        mOutter = a.getBoolean(R.styleable.SimpleGridView_outter, true);
        mAligin = a.getInt(R.styleable.SimpleGridView_sgv_align, 0);
        mColumn = a.getInt(R.styleable.SimpleGridView_sgv_column, 0);
        a.recycle();
    }

    public void setColumn(int column) {
        mColumn = column;
    }

    public void setXSpace(int space) {
        mXSpace = space;
    }

    public void setYSpace(int space) {
        mYSpace = space;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        // Start and end of a row; with mOutter the outer space sits inside the padding on both
        // sides.
        int x = mOutter ? getPaddingLeft() + mXSpace : getPaddingLeft();
        int maxRight = (mOutter ? width - getPaddingRight() - mXSpace : width - getPaddingRight());
        int y = mOutter ? getPaddingTop() + mYSpace : getPaddingTop();
        // Positions are worked out for all children first, because centring needs each row's final
        // height and span, which are known only once the whole row is placed.
        SimpleArrayMap<Integer,ChildLayoutInfo> infoList = new SimpleArrayMap<>();
        SimpleArrayMap<Integer,Integer> rowsHeight = new SimpleArrayMap<>();
        SimpleArrayMap<Integer,RowInfo> rowsStartAndEnd = new SimpleArrayMap<>();
        int rowIndex = 0;
        for(int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if(c.getVisibility() == View.GONE) {
                continue;
            }
            int cw = c.getMeasuredWidth();
            // A fixed column width replaces the measured width here, matching what onMeasure wrote
            // into the layout params.
            if(mColumn > 0) {
                cw = getChildWidth(width);
            }
            int ch = c.getMeasuredHeight();
            ChildLayoutInfo layoutInfo = new ChildLayoutInfo();
            int nextX = x + cw;
            // Wrap: the child starts the next row at the left edge, and y advances by the finished
            // row's height plus mYSpace.
            if(nextX > maxRight) {
                nextX = (mOutter ? getPaddingLeft() + mXSpace : getPaddingLeft()) + cw;
                rowIndex ++;
                if(rowsHeight.containsKey(rowIndex - 1) && i < getChildCount()) {
                    y += rowsHeight.get(rowIndex - 1) + mYSpace;
                }
            }
            // Records ch against the row in rowsHeight, which later steps read as that row's
            // height.
            MapUtils.putMaxInt(rowsHeight,rowIndex,ch);
            layoutInfo.row = rowIndex;
            layoutInfo.left = nextX - cw;
            layoutInfo.right = nextX;
            layoutInfo.top = y;
            layoutInfo.bottom = y + ch;
            infoList.put(i,layoutInfo);
            x = nextX + mXSpace;
            RowInfo rowInfo = rowsStartAndEnd.get(rowIndex);
            if(rowInfo == null) {
                rowInfo = new RowInfo();
                rowsStartAndEnd.put(rowIndex,rowInfo);
            }
            // The first child of a row fixes the row's start and each later one moves its end, so
            // start to end spans the row's children.
            if(rowInfo.start == -1) {
                rowInfo.start = layoutInfo.left;
            }
            rowInfo.end = layoutInfo.right;
        }

        for(int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if(c.getVisibility() == View.GONE) continue;
            ChildLayoutInfo layoutInfo = infoList.get(i);
            // Vertical centring: for a row 40 px tall and a 20 px child, toAddTop is (40 - 20) / 2
            // = 10. Horizontally the whole row shifts by half the free width: a 270 px area
            // holding a row 177 px wide moves each child right by 93 / 2 = 46.
            if(mAligin == 1) {
                int childHeight = layoutInfo.bottom - layoutInfo.top;
                int toAddTop = (rowsHeight.get(layoutInfo.row) - layoutInfo.bottom + layoutInfo.top) / 2;
                layoutInfo.top += toAddTop;
                layoutInfo.bottom = layoutInfo.top + childHeight;
                RowInfo rInfo = rowsStartAndEnd.get(layoutInfo.row);
                int diffWidth = maxRight - (mOutter ? (getPaddingLeft() + mXSpace) : getPaddingLeft()) - (rInfo.end - rInfo.start);
                layoutInfo.left += diffWidth / 2;
                layoutInfo.right += diffWidth / 2;
            } else if(mAligin == 2) {
                int toAdd = rowsHeight.get(layoutInfo.row) - (layoutInfo.bottom - layoutInfo.top);
                layoutInfo.top += toAdd;
                layoutInfo.bottom += toAdd;
            }
            c.layout(layoutInfo.left,layoutInfo.top, layoutInfo.right,layoutInfo.bottom);
        }
    }

    private static class ChildLayoutInfo {
        int row;
        int left;
        int right;
        int top;
        int bottom;
    }

    private static class RowInfo {
        int start = -1;
        int end = -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured once with the parent's specs, then again in the loop below with
        // specs built from their own LayoutParams.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int x = mOutter? getPaddingLeft() + mXSpace : getPaddingLeft();
        int maxRight = mOutter ? MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight() - mXSpace : MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight();
        int y = mOutter ? getPaddingTop() + mYSpace : getPaddingTop();
        int cw = getChildWidth(MeasureSpec.getSize(widthMeasureSpec));
        SimpleArrayMap<Integer,Integer> rowsHeight = new SimpleArrayMap<>();
        int row = 0;
        for(int i = 0; i < getChildCount(); i ++){
            View c = getChildAt(i);
            if(c.getVisibility() == View.GONE) continue;
            LayoutParams p = c.getLayoutParams();
            // Writes the column width into the child's own LayoutParams, so it stays there for
            // later passes.
            if(mColumn > 0) {
                p.width = cw;
            }
            int ws = getChildMeasureSpec(widthMeasureSpec, c.getPaddingLeft() + c.getPaddingRight(), p.width);
            int hs = getChildMeasureSpec(heightMeasureSpec, c.getPaddingTop() + c.getPaddingBottom(), p.height);
            c.measure(ws, hs);
            int measuredWidth = c.getMeasuredWidth();
            int measuredHeight = c.getMeasuredHeight();
            int nextX = x + measuredWidth;
            if(nextX > maxRight) {
                nextX = (mOutter ? getPaddingLeft() + mXSpace : getPaddingLeft()) + measuredWidth;
                row ++;
                // Same wrap rule as onLayout, so the measured height matches where the children
                // end up.
                if(rowsHeight.containsKey(row - 1) && i <= getChildCount() - 1) {
                    y += rowsHeight.get(row - 1) + mYSpace;
                }
            }
            x = nextX + mXSpace;
            MapUtils.putMaxInt(rowsHeight,row,measuredHeight);
        }

        // Adds the last row's height, then the bottom outer space when mOutter is set.
        if(rowsHeight.containsKey(row)) {
            y += rowsHeight.get(row);
        }
        if(mOutter) {  y += mYSpace; }


        int minh = Math.max(y + getPaddingBottom(), getSuggestedMinimumHeight());
        int h = resolveSizeAndState(minh, heightMeasureSpec, 0);
        // Width comes from the padding and the suggested minimum, resolved against the spec, not
        // from the children's widths.
        int minw = Math.max(getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth());
        int w = resolveSizeAndState(minw, widthMeasureSpec, 0);
        setMeasuredDimension(w,h);
    }

    /**
     * Divides the content width, less the gaps between columns and the two outer spaces, by
     * mColumn: width 300, padding 10 a side, mXSpace 5, 3 columns and mOutter give (300 - 20 - 10
     * - 10) / 3 = 86, and 15 + 3 * 86 + 2 * 5 = 283 fits within maxRight 285. Returns 0 when
     * mColumn is not positive.
     */
    private int getChildWidth(int width) {
        if(mColumn > 0) {
            int averageWidth = width - getPaddingLeft()- getPaddingRight() - (mColumn - 1) * mXSpace;
            if(mOutter) {
                averageWidth -= mXSpace * 2;
            }
            return averageWidth / mColumn;
        }
        return 0;
    }

    /**
     * Overwrites each current child's id with its index and makes this view its click handler;
     * children added later get neither.
     */
    public void setOnItemListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        for(int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            c.setId(i);
            c.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Reached only after setOnItemListener, which is what attaches this handler; a listener
        // cleared with null leaves the taps unanswered.
        if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(v.getId());
    }
}
