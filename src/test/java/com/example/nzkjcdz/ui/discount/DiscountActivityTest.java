/*
 * Checks the coupon screen's title, that its two radio tabs and the view pager follow each other
 * in both directions, and that the back view finishes the activity.
 */
package com.example.nzkjcdz.ui.discount;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.discount.activity.discountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DiscountActivityTest {

    @Test
    public void tabsAndPagerStayInStep() {
        discountActivity activity = Robolectric.buildActivity(discountActivity.class).setup().get();
        assertEquals("优惠券管理", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager);
        RadioButton valid = (RadioButton) activity.findViewById(R.id.radio_yx);
        ((RadioButton) activity.findViewById(R.id.radio_wx)).setChecked(true);
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertTrue(valid.isChecked());
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
