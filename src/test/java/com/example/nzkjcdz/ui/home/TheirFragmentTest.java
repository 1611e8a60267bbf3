/*
 * Signs in and shows TheirFragment. It checks that the purchase button brings up PurchaseFragment
 * and that back restores the first title. It also checks that a filled form adds an order to the
 * first member in the server data, while an empty address adds none.
 */
package com.example.nzkjcdz.ui.home;

import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.Screens;
import com.example.nzkjcdz.ui.home.fragment.PurchaseFragment;
import com.example.nzkjcdz.ui.home.fragment.TheirFragment;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import appserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TheirFragmentTest {
    private FragmentActivity activity;

    @Before
    public void setUp() {
        AppServer.start();
        Screens.signIn("token-a");
        activity = Screens.show(TheirFragment.class, null);
    }

    @After
    public void tearDown() {
        AppServer.stop();
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.tv_title)).getText().toString();
    }

    private void click(int id) {
        Screens.click(activity, id);
    }

    /**
     * Fills every field with fixed values except the address, then submits, so an empty address
     * exercises the form's check.
     */
    private void fill(String address) {
        ((TextView) activity.findViewById(R.id.met_addressee)).setText("张三");
        ((TextView) activity.findViewById(R.id.met_phone)).setText("13800000001");
        ((TextView) activity.findViewById(R.id.met_region)).setText("广西南宁");
        ((TextView) activity.findViewById(R.id.met_detailedAddress)).setText(address);
        click(R.id.btn_purchase);
    }

    private static JsonArray orders() {
        // A missing orders array is treated as an empty one.
        JsonArray orders = AppServer.data.getAsJsonArray("members").get(0).getAsJsonObject().getAsJsonArray("orders");
        return orders == null ? new JsonArray() : orders;
    }

    @Test
    public void purchaseOpensTheFormAndBackReturns() {
        assertEquals("绿色家园", title());
        click(R.id.btn_purchase);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("PurchaseFragment").isVisible());
        click(R.id.iv_back);
        assertEquals("绿色家园", title());
    }

    @Test
    public void filledFormPlacesTheOrder() throws Exception {
        click(R.id.btn_purchase);
        fill("");
        assertEquals("请填写详细地址", Screens.toast());
        // After the refusal, the server data still holds no order.
        assertEquals(0, orders().size());
        fill("民族大道1号");
        // Waits for the confirmation dialog, by which time the order is stored.
        Screens.dialog();
        assertEquals(1, orders().size());
        assertEquals("民族大道1号", orders().get(0).getAsJsonObject().get("address").getAsString());
    }
}
