/*
 * Loads the user's coupons with request status 3 and shows them in an XListView through
 * discountAdapter, or shows a message in the loading view instead. The request is sent from
 * onCreateView, so it runs each time the view is created. The response's couponDtos groups are
 * merged into quan, and BuldData switches between the list and the message. quan is the adapter's
 * own backing list, so later loads only need notifyDataSetChanged.
 */
package com.example.nzkjcdz.ui.discount.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.tools.xlistview.XListView;
import com.example.nzkjcdz.ui.discount.adapter.discountAdapter;
import com.example.nzkjcdz.ui.discount.bean.disarrBean;
import com.example.nzkjcdz.ui.discount.bean.discountBean;
import com.example.nzkjcdz.ui.discount.bean.dislistBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NovalidFragment extends Fragment{
    private Gson gson = new Gson();
    private List<dislistBean> quan=new ArrayList<>();
    private XListView stlist;
    private discountAdapter disadapter;
    private TextView loading;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discount, container, false);
        stlist=(XListView) view.findViewById(R.id.yhqlist);
        loading=(TextView) view.findViewById(R.id.loading);
        // Pull-to-refresh and load-more are both turned off, so a load happens only when the view
        // is created.
        stlist.setPullRefreshEnable(false);
        stlist.setPullLoadEnable(false);
        getData();
        return view;
    }
    /**
     * An empty list hides the list view and shows the empty-state text. Otherwise the adapter is
     * built on first use around arr; later calls only notify it, which works because the same quan
     * instance is passed every time.
     */
    public void BuldData(List<dislistBean> arr) {
        if (arr.size() == 0) {
            stlist.setVisibility(View.GONE);
            loading.setText("暂无无效券！");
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
        // Status 3 selects this tab's coupons; ValidFragment sends 1 to the same couponList
        // interface with the same token field.
        jsonObject.addProperty("status",3);
        jsonObject.addProperty("token",  App.getInstance().getToken());
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName("couponList")
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        // A network failure hides the list and shows a retry hint, leaving quan's
                        // contents as they were.
                        stlist.setVisibility(View.GONE);
                        loading.setText("请求失败,请稍后再试!");
                        loading.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onPostResponse(String json) {
                        Log.v("abc", json);
                        discountBean disdb=gson.fromJson(json,discountBean.class);
                        // A non-zero failReason is treated as an error reply, and its message
                        // replaces the list.
                        if(disdb.getFailReason()!=0){
                            stlist.setVisibility(View.GONE);
                            loading.setText(disdb.getMessage());
                            loading.setVisibility(View.VISIBLE);
                        }else{
                            loading.setVisibility(View.GONE);
                            stlist.setVisibility(View.VISIBLE);
                            // Cleared before refilling because the adapter shares this list;
                            // without it a reload would repeat every coupon.
                            quan.clear();
                            Map<String, Object> map = disdb.getCouponDtos();
                            // Each couponDtos value holds one group of coupons. Its JSON form is
                            // wrapped as {"dislist": ...} so Gson can read it into disarrBean. The
                            // groups are appended to quan one key after another.
                            for (Map.Entry<String, Object> entry : map.entrySet()) {
                                Log.v("abc", entry.getValue().toString());
                                String disstr = "{\"dislist\":" + gson.toJson(entry.getValue()) + "}";
                                disarrBean disarr=gson.fromJson(disstr,disarrBean.class);
                                quan.addAll(disarr.getDisList());
                            }
                            BuldData(quan);
                        }
                    }
                }).star(socket);
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
    }
}
