/*
 * Drives the password-reset fragment in the container activity against the local app server. Codes
 * are sent only to registered phones, and the code request still ends in a toast after the
 * fragment is removed. A reset with the code the server issued changes the stored password and
 * ends with a dialog whose confirm button closes the screen.
 */
package com.example.nzkjcdz.ui.home;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.Screens;
import com.example.nzkjcdz.ui.home.fragment.FindBackPwdFragment;
import com.example.nzkjcdz.utils.Md5Security;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import appserver.AppServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FindBackPwdFragmentTest {
    private FragmentActivity activity;

    @Before
    public void setUp() {
        AppServer.start();
        activity = Screens.show(FindBackPwdFragment.class, null);
    }

    @After
    public void tearDown() {
        AppServer.stop();
    }

    private void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    @Test
    public void smsCodeOnlyForMembers() throws Exception {
        type(R.id.et_find_tel, "13800000009");
        Screens.click(activity, R.id.btn_get_code);
        assertEquals("会员还未注册,请先注册!", Screens.toast());
        type(R.id.et_find_tel, "13800000001");
        Screens.click(activity, R.id.btn_get_code);
        assertEquals("获取验证码成功,请注意查收!", Screens.toast());
    }

    @Test
    public void leavingBeforeTheCodeIsSentKeepsTheApp() throws Exception {
        type(R.id.et_find_tel, "13800000001");
        // performClick is used here instead of Screens.click so the looper is not idled, which
        // leaves the request pending when the fragment is removed.
        activity.findViewById(R.id.btn_get_code).performClick();
        FragmentManager manager = activity.getSupportFragmentManager();
        manager.beginTransaction().remove(manager.findFragmentById(R.id.fl_content)).commitNow();
        assertEquals("获取验证码成功,请注意查收!", Screens.toast());
    }

    @Test
    public void resetWithTheIssuedCodeSetsThePassword() throws Exception {
        Screens.click(activity, R.id.btn_find_commit);
        assertEquals("手机号或短信验证码不能为空", Screens.toast());
        // The first member in the server data gets a known password so the test can see the reset
        // replace it.
        JsonObject member = AppServer.data.getAsJsonArray("members").get(0).getAsJsonObject();
        member.addProperty("password", "forgotten");
        type(R.id.et_find_tel, "13800000001");
        Screens.click(activity, R.id.btn_get_code);
        // The server records each issued code by phone number, and the test then types that code
        // into the form.
        Screens.until(() -> AppServer.codes.containsKey("13800000001"));
        type(R.id.et_find_code, AppServer.codes.get("13800000001"));
        Screens.click(activity, R.id.btn_find_commit);
        AlertDialog dialog = Screens.dialog();
        // After the reset the server stores the MD5 of 000001 for this member.
        assertEquals(Md5Security.getMD5("000001"), member.get("password").getAsString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.until(activity::isFinishing);
    }
}
