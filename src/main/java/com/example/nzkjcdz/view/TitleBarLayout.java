/*
 * Title bar view that inflates its own layout on construction and keeps the back view and the
 * title text view it finds there. Callers then set the title text, the back click listener and the
 * back view's visibility.
 */
package com.example.nzkjcdz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.nzkjcdz.R;

/**
 * 标题栏:返回按钮(iv_back)和标题
 */
public class TitleBarLayout extends RelativeLayout {
    private View mBack;
    private TextView mTitle;

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing true attaches the inflated views to this layout, so the lookups below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_title_bar, this, true);
        mBack = findViewById(R.id.iv_back);
        mTitle = (TextView) findViewById(R.id.tv_title);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setBackOnClick(OnClickListener listener) {
        mBack.setOnClickListener(listener);
    }

    public void setBackVisibility(int visibility) {
        mBack.setVisibility(visibility);
    }
}
