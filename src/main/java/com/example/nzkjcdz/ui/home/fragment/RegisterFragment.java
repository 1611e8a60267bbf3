/*
 * Handles sign-up by phone number and SMS code. Taps from the bound views, and the title bar's
 * back button, arrive in onClick. Getting a code checks the number, then posts it to "idCodeTwo"
 * and starts a 60-second countdown only when the server reports success. Registering requires the
 * agreement checkbox, posts number and code to "registTwo", and shows a dialog that closes the
 * activity on success. The shared timer drives the code button's label and clickability, and it is
 * cancelled on failures and when the view is destroyed.
 */
package com.example.nzkjcdz.ui.home.fragment;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.home.activity.AgreeActivity;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.Md5Security;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.JsonObject;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterFragment extends BaseFragment {

    @BindView(R.id.et_register_code)
    MaterialEditText mEtRegisterCode;
    @BindView(R.id.titleBar)
    TitleBarLayout mTitleBar;
    @BindView(R.id.cb_checkBox)
    CheckBox mCheckBox;
    @BindView(R.id.btn_get_code)
    TextView mBtnGetCode;
    @BindView(R.id.et_register_tel)
    MaterialEditText mEtRegisterTel;
    @BindView(R.id.btn_register)
    Button mBtnRegister;
    @BindView(R.id.tv_register_use_agree)
    TextView mTvRegisterUseAgree;

    /**
     * Created in initData and nulled in onDestroyView; the network callbacks check for null
     * because they can arrive after the view is gone.
     */
    private MyCountDownTimer timer;
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_register;
    }

    @Override
    protected void initData() {
        mTitleBar.setTitle("注册");
        mTitleBar.setBackVisibility(View.VISIBLE);
        mTitleBar.setBackOnClick(this);
        // 60000 ms total with a 1000 ms interval gives roughly one tick per second, so the label
        // counts down from about 59 to 0.
        timer = new MyCountDownTimer(60000,1000);
    }



    @OnClick({R.id.btn_register,R.id.btn_get_code,R.id.tv_register_use_agree})
    @Override
    public void onClick(View v) {
        // The keyboard is hidden on every tap, whatever the source view.
        Utils.hideSoftKeyBoard(mEtRegisterTel, getActivity());
        switch (v.getId()){
            //用户协议
            case R.id.tv_register_use_agree:
                startActivity(new Intent(App.getInstance(), AgreeActivity.class));
                break;
            //获取验证码
            case R.id.btn_get_code:
                getCodeFromServer();
                break;
            //注册
            case R.id.btn_register:
                // An unchecked agreement box blocks the request entirely; only a toast is shown.
                if (mCheckBox.isChecked()){
                    register();
                }else{
                    showToast("必须同意用户协议才允许被注册!");
                }
                break;
            // This id is not in the @OnClick list; it arrives here because initData handed this
            // fragment to the title bar as its back listener.
            case R.id.iv_back:
                getActivity().finish();
                break;
        }
    }

    /*注册*/
    private void register() {
        String tel = mEtRegisterTel.getText().toString().trim();
        String yzm = mEtRegisterCode.getText().toString().trim();
        // Both fields are trimmed first, so input made only of spaces counts as empty and sends no
        // request.
        if (TextUtils.isEmpty(tel) || TextUtils.isEmpty(yzm)){
            showToast("用户名、短信验证码不能为空");
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("memberNo",tel);
        jsonObject.addProperty("password", Md5Security.getMD5(""));
        jsonObject.addProperty("idcode",yzm);
        jsonObject.addProperty("memberType","GeRen");
        jsonObject.addProperty("remark","");
        // The wait dialog is dismissed in both callbacks, so every outcome of the request clears
        // it.
        LoadUtils.showWaitProgress(getActivity(),"注册中,请稍后。。。");
        HttpSocket socket = new HttpSocket();
        socket.setContentJson(jsonObject.toString())
                .setInterfaceName("registTwo")
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        showToast("注册失败,请稍后再试!");
                        LoadUtils.dissmissWaitProgress();
                        // Cancelling here also makes the code button clickable again if a
                        // countdown was running.
                        if (timer != null) timer.cancel();
                    }

                    @Override
                    public void onPostResponse(String json) {
                        Utils.out("注册成功?",json);
                        LoadUtils.dissmissWaitProgress();
                        try {
                            JSONObject jsonObject1 = new JSONObject(json);
                            // failReason 0 is success; 40705 and 40041 map to the
                            // already-registered and bad-code toasts; any other value gets the
                            // generic failure toast.
                            if(jsonObject1.getInt("failReason") == 0)
                            {
                                showRegister();
                            }else if(jsonObject1.getInt("failReason") == 40705)
                            {
                                showToast("该账号已注册!");
                            }else if(jsonObject1.getInt("failReason") == 40041)
                            {
                                showToast("验证码校验失败!");
                            }else { showToast("注册失败,请稍后再试!"); }
                        } catch (JSONException e) {
                            // A reply that is not valid JSON, or that has no integer failReason,
                            // ends up here because getInt throws JSONException.
                            showToast("注册失败,请稍后再试!");
                        } catch (Exception e) {
                            // Any other exception, for example from showing the dialog, is only
                            // printed and the user sees nothing.
                            e.printStackTrace();
                        }
                    }
                }).star(socket);
    }

    /*获取验证码*/
    private void getCodeFromServer() {
        String name = mEtRegisterTel.getText().toString().trim();
        // Only an exact length of 11 passes; a 10-digit entry such as 1380013800 is rejected with
        // the incorrect-number toast. The content of the digits is not checked.
        if(TextUtils.isEmpty(name))
        {
            showToast("手机号码不能为空");
            return;
        }else if(name.length()!=11)
        {
            showToast("手机号码不正确");
            return;
        }
        LoadUtils.showWaitProgress(getActivity(),"获取验证码中");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("memberNo",name);
        // The vcode field is the MD5 of the fixed prefix "nzkj" joined to the phone number, so it
        // changes with each number entered.
        jsonObject.addProperty("vcode", Md5Security.getMD5("nzkj"+name));
        jsonObject.addProperty("busType","Regist");
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName("idCodeTwo")
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        showToast("获取验证码失败,请稍后再试!");
                        LoadUtils.dissmissWaitProgress();
                        if (timer != null) timer.cancel();
                    }

                    @Override
                    public void onPostResponse(String json) {
                        System.out.println("=======获取验证码成功=="+json);
                        try {
                            LoadUtils.dissmissWaitProgress();
                            // A null reply leaves the countdown untouched and shows no message,
                            // although the wait dialog is already dismissed.
                            if(json!=null){
                                JSONObject jsonObject = new JSONObject(json);
                                if(jsonObject.getInt("failReason") == 0)
                                {
                                    showToast("获取验证码成功,请注意查收!");
                                    // The countdown starts only after the server accepts the
                                    // request, so the button stays clickable while the request is
                                    // pending.
                                    if (timer != null) timer.start();
                                }
                                else if(jsonObject.getInt("failReason") == 40705)
                                {
                                    showToast("该手机已注册会员,无需再注册!");
                                    if (timer != null) timer.cancel();
                                }
                                else if(jsonObject.getInt("failReason") == 50705)
                                {
                                    showToast("账户已存在,无需再注册!");
                                    if (timer != null) timer.cancel();
                                } else
                                {
                                    showToast("获取验证码失败,请稍后再试!");
                                    if (timer != null) timer.cancel();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Parse errors cancel the countdown and show the same failure toast as
                            // a non-zero failReason.
                            if (timer != null) timer.cancel();
                            showToast("获取验证码失败,请稍后再试!");
                        }
                    }
                }).star(socket);
    }
    /*展示注册成功*/
    private void showRegister() {
        final DialogUtils dialogUtils = new DialogUtils();
        // A null cancel label is passed, but the listener below treats both buttons the same way.
        dialogUtils.showDialog(getActivity(),"注册成功","注册成功,初始密码为账号后6位数!","确定",null);
        // Either choice finishes the host activity, which returns the user to the previous screen
        // after registering.
        dialogUtils.setListener(new DialogUtils.OnDialogClickListener() {
            @Override
            public void onSave() {
                getActivity().finish();
            }

            @Override
            public void onCancel() {
                getActivity().finish();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This runs before the fragment's view fields are cleared, which keeps late ticks from
        // updating a dead button.
        timer.cancel();
        timer=null;
    }

    /**
     * An inner class so it can reach mBtnGetCode directly; the null checks cover ticks that arrive
     * after the views were unbound.
     */
    class MyCountDownTimer extends CountDownTimer
    {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (mBtnGetCode != null)
            {
                mBtnGetCode.setText("获取验证码");
                mBtnGetCode.setClickable(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // setClickable(false) is reapplied on every tick, so the button stays disabled for the
            // whole countdown.
            if (mBtnGetCode != null)
            {
                // Integer division drops the remainder: 59400 ms left shows as 59.
                mBtnGetCode.setText("倒计时("+(millisUntilFinished/1000)+")");
                mBtnGetCode.setClickable(false);
            }
        }
    }
}
