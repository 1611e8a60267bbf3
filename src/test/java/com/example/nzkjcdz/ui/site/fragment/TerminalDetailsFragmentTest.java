/*
 * Robolectric tests for the terminal details screen, run against the in-process AppServer. Each
 * test starts the server, which re-reads stubs/data.json unless it is already running, and signs
 * in as "token-a". It then opens TerminalDetailsFragment for a busId and waits for the state text.
 * Finally it checks the displayed figures and what happens when charging is started.
 */
package com.example.nzkjcdz.ui.site.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import appserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TerminalDetailsFragmentTest {
    private Activity activity;

    @Before
    public void setUp() {
        AppServer.start();
        Screens.signIn("token-a");
    }

    /**
     * AppServer.start returns early while already started, so stopping here makes the next test
     * re-read the seed file and undo charging started in this one.
     */
    @After
    public void tearDown() {
        AppServer.stop();
    }

    /**
     * The wait ends once tv_state has any text, which these tests take as the gun details having
     * been loaded and shown.
     */
    private void open(String busId) throws InterruptedException {
        Bundle args = new Bundle();
        args.putString("busId", busId);
        activity = Screens.show(TerminalDetailsFragment.class, args);
        Screens.until(() -> !text(R.id.tv_state).isEmpty());
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    @Test
    public void freeGunShowsFiguresAndStartsCharging() throws InterruptedException {
        open("1001");
        assertEquals("1号桩A枪", text(R.id.tv_gun_name));
        assertEquals("空闲", text(R.id.tv_state));
        assertEquals("快充", text(R.id.tv_fast));
        assertEquals("1.80元/度", text(R.id.tv_price));
        assertEquals("100元", text(R.id.tv_balance));
        assertEquals(View.GONE, view(R.id.ll_current_soc).getVisibility());
        assertTrue(view(R.id.bt_openCharge).isEnabled());

        Screens.click(activity, R.id.bt_openCharge);
        assertEquals("开启充电成功", Screens.toast());
        // The start reply alone does not change the state text; this waits until a later detail
        // load reports the terminal as charging.
        Screens.until(() -> text(R.id.tv_state).equals("充电中"));
        assertEquals(View.VISIBLE, view(R.id.ll_current_soc).getVisibility());
        assertFalse(view(R.id.bt_openCharge).isEnabled());
    }

    @Test
    public void busyGunCannotBeStarted() throws InterruptedException {
        open("1002");
        assertEquals("充电中", text(R.id.tv_state));
        assertFalse(view(R.id.bt_openCharge).isEnabled());
        // a click ignores enabled, so the fragment still sends the start; the server refuses it
        Screens.click(activity, R.id.bt_openCharge);
        assertEquals("该终端正在使用中,请选择其他终端", Screens.toast());
    }

    @Test
    public void pickedModeIsShownAndSent() throws InterruptedException {
        open("1001");
        assertEquals("充满为止", text(R.id.tv_models));
        Screens.click(activity, R.id.rl_mode);
        // Item 1 of the mode dialog is expected to be 按金额; item 0 is presumably the default 充满为止.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        assertEquals("按金额", text(R.id.tv_models));

        Screens.click(activity, R.id.bt_openCharge);
        assertEquals("开启充电成功", Screens.toast());
        // Reads the first seeded terminal, so this relies on 1001 being listed first;
        // startChargeVersionTwo copies the request's mode onto it.
        String mode = AppServer.data.getAsJsonArray("terminals").get(0).getAsJsonObject().get("mode").getAsString();
        assertEquals("按金额", mode);
    }
}
