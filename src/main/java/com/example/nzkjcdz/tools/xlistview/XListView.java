/*
 * ListView that stores two on/off switches, one for pull-to-refresh and one for pull-to-load, each
 * set through its own setter.
 */
package com.example.nzkjcdz.tools.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 可开关下拉刷新和上拉加载的ListView
 */
public class XListView extends ListView {
    private boolean mEnablePullRefresh;
    private boolean mEnablePullLoad;

    /**
     * The two-argument constructor lets the view be inflated from XML layouts.
     */
    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
    }
}
