/*
 * Opens the coupon screen with different sign-in tokens against the local app server and reads
 * what each tab shows. These are grouped rows for valid coupons, badges for used and expired ones,
 * and the loading text for empty, refused and failed requests.
 */
package com.example.nzkjcdz.ui.discount;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.Screens;
import com.example.nzkjcdz.ui.discount.activity.discountActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import appserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CouponListTest {

    @Before
    public void setUp() {
        AppServer.start();
    }

    @After
    public void tearDown() {
        AppServer.stop();
    }

    /** Opens the coupon screen for the token and returns tab 0 or 1 once its answer is shown. */
    private View tab(String token, int index) throws InterruptedException {
        Screens.signIn(token);
        // Each call builds a fresh activity, so its requests use the token stored just before.
        discountActivity activity = Robolectric.buildActivity(discountActivity.class).setup().get();
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(index);
        View view = fragment.getView();
        // Waits for either outcome: the loading text shown for an error or empty answer, or an
        // adapter holding rows.
        Screens.until(() -> view.findViewById(R.id.loading).getVisibility() == View.VISIBLE
                || ((ListView) view.findViewById(R.id.yhqlist)).getAdapter() != null);
        return view;
    }

    private static List<String> rows(View tab, int id) {
        ListView list = (ListView) tab.findViewById(R.id.yhqlist);
        ListAdapter adapter = list.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is inflated fresh through getView with no recycled view, so every position
            // is read, including off-screen ones.
            View row = adapter.getView(i, null, list);
            TextView text = (TextView) row.findViewById(id);
            // A hidden text counts as null, which lets tests tell a missing badge from an empty
            // one.
            texts.add(text.getVisibility() == View.VISIBLE ? text.getText().toString() : null);
        }
        return texts;
    }

    private static String loading(View tab) {
        return ((TextView) tab.findViewById(R.id.loading)).getText().toString();
    }

    @Test
    public void validCouponsAreGroupedByAddTime() throws Exception {
        View tab = tab("token-a", 0);
        List<String> headers = rows(tab, R.id.disname);
        // The second row's header is empty because it belongs to the first row's time group.
        assertEquals(3, headers.size());
        assertTrue(headers.get(0).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("", headers.get(1));
        // Fixed-width timestamps compare as strings in time order, so the later row's group is the
        // older one.
        assertTrue(headers.get(2).compareTo(headers.get(0)) < 0);
        assertTrue(rows(tab, R.id.disdes).get(0).startsWith("¥ "));
        assertEquals("¥ 满30减3元 限快充", rows(tab, R.id.disdes).get(2));
        assertTrue(rows(tab, R.id.distime).get(0).startsWith("有效期至：2100"));
        assertEquals(null, rows(tab, R.id.dissta).get(0));
    }

    @Test
    public void usedAndExpiredCouponsCarryTheirBadges() throws Exception {
        List<String> badges = rows(tab("token-a", 1), R.id.dissta);
        assertEquals(2, badges.size());
        assertTrue(badges.contains("已使用"));
        assertTrue(badges.contains("已失效"));
    }

    @Test
    public void emptyRefusedAndUnreachableShowTheirText() throws Exception {
        assertEquals("暂无有效券！", loading(tab("token-b", 0)));
        assertEquals("登录已失效,请重新登录", loading(tab("no-such-token", 0)));
        // With the server stopped, the next screen's request fails and shows the failure text.
        AppServer.stop();
        assertEquals("请求失败,请稍后再试!", loading(tab("token-a", 0)));
    }
}
