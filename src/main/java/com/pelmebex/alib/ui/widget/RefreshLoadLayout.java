/*
 * Wraps SwipeRefreshLayout so one container handles both pull-to-refresh and loading more at the
 * bottom of a RecyclerView. After inflation it finds a RecyclerView among its children or
 * grandchildren and attaches a scroll listener to it. When that list can no longer scroll down,
 * the listener calls OnLoadListener.onLoad, unless a load is flagged, no listener is set or the
 * no-more flag is on. Callers drive those flags through setLoading, setFooterLoading and
 * setNoMore, which are the only writers of mIsLoading and mNoMore.
 */
package com.pelmebex.alib.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmebex.alib.appbase.Res;
import com.pelmebex.shortplay.R;

import java.lang.reflect.Field;

public class RefreshLoadLayout extends SwipeRefreshLayout {
    private RecyclerView mRecyclerView;
    private OnLoadListener mOnLoadListener;
    /**
     * Blocks onLoad while true; the pull refresh and the footer load share this flag, since both
     * setters write it.
     */
    private boolean mIsLoading = false;
    private boolean mIsLoadingMore;
    private boolean mNoMore = false;

    public RefreshLoadLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public RefreshLoadLayout(Context context) {
        this(context, null);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Searches the direct children, then one level into each ViewGroup child; the loop test on
        // mRecyclerView also ends the outer loop after the inner break finds a list, so the first
        // match in child order wins.
        for(int i = 0; i < getChildCount() && mRecyclerView == null; i++) {
            View child = getChildAt(i);
            if(child instanceof RecyclerView) {
                mRecyclerView = (RecyclerView)child;
                break;
            } else if(child instanceof ViewGroup) {
                ViewGroup group = (ViewGroup)child;
                for(int n = 0; n < group.getChildCount(); n ++) {
                    View c = group.getChildAt(n);
                    if(c instanceof RecyclerView) {
                        mRecyclerView = (RecyclerView)c;
                        break;
                    }
                }
            }
        }

        // With no list there is nothing to watch, so no scroll listener is added and the spinner
        // colour stays at its default.
        if(mRecyclerView == null){
            return;
        }


        mRecyclerView.addOnScrollListener(new OnScrollListener());
        setColorSchemeColors(Res.getColor(R.color.mg_color_primary));
    }

    public void setTarget(View t) {
        // Points the superclass's private mTarget field at t by reflection; if that fails,
        // setFieldOjbect only prints the error.
        setFieldOjbect(SwipeRefreshLayout.class.getName(), "mTarget", this, t);
    }

    /**
     * Sets a declared field, private ones included, looked up only on the named class itself; any
     * exception is printed and swallowed, leaving the field as it was.
     */
    public static void setFieldOjbect(String classString, String fieldString, Object object, Object fieldObject) {
        try {
            Class<?> objectClass = Class.forName(classString);
            Field field = objectClass.getDeclaredField(fieldString);
            field.setAccessible(true);
            field.set(object, fieldObject);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private class OnScrollListener extends RecyclerView.OnScrollListener {
        boolean isSlidingUpward = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // 当不滚动时
            if (newState == RecyclerView.SCROLL_STATE_IDLE && isSlidingUpward) {
                onScroll();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy){
            super.onScrolled(recyclerView, dx, dy);
            // 大于0表示，正在向上滚动
            isSlidingUpward = dy > 0;

            if(isSlidingUpward){
                onScroll();
            }
        }

        private void onScroll(){
            // canScrollVertically(1) is false when the list cannot scroll further down, which also
            // holds when the content is shorter than the view.
            boolean isBottom = !mRecyclerView.canScrollVertically(1);
            // Nothing here sets mIsLoading, so until the caller does, each further scroll event at
            // the bottom calls onLoad again.
            if (isBottom && !mIsLoading && mOnLoadListener != null && !mNoMore) {
                mIsLoadingMore = true;
                mOnLoadListener.onLoad(RefreshLoadLayout.this);
                return;
            }

            if(!isBottom) {
                mIsLoadingMore = false;
            }
        }

    }


    public void setOnLoadListener(OnLoadListener loadListener) {
        mOnLoadListener = loadListener;
    }

    /**
     * Turning loading off also stops the refresh spinner; turning it on leaves the spinner alone.
     */
    public void setLoading(boolean loading){
        mIsLoading = loading;
        if(!loading){
            setRefreshing(false);
        }
    }

    /**
     * Writes the same flag as setLoading but never touches the spinner.
     */
    public void setFooterLoading(boolean loading){
        mIsLoading = loading;
    }

    public void setNoMore(boolean no){
        mNoMore = no;
    }
    public boolean isLoading(){
        return mIsLoading;
    }

    public boolean isNoMore(){
        return mNoMore;
    }

    public interface OnLoadListener{
        void onLoad(RefreshLoadLayout rv);
    }
}
