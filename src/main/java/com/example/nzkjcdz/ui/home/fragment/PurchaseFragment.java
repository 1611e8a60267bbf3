/*
 * Purchase form. A click on btn_purchase hides the keyboard, trims the four fields and stops at
 * the first empty one with a toast. Otherwise it builds a JSON object with the login token, shows
 * a wait dialog and posts it as "productSettlement" through HttpSocket. When the reply has
 * failReason 0, a one-button dialog confirms the order and then leaves the fragment; any other
 * reply shows the server's message.
 */
package com.example.nzkjcdz.ui.home.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.JsonObject;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.json.JSONObject;

/**
 * 购买:填写收件信息后提交订单
 */
public class PurchaseFragment extends BaseFragment {
    /**
     * ButterKnife fills these in BaseFragment.onCreateView before initData runs.
     */
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.met_addressee)
    MaterialEditText met_addressee;
    @BindView(R.id.met_phone)
    MaterialEditText met_phone;
    @BindView(R.id.met_region)
    MaterialEditText met_region;
    @BindView(R.id.met_detailedAddress)
    MaterialEditText met_detailedAddress;
    @BindView(R.id.btn_purchase)
    Button btn_purchase;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_purchase;
    }

    @Override
    protected void initData() {
        titleBar.setTitle("购买");
        // Back clicks come to onClick through the title bar, not through @OnClick.
        titleBar.setBackOnClick(this);
        titleBar.setBackVisibility(View.VISIBLE);
    }

    /**
     * Only btn_purchase is bound here; iv_back reaches this method through setBackOnClick.
     */
    @OnClick(R.id.btn_purchase)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finishFragment();
                break;
            case R.id.btn_purchase:
                // The keyboard is hidden before checking, so toasts are not hidden behind it.
                Utils.hideSoftKeyBoard(met_addressee, getActivity());
                purchase();
                break;
        }
    }

    /*提交订单*/
    private void purchase() {
        String addressee = met_addressee.getText().toString().trim();
        String phone = met_phone.getText().toString().trim();
        String region = met_region.getText().toString().trim();
        String address = met_detailedAddress.getText().toString().trim();
        // Checks run in field order and only the first empty one is reported; with all four blank
        // only "请填写收件人" appears.
        if (TextUtils.isEmpty(addressee)) {
            showToast("请填写收件人");
            return;
        } else if (TextUtils.isEmpty(phone)) {
            showToast("请填写手机号");
            return;
        } else if (TextUtils.isEmpty(region)) {
            showToast("请填写所在地区");
            return;
        } else if (TextUtils.isEmpty(address)) {
            showToast("请填写详细地址");
            return;
        }
        JsonObject jsonObject = new JsonObject();
        // getToken gives null when none is saved, and Gson then writes a JSON null for token.
        jsonObject.addProperty("token", App.getInstance().getToken());
        jsonObject.addProperty("addressee", addressee);
        jsonObject.addProperty("phone", phone);
        jsonObject.addProperty("region", region);
        jsonObject.addProperty("address", address);
        // The wait dialog opens before the request, and both callbacks close it before doing
        // anything else.
        LoadUtils.showWaitProgress(getActivity(), "订单提交中");
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName("productSettlement")
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        showToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String json) {
                        Utils.out("订单提交", json);
                        LoadUtils.dissmissWaitProgress();
                        try {
                            JSONObject jsonObject1 = new JSONObject(json);
                            // failReason 0 means success; getInt throws when the key is missing,
                            // and that falls into the catch with no toast.
                            if (jsonObject1.getInt("failReason") == 0) {
                                showPurchased();
                            } else {
                                showToast(jsonObject1.getString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).star(socket);
    }

    /*展示下单成功*/
    private void showPurchased() {
        final DialogUtils dialogUtils = new DialogUtils();
        // A null cancel text gives a dialog with only the confirm button.
        dialogUtils.showDialog(getActivity(), "购买成功", "订单已提交,请留意收货", "确定", null);
        // Setting the listener after showDialog still works, because DialogUtils reads it only
        // when a button is clicked.
        dialogUtils.setListener(new DialogUtils.OnDialogClickListener() {
            @Override
            public void onSave() {
                // Either button leaves the fragment, popping the back stack or finishing the
                // activity.
                finishFragment();
            }

            @Override
            public void onCancel() {
                finishFragment();
            }
        });
    }
}
