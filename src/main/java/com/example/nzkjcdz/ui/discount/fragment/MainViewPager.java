/*
 * ViewPager whose swiping can be switched off with setNoScroll.
 */
package com.example.nzkjcdz.ui.discount.fragment;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可禁止滑动的ViewPager
 */
public class MainViewPager extends ViewPager {
    private boolean noScroll;

    public MainViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false while noScroll is set lets child views get the touch stream instead of
        // the pager.
        return !noScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Swipes are ignored while noScroll is set, but setCurrentItem still changes pages.
        return !noScroll && super.onTouchEvent(ev);
    }
}
