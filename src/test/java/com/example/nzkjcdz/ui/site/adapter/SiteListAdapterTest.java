/*
 * Builds sites with chosen prices, discounts and opening hours and binds them into SiteListAdapter
 * in a laid-out RecyclerView. It then checks the price, old price, rating and hours texts, and the
 * position passed to the navigation click.
 */
package com.example.nzkjcdz.ui.site.adapter;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.site.bean.AllSiteInfo.SiteInfo;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SiteListAdapterTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own activity, list and
     * adapter.
     */
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    RecyclerView rv = new RecyclerView(activity);
    SiteListAdapter adapter = new SiteListAdapter(rv, R.layout.item_site_list);

    void show(SiteInfo... sites) {
        rv.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(rv);
        rv.setAdapter(adapter);
        adapter.setData(Arrays.asList(sites));
        idleMainLooper();
        rv.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(1920, EXACTLY));
        // Layout at a fixed size creates the view holders that view() looks up by position.
        rv.layout(0, 0, 1080, 1920);
    }

    <T extends View> T view(int row, int id) {
        return rv.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    String text(int row, int id) {
        return ((TextView) view(row, id)).getText().toString();
    }

    /** 0.8 + 1.2 yuan, hours "amOpen amClose pmOpen pmClose". */
    static SiteInfo site(String hours) {
        SiteInfo s = new SiteInfo();
        s.servicePrice = "80";
        s.eletrPrice = "120";
        // With null hours the four time fields stay unset; otherwise the string needs at least
        // four space-separated parts.
        if (hours != null) {
            String[] t = hours.split(" ");
            s.amOpenTime = t[0];
            s.amCloseTime = t[1];
            s.pmOpenTime = t[2];
            s.pmCloseTime = t[3];
        }
        return s;
    }

    @Test
    public void prices() {
        SiteInfo d = site(null);
        d.hasDiscount = true;
        d.priceDiff = "优惠0.5元";
        show(d, site(null));
        // 80 and 120 add up to 2.0; the 0.5 discount gives 1.5, and the full price appears as the
        // old price.
        assertEquals("1.5", text(0, R.id.tv_price));
        assertEquals(" 原价2.0元 ", text(0, R.id.txt_youhui_old));
        // No rating was set, yet five stars are expected.
        assertEquals(5f, ((RatingBar) view(0, R.id.rb_rating_bar)).getRating(), 0);
        assertEquals("2.0", text(1, R.id.tv_price));
        // Without a discount, this block is hidden.
        assertEquals(View.GONE, view(1, R.id.ll_site12).getVisibility());
    }

    @Test
    public void openingHours() {
        show(site("08:00 11:59 12:00 18:00"), site("00:00 11:59 12:00 23:59"),
                site("0 0 0 0"), site("08:00 11:00 14:00 18:00"));
        // A morning ending at 11:59 and an afternoon starting at 12:00 show as one range, and the
        // afternoon text is hidden.
        assertEquals("08:00-18:00", text(0, R.id.tv_time_am));
        assertEquals(View.GONE, view(0, R.id.tv_time_pm).getVisibility());
        // 00:00 to 23:59 in both halves reads as open all day, and all-zero times read as closed
        // all day.
        assertEquals("全天开放", text(1, R.id.tv_time_am));
        assertEquals("全天不开放", text(2, R.id.tv_time_am));
        assertEquals(View.GONE, view(2, R.id.tv_time_pm).getVisibility());
        // The gap between 11:00 and 14:00 keeps the two ranges separate.
        assertEquals("08:00-11:00", text(3, R.id.tv_time_am));
        assertEquals("14:00-18:00", text(3, R.id.tv_time_pm));
    }

    @Test
    public void navClick() {
        // A one-element array lets the lambda store the clicked position; -1 means no click
        // arrived.
        int[] got = {-1};
        adapter.setOnItemChildClickListener((parent, v, pos) -> got[0] = pos);
        show(site(null), site(null));
        view(1, R.id.tv_item_list_nav).performClick();
        assertEquals(1, got[0]);
    }
}
