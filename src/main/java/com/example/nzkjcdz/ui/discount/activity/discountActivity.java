/*
 * Hosts a two-page coupon screen. A ViewPager holds ValidFragment at index 0 and NovalidFragment
 * at index 1, and a RadioGroup acts as its tab bar. Checking a radio button moves the pager to the
 * matching page, and swiping to a page checks the radio button at the same child index, so the two
 * stay in step either way. The title bar's back click is routed to onClick, which closes the
 * activity.
 */
package com.example.nzkjcdz.ui.discount.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.discount.fragment.MainFragAdapter;
import com.example.nzkjcdz.ui.discount.fragment.MainViewPager;
import com.example.nzkjcdz.ui.discount.fragment.NovalidFragment;
import com.example.nzkjcdz.ui.discount.fragment.ValidFragment;
import com.example.nzkjcdz.view.TitleBarLayout;

import java.util.ArrayList;
import java.util.List;

public class discountActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.titleBar)
    public TitleBarLayout mTitleBar;

    private MainViewPager vp;
    private RadioGroup radioGroup;
    private List<Fragment> fragments;
    private ValidFragment validf;
    private NovalidFragment novalid;

    @Override
    protected View getTitleBar() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discount;
    }

    @Override
    protected void initData() {
        mTitleBar = (TitleBarLayout) findViewById(R.id.titleBar);
        mTitleBar.setTitle("优惠券管理");
        mTitleBar.setBackOnClick(this);
        mTitleBar.setBackVisibility(View.VISIBLE);
        // The order these are added fixes the page indexes: validf is 0 and novalid is 1, matching
        // the radio_yx and radio_wx cases in onCheckedChanged.
        validf=new ValidFragment();
        novalid=new NovalidFragment();
        radioGroup = (RadioGroup) findViewById(R.id.rg);
        radioGroup.setOnCheckedChangeListener(this);

        fragments = new ArrayList<>();
        fragments.add(validf);
        fragments.add(novalid);
        MainFragAdapter adapter = new MainFragAdapter(getSupportFragmentManager(), fragments);
        vp = (MainViewPager) findViewById(R.id.viewPager);
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // recreate a fragment view and rerun its getData request.
        vp.setOffscreenPageLimit(2);
        vp.setAdapter(adapter);
        vp.setNoScroll(false);
        initListener();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Reads the group's checked id rather than checkedId. Any id other than the two tab
        // buttons leaves the page unchanged.
        switch (group.getCheckedRadioButtonId()) {
            case R.id.radio_yx:
                vp.setCurrentItem(0);
                break;
            case R.id.radio_wx:
                vp.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    private void initListener() {
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Assumes the RadioGroup's children are RadioButtons in page order, so child position
            // equals page position. Checking the button then fires onCheckedChanged, which targets
            // the page already shown.
            @Override
            public void onPageSelected(int position) {
                ((RadioButton) radioGroup.getChildAt(position)).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

}
