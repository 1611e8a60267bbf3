/*
 * Screen that shows the user agreement under a title bar whose back button closes it.
 */
package com.example.nzkjcdz.ui.home.activity;

import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.view.TitleBarLayout;

/**
 * 用户协议
 */
public class AgreeActivity extends BaseActivity {
    private TitleBarLayout mTitleBar;

    @Override
    protected View getTitleBar() {
        // Null until initData has run.
        return mTitleBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agree;
    }

    @Override
    protected void initData() {
        mTitleBar = (TitleBarLayout) findViewById(R.id.titleBar);
        mTitleBar.setTitle("用户协议");
        // The activity itself is the listener, so back clicks reach onClick below.
        mTitleBar.setBackOnClick(this);
        mTitleBar.setBackVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Matches on R.id.iv_back, so only the back button's clicks close the screen.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
