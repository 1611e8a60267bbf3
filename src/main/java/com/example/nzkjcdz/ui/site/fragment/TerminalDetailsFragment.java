/*
 * Terminal detail screen for the terminal named by the "busId" argument. Every request goes
 * through post, which shows a wait dialog, sends the JSON from params plus any extra fields
 * through HttpSocket under a transaction code, and passes the reply to onAnswer. onAnswer sends by
 * code: a successful "queryGunDatil" fills the screen, a successful "startChargeVersionTwo" shows
 * its message and loads the details again, and other replies only toast their message. The text in
 * tv_models is the state that holds the chosen charging mode between chooseMode and the
 * start-charge click.
 */
package com.example.nzkjcdz.ui.site.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import java.util.Arrays;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * 终端详情:状态、价格、开始充电、充电模式、故障报修
 */
public class TerminalDetailsFragment extends BaseFragment {
    /**
     * ButterKnife fills these in BaseFragment.onCreateView, before initData runs.
     */
    @BindView(R.id.iv_back) ImageView iv_back;
    @BindView(R.id.iv_refresh) ImageView iv_refresh;
    @BindView(R.id.iv_item_select_state) ImageView iv_item_select_state;
    @BindView(R.id.tv_gun_name) TextView tv_gun_name;
    @BindView(R.id.tv_state) TextView tv_state;
    @BindView(R.id.tv_fast) TextView tv_fast;
    @BindView(R.id.tv_discount) TextView tv_discount;
    @BindView(R.id.tv_soc) TextView tv_soc;
    @BindView(R.id.tv_time) TextView tv_time;
    @BindView(R.id.tv_remain_time) TextView tv_remain_time;
    @BindView(R.id.tv_current) TextView tv_current;
    @BindView(R.id.tv_power) TextView tv_power;
    @BindView(R.id.tv_powerName) TextView tv_powerName;
    @BindView(R.id.tv_voltage) TextView tv_voltage;
    @BindView(R.id.tv_price) TextView tv_price;
    @BindView(R.id.tv_electricityPrice) TextView tv_electricityPrice;
    @BindView(R.id.bt_openCharge) Button bt_openCharge;
    @BindView(R.id.tv_servicePrice) TextView tv_servicePrice;
    @BindView(R.id.tv_appointPrice) TextView tv_appointPrice;
    @BindView(R.id.tv_parkingPrice) TextView tv_parkingPrice;
    @BindView(R.id.tv_balance) TextView tv_balance;
    @BindView(R.id.tv_quota) TextView tv_quota;
    @BindView(R.id.rl_frequency) RelativeLayout rl_frequency;
    @BindView(R.id.rl_mode) RelativeLayout rl_mode;
    @BindView(R.id.rl_titleBar) RelativeLayout rl_titleBar;
    @BindView(R.id.ll_discount) LinearLayout ll_discount;
    @BindView(R.id.tv_text_discount) TextView tv_text_discount;
    @BindView(R.id.tv_frequency) TextView tv_frequency;
    @BindView(R.id.iv_fix_error) ImageView iv_fix_error;
    @BindView(R.id.tv_models) TextView tv_models;
    @BindView(R.id.fl_near_pop) FrameLayout mFlNearPop;
    @BindView(R.id.scroll_view) ScrollView scroll_view;
    @BindView(R.id.pcv_pieView) PieChartView pcv_pieView;
    @BindView(R.id.ll_current_soc) LinearLayout ll_current_soc;
    @BindView(R.id.ll_remain_time) LinearLayout ll_remain_time;
    @BindView(R.id.ll_surplus_time) LinearLayout ll_surplus_time;
    @BindView(R.id.ll_my_balance) LinearLayout ll_my_balance;
    @BindView(R.id.iv_models) ImageView iv_models;

    /**
     * Set once in initData and sent with every request through params.
     */
    private String busId;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_terminal_details;
    }

    @Override
    protected void initData() {
        // The arguments must be set; a missing busId leaves null here, which params then sends as
        // a JSON null.
        busId = getArguments().getString("busId");
        // Starts on the first entry of charge_modes, which is the mode sent if the user never
        // picks one.
        tv_models.setText(getResources().getStringArray(R.array.charge_modes)[0]);
        loadDetails();
    }

    /**
     * ll_details has no field; it is bound here only for clicks.
     */
    @OnClick({R.id.iv_back, R.id.iv_refresh, R.id.bt_openCharge, R.id.rl_mode, R.id.iv_fix_error, R.id.ll_details})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finishFragment();
                break;
            case R.id.iv_refresh:
                loadDetails();
                break;
            case R.id.bt_openCharge:
                JsonObject json = params();
                // The mode sent is the text on screen, either the default or the last choice from
                // chooseMode.
                json.addProperty("mode", tv_models.getText().toString());
                post("startChargeVersionTwo", json);
                break;
            case R.id.rl_mode:
                chooseMode();
                break;
            case R.id.ll_details:
                // Built from the price labels as currently shown, so before details load it shows
                // the layout's default texts.
                new DialogUtils().showDialog(getActivity(), "价格详情", "电费: " + tv_electricityPrice.getText()
                        + "\n服务费: " + tv_servicePrice.getText() + "\n预约费: " + tv_appointPrice.getText()
                        + "\n停车费: " + tv_parkingPrice.getText(), "确定", null);
                break;
            case R.id.iv_fix_error:
                fixError();
                break;
        }
    }

    /*请求参数:busId和token*/
    private JsonObject params() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("busId", busId);
        jsonObject.addProperty("token", App.getInstance().getToken());
        return jsonObject;
    }

    /*发送请求,回答交给onAnswer*/
    private void post(final String tranCode, JsonObject json) {
        // LoadUtils holds one shared dialog, so a second request replaces the first dialog, and
        // whichever reply comes first closes it.
        LoadUtils.showWaitProgress(getActivity(), "加载中");
        HttpSocket socket = new HttpSocket().setInterfaceName(tranCode).setContentJson(json.toString());
        socket.setPostCallback(new HttpSocket.SocketPostCallback() {
            @Override
            public void onPostFailure() {
                LoadUtils.dissmissWaitProgress();
                showToast("连接失败,请稍后再试!");
            }

            @Override
            public void onPostResponse(String json) {
                LoadUtils.dissmissWaitProgress();
                // tranCode is captured here so onAnswer knows which request this reply belongs to.
                onAnswer(tranCode, json);
            }
        }).star(socket);
    }

    /*详情有回答时显示,其余提示回答的message,开启成功后重新加载*/
    private void onAnswer(String tranCode, String json) {
        try {
            JSONObject o = new JSONObject(json);
            // failReason 0 means success for every transaction code.
            boolean ok = o.getInt("failReason") == 0;
            // Only a successful detail query skips the toast; for example a failed "queryGunDatil"
            // toasts its message and leaves the old values on screen.
            if (ok && tranCode.equals("queryGunDatil")) {
                showDetails(o);
            } else {
                showToast(o.getString("message"));
            }
            // After a successful start the message is shown and loadDetails opens a new wait
            // dialog for the fresh state.
            if (ok && tranCode.equals("startChargeVersionTwo")) loadDetails();
        } catch (Exception e) {
            // Invalid JSON or a missing failReason or message ends here, with no toast.
            e.printStackTrace();
        }
    }

    /*查询终端详情*/
    private void loadDetails() {
        post("queryGunDatil", params());
    }

    /**
     * Uses opt methods throughout, so missing keys give "", 0 or false instead of throwing.
     */
    private void showDetails(JSONObject o) {
        tv_gun_name.setText(o.optString("name"));
        String state = o.optString("state");
        boolean charging = "charging".equals(state);
        // "free" shows 空闲 and "charging" shows 充电中; any other value, including a missing state,
        // shows 故障.
        tv_state.setText("free".equals(state) ? "空闲" : charging ? "充电中" : "故障");
        tv_fast.setText(o.optBoolean("fast") ? "快充" : "慢充");
        String discount = o.optString("discount");
        // An empty or missing discount hides the whole discount row.
        ll_discount.setVisibility(discount.isEmpty() ? View.GONE : View.VISIBLE);
        tv_discount.setText(discount);
        tv_current.setText(o.optString("current") + "A");
        tv_voltage.setText(o.optString("voltage") + "V");
        tv_power.setText(o.optString("power") + "kW");
        // keys and views are parallel arrays; the price at index i goes to the view at the same
        // index.
        String[] keys = {"electricityPrice", "servicePrice", "appointPrice", "parkingPrice"};
        TextView[] views = {tv_electricityPrice, tv_servicePrice, tv_appointPrice, tv_parkingPrice};
        double sum = 0;
        for (int i = 0; i < keys.length; i++) {
            // A missing price counts as 0; for example 0.8, 0.4, 0 and 0 show as "0.80元/度",
            // "0.40元/度", "0.00元/度", "0.00元/度" with a total of "1.20元/度".
            double price = o.optDouble(keys[i], 0);
            sum += price;
            views[i].setText(String.format("%.2f元/度", price));
        }
        tv_price.setText(String.format("%.2f元/度", sum));
        // A missing balance shows as "--元".
        tv_balance.setText(o.optString("balance", "--") + "元");
        tv_quota.setText(o.optString("quota"));
        tv_frequency.setText(o.optString("chargeCount"));
        int soc = o.optInt("soc");
        tv_soc.setText(soc + "%");
        tv_time.setText(o.optInt("chargeTime") + "分钟");
        tv_remain_time.setText(o.optInt("remainTime") + "分钟");
        // The SOC, elapsed and remaining-time rows are shown only while charging.
        int visibility = charging ? View.VISIBLE : View.GONE;
        ll_current_soc.setVisibility(visibility);
        ll_remain_time.setVisibility(visibility);
        ll_surplus_time.setVisibility(visibility);
        if (charging) {
            // Two slices split the circle at soc; for example soc 60 gives a 60 green slice and a
            // 40 grey one. When not charging, the chart keeps its earlier data.
            pcv_pieView.setPieChartData(new PieChartData(Arrays.asList(
                    new SliceValue(soc, 0xff1aad6b), new SliceValue(100 - soc, Color.LTGRAY))));
        }
        // Charging can be started only from the free state; charging and fault states disable the
        // button.
        bt_openCharge.setEnabled("free".equals(state));
    }

    /*选择充电模式,选中项即下次开启充电的mode*/
    private void chooseMode() {
        // Picking an entry only changes tv_models; nothing is sent until bt_openCharge is clicked.
        final String[] modes = getResources().getStringArray(R.array.charge_modes);
        new AlertDialog.Builder(getActivity()).setTitle("充电模式").setItems(modes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tv_models.setText(modes[which]);
            }
        }).show();
    }

    /*故障报修*/
    private void fixError() {
        DialogUtils dialogUtils = new DialogUtils();
        // The listener is set before the dialog opens; only confirming sends anything.
        dialogUtils.setListener(new DialogUtils.OnDialogClickListener() {
            @Override
            public void onSave() {
                JsonObject json = params();
                json.addProperty("content", "终端故障:" + tv_gun_name.getText());
                // The report text is "终端故障:" followed by the terminal name as shown, so before
                // details load it carries the layout's default name.
                post("addFeedback", json);
            }

            @Override
            public void onCancel() {
            }
        });
        dialogUtils.showDialog(getActivity(), "故障报修", "确定报修该终端的故障吗?", "确定", "取消");
    }
}
