/*
 * Activity that hosts a single fragment inside fl_content, chosen by the class name stored under
 * FRAGMENT in the starting intent.
 */
package com.example.nzkjcdz.base.activity;

import android.support.v4.app.Fragment;
import android.view.View;

import com.example.nzkjcdz.R;

/**
 * 显示intent中指定的BaseFragment,intent的extras作为它的参数
 */
public class ContainerActivity extends BaseActivity {
    public static final String FRAGMENT = "fragment";

    @Override
    protected View getTitleBar() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_container;
    }

    @Override
    protected void initData() {
        // After recreation the FragmentManager restores the fragment on its own; adding it again
        // would stack a second copy, so it adds only when the container is empty.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            // Every extra, including the class name itself, becomes the fragment's arguments.
            Fragment fragment = Fragment.instantiate(this, getIntent().getStringExtra(FRAGMENT), getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commit();
        }
    }
}
