/*
 * Drives the registration fragment in the container activity against the local app server. It
 * covers the phone check and the code countdown, and a code request whose failure arrives after
 * the fragment is gone. It also covers the agreement and already-registered checks, a full
 * registration ending in a dialog that closes the screen, and the link that opens the agreement
 * screen.
 */
package com.example.nzkjcdz.ui.home;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.Screens;
import com.example.nzkjcdz.ui.home.activity.AgreeActivity;
import com.example.nzkjcdz.ui.home.fragment.RegisterFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import appserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterFragmentTest {
    private FragmentActivity activity;

    @Before
    public void setUp() {
        AppServer.start();
        activity = Screens.show(RegisterFragment.class, null);
    }

    @After
    public void tearDown() {
        AppServer.stop();
    }

    private void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private void click(int id) {
        Screens.click(activity, id);
    }

    @Test
    public void smsCodeForANewPhoneStartsTheCountdown() throws Exception {
        // Ten digits, one fewer than the numbers used elsewhere, so the number check rejects it.
        type(R.id.et_register_tel, "1380000000");
        click(R.id.btn_get_code);
        assertEquals("手机号码不正确", Screens.toast());
        type(R.id.et_register_tel, "13800000009");
        click(R.id.btn_get_code);
        assertEquals("获取验证码成功,请注意查收!", Screens.toast());
        TextView button = (TextView) activity.findViewById(R.id.btn_get_code);
        // Once the code is issued, the button text switches to a countdown; until keeps idling the
        // looper so the ticks run.
        Screens.until(() -> button.getText().toString().startsWith("倒计时("));
    }

    @Test
    public void leavingBeforeTheCodeRequestFailsKeepsTheApp() throws Exception {
        // With the server stopped the code request fails, and its toast must still appear after
        // the fragment is removed below.
        AppServer.stop();
        type(R.id.et_register_tel, "13800000009");
        activity.findViewById(R.id.btn_get_code).performClick();
        FragmentManager manager = activity.getSupportFragmentManager();
        manager.beginTransaction().remove(manager.findFragmentById(R.id.fl_content)).commitNow();
        assertEquals("获取验证码失败,请稍后再试!", Screens.toast());
    }

    @Test
    public void registerNeedsTheAgreementAndANewPhone() throws Exception {
        // 13800000001 is already a member in the server data, so once the agreement box is ticked
        // the number is refused.
        type(R.id.et_register_tel, "13800000001");
        type(R.id.et_register_code, "123456");
        click(R.id.btn_register);
        assertEquals("必须同意用户协议才允许被注册!", Screens.toast());
        click(R.id.cb_checkBox);
        click(R.id.btn_register);
        assertEquals("该账号已注册!", Screens.toast());
    }

    @Test
    public void registerWithTheIssuedCodeShowsTheDialogThenFinishes() throws Exception {
        type(R.id.et_register_tel, "13800000009");
        click(R.id.btn_get_code);
        // Waits for the server to record the issued code, then enters it in the form.
        Screens.until(() -> AppServer.codes.containsKey("13800000009"));
        type(R.id.et_register_code, AppServer.codes.get("13800000009"));
        click(R.id.cb_checkBox);
        click(R.id.btn_register);
        AlertDialog dialog = Screens.dialog();
        assertEquals("注册成功", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.until(activity::isFinishing);
    }

    @Test
    public void userAgreementOpensAgreeActivity() {
        click(R.id.tv_register_use_agree);
        // The click only records the started intent; the test builds AgreeActivity from that
        // intent to check the agreement text it shows.
        AgreeActivity agree = Robolectric.buildActivity(AgreeActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals(agree.getString(R.string.user_agreement),
                ((TextView) agree.findViewById(R.id.tv_agree)).getText().toString());
    }
}
