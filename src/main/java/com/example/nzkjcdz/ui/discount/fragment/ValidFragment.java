/*
 * Loads the user's coupons with request status 1 and shows them through discountAdapter in an
 * XListView, with a blocking wait dialog while the request runs. The request starts in
 * onCreateView. The reply's couponDtos groups are flattened into quan, which the adapter shares,
 * and BuldData chooses between the list and a message in the loading view. A centered short toast
 * helper is also provided.
 */
package com.example.nzkjcdz.ui.discount.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.tools.xlistview.XListView;
import com.example.nzkjcdz.ui.discount.adapter.discountAdapter;
import com.example.nzkjcdz.ui.discount.bean.disarrBean;
import com.example.nzkjcdz.ui.discount.bean.discountBean;
import com.example.nzkjcdz.ui.discount.bean.dislistBean;
import com.example.nzkjcdz.utils.LoadUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ValidFragment extends Fragment {
    private Gson gson = new Gson();
    private List<dislistBean> quan=new ArrayList<>();
    private XListView stlist;
    private discountAdapter disadapter;
    private TextView loading;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discount, container, false);
        stlist = (XListView) view.findViewById(R.id.yhqlist);
        loading = (TextView) view.findViewById(R.id.loading);
        stlist.setPullRefreshEnable(false);
        stlist.setPullLoadEnable(false);
        getData();
        return view;
    }

    /**
     * Shows the empty-state text when arr has no items. Otherwise it creates the adapter around
     * arr once and afterwards only notifies it, relying on arr being the same quan list each time.
     */
    public void BuldData(List<dislistBean> arr) {
        if (arr.size() == 0) {
            stlist.setVisibility(View.GONE);
            loading.setText("暂无有效券！");
            loading.setVisibility(View.VISIBLE);
        } else {
            loading.setVisibility(View.GONE);
            stlist.setVisibility(View.VISIBLE);
            if (disadapter == null) {
                disadapter = new discountAdapter(arr,getContext());
                stlist.setAdapter(disadapter);
            } else {
                disadapter.notifyDataSetChanged();
            }
        }
    }

    private void getData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("status",1);
        jsonObject.addProperty("token", App.getInstance().getToken());
        // Opened here against the activity and closed at the start of both callbacks, so the
        // dialog goes away whether the request fails or answers.
        LoadUtils.showWaitProgress(getActivity(), "");
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName("couponList")
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        stlist.setVisibility(View.GONE);
                        loading.setText("请求失败,请稍后再试!");
                        loading.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onPostResponse(String json) {
                        LoadUtils.dissmissWaitProgress();
                        discountBean disdb=gson.fromJson(json,discountBean.class);
                        // Any non-zero failReason shows the server message instead of the list and
                        // leaves quan untouched.
                        if(disdb.getFailReason()!=0){
                            stlist.setVisibility(View.GONE);
                            loading.setText(disdb.getMessage());
                            loading.setVisibility(View.VISIBLE);
                        }else{
                            loading.setVisibility(View.GONE);
                            stlist.setVisibility(View.VISIBLE);
                            // Emptied first so a reload replaces rows instead of appending
                            // duplicates to the adapter's shared list.
                            quan.clear();
                            Map<String, Object> map = disdb.getCouponDtos();
                            for (Map.Entry<String, Object> entry : map.entrySet()) {
                                Log.v("abc", entry.getValue().toString());
                                // Rows follow the order in which the map yields its entries.
                                // Because the adapter only merges date headings between
                                // neighbouring rows, that order decides how the headings are
                                // grouped.
                                String disstr = "{\"dislist\":" + gson.toJson(entry.getValue()) + "}";
                                disarrBean disarr=gson.fromJson(disstr,disarrBean.class);
                                quan.addAll(disarr.getDisList());
                            }
                            BuldData(quan);
                        }
                    }
                }).star(socket);
    }

    /**
     * Uses the application context, so the toast does not depend on this fragment being attached.
     */
    protected void showToast(String msg) {
        Toast toast = Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
