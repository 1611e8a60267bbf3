/*
 * Base screen: onCreate sets the layout from getLayoutId and then calls initData, so subclasses
 * can look up their views in initData.
 */
package com.example.nzkjcdz.base.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initData();
    }

    protected abstract View getTitleBar();

    protected abstract int getLayoutId();

    protected abstract void initData();

    @Override
    public void onClick(View v) {
    }
}
