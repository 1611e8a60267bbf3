/*
 * Implements a password-recovery screen. The user enters a phone number, requests an SMS code,
 * then submits the number and code to reset the password. getCodeFromServer and commit each build
 * a JSON body and send it through HttpSocket to a named interface, showing a wait progress until
 * the callback arrives. A 60-second MyCountDownTimer is created in initData and shared with the
 * request callbacks; it locks the get-code button and shows the seconds left. onDestroyView
 * cancels and nulls the timer, which is why the callbacks test it for null, and a successful reset
 * opens a dialog whose buttons both close the fragment.
 */
package com.example.nzkjcdz.ui.home.fragment;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.Md5Security;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.JsonObject;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.json.JSONException;
import org.json.JSONObject;

public class FindBackPwdFragment extends BaseFragment {
    @BindView(R.id.titleBar)
    TitleBarLayout mTitleBar;
    @BindView(R.id.et_find_tel)
    MaterialEditText mEtFindTel;
    @BindView(R.id.et_find_code)
    MaterialEditText mEtFindCode;
    @BindView(R.id.btn_find_commit)
    Button mBtnFindCommit;
    @BindView(R.id.btn_get_code)
    Button mBtnGetCode;
    /**
     * Created in initData and set to null in onDestroyView, so network callbacks that finish after
     * the view is gone see null and skip it.
     */
    private MyCountDownTimer timer;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_find_back_pwd;
    }

    @Override
    protected void initData() {
        mTitleBar.setTitle("找回密码");
        mTitleBar.setBackOnClick(this);
        // The timer runs 60000 ms with a tick every 1000 ms, so the button counts down about sixty
        // seconds before onFinish re-enables it.
        timer = new MyCountDownTimer(60000,1000);
    }

    @OnClick({R.id.btn_get_code, R.id.btn_find_commit})
    @Override
    public void onClick(View v) {
        // The keyboard is hidden before dispatch, so it closes on every handled click, including a
        // submit that fails validation.
        Utils.hideSoftKeyBoard(mEtFindTel, getActivity());
        switch (v.getId()) {
            // iv_back is not in the @OnClick list; this case only runs if another registration,
            // such as the title bar's in initData, forwards that view here.
            case R.id.iv_back:
                finishFragment();
                break;
            case R.id.btn_get_code:
                getCodeFromServer();
                break;
            case R.id.btn_find_commit:
                commit();
                break;
        }
    }

    /**
     * Sends memberNo and idCode to resetPassword. Both fields only need to be non-empty here; the
     * 11-character check exists only in getCodeFromServer.
     */
    private void commit() {
        String name = mEtFindTel.getText().toString().trim();
        String yzm = mEtFindCode.getText().toString().trim();
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(yzm)) {
            LoadUtils.showWaitProgress(getActivity(), "");
            JsonObject jo = new JsonObject();
            jo.addProperty("memberNo", name);
            jo.addProperty("idCode", yzm);
            HttpSocket hs = new HttpSocket();
            hs.setInterfaceName("resetPassword").setContentJson(
                    jo.toString()).setPostCallback(
                    new HttpSocket.SocketPostCallback() {

                        @Override
                        public void onPostResponse(String json) {
                            Utils.out("重置密码成功", json);
                            try {
                                // The progress is dismissed before parsing, so a malformed reply
                                // still clears it.
                                LoadUtils.dissmissWaitProgress();
                                JSONObject jsonObject = new JSONObject(json);
                                // failReason 0 is the only success value. Any other value shows
                                // the failure toast, and so does a missing key, because getInt
                                // then throws JSONException.
                                if (jsonObject.getInt("failReason") == 0) {
                                    showPrompt();
                                } else {
                                    showToast("重置密码失败,请稍后再试!");
                                }
                            } catch (JSONException e) {
                                showToast("重置密码失败,请稍后再试!");
                            } catch (Exception e) {
                                // Any non-JSON exception is only logged, so the user sees no toast
                                // for it.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onPostFailure() {
                            showToast("连接失败,请稍后再试!");
                            LoadUtils.dissmissWaitProgress();
                            Utils.out("重置密码失败", "");
                        }
                    }).star(hs);
        } else {
            showToast("手机号或短信验证码不能为空");
        }
    }

    /**
     * Requests an SMS code for the ResetPassword business type through idCodeTwo. The number must
     * be exactly 11 characters; for example, a 10-character entry stops at the "number incorrect"
     * toast without sending a request.
     */
    private void getCodeFromServer() {
        String name = mEtFindTel.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("手机号码不能为空");
            return;
        } else if (name.length() != 11) {
            showToast("手机号码不正确");
            return;
        }
        LoadUtils.showWaitProgress(getActivity(), "正在获取验证码");
        JsonObject jo = new JsonObject();
        jo.addProperty("memberNo", name);
        // vcode is the MD5 of the fixed prefix followed by the number, sent alongside the number
        // itself.
        jo.addProperty("vcode", Md5Security.getMD5("nzkj"+name));
        jo.addProperty("busType", "ResetPassword");

        HttpSocket hs = new HttpSocket();
        hs.setInterfaceName("idCodeTwo").setContentJson(jo.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {

                    @Override
                    public void onPostResponse(String json) {
                        System.out.println("=======获取验证码成功==" + json);
                        try {
                            LoadUtils.dissmissWaitProgress();
                            if (json != null) {
                                JSONObject jo = new JSONObject(json);
                                if (jo.getInt("failReason") == 0) {
                                    showToast("获取验证码成功,请注意查收!");
                                    // The countdown starts only after the server answers, so a
                                    // failed connection leaves the button usable.
                                    if (timer != null) timer.start();
                                } else if (jo.getInt("failReason") == 50741) {
                                    showToast("会员还未注册,请先注册!");
                                    if (timer != null) timer.start();
                                } else if (jo.getInt("failReason") == 50206) {
                                    showToast("会员不属于该商家!");
                                    if (timer != null) timer.start();
                                } else {
                                    // Any other failReason cancels the timer instead of starting
                                    // it, as do the exception and connection-failure paths below.
                                    if (timer != null) timer.cancel();
                                    showToast("获取验证码失败,请稍后再试!");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (timer != null) timer.cancel();
                            showToast("获取验证码失败,请稍后再试!");
                        }
                    }


                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        if (timer != null) timer.cancel();
                        showToast("获取验证码失败,请稍后再试!");
                    }
                }).star(hs);
    }

    /**
     * This is an inner, non-static class so it can reach mBtnGetCode. The null checks cover ticks
     * that fire after unbind has cleared the view fields.
     */
    class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (mBtnGetCode != null){
                mBtnGetCode.setText("获取验证码");
                mBtnGetCode.setClickable(true);
            }
        }

        @Override
        public void onTick(long v) {
            if (mBtnGetCode != null){
                // v is the remaining milliseconds, and integer division drops the fraction, so
                // 42500 shows 42.
                mBtnGetCode.setText("倒计时(" + v / 1000 + ")");
                mBtnGetCode.setClickable(false);
            }
        }
    }

    /**
     * Both dialog buttons close the fragment. The message tells the user the new password is the
     * last six digits of the phone number.
     */
    private void showPrompt() {
        final DialogUtils utils = new DialogUtils();
        utils.showDialog(getActivity(), "重置密码", "重置后的密码为手机号后6位,建议登录后在个人中心修改", "确定", null);
        utils.setListener(new DialogUtils.OnDialogClickListener() {
            @Override
            public void onSave() {
                finishFragment();
            }

            @Override
            public void onCancel() {
                finishFragment();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here stops ticks from touching the button after the view is torn down.
        timer.cancel();
        timer = null;
    }
}
