/*
 * Fills one charging-station row in a RecyclerView from an AllSiteInfo.SiteInfo: name, distance,
 * address, rating, free fast and slow counts, price with an optional discount, parking and
 * opening-hours labels, and the station icon. fillData does all of its work inside one try block,
 * so a parse failure at any step stops the rest of that row's updates. Only the navigation view is
 * registered as a clickable child, and its handling is left to the item-child listener set by the
 * hosting screen.
 */
package com.example.nzkjcdz.ui.site.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.site.bean.AllSiteInfo;
import com.example.nzkjcdz.utils.ImageLoadUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;

public class SiteListAdapter extends BGARecyclerViewAdapter<AllSiteInfo.SiteInfo> {



    /**
     * Formats prices with at least one and at most two decimals: 1.5 shows "1.5", 2 shows "2.0"
     * and 1.256 shows "1.26".
     */
    private DecimalFormat df=new DecimalFormat("######0.0#");
    public SiteListAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);

    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // Taps on the navigation view reach the adapter's item-child click listener together with
        // the row position.
        helper.setItemChildClickListener(R.id.tv_item_list_nav);

    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, AllSiteInfo.SiteInfo data) {
        try {
            TextView tv_site_name =  helper.getView(R.id.tv_site_name);
            TextView tvPopDistance =  helper.getView(R.id.tv_distance);
            TextView tv_price =  helper.getView(R.id.tv_price);
            TextView tv_fast_number =  helper.getView(R.id.tv_fast_number);
            TextView tv_slow_number =  helper.getView(R.id.tv_slow_number);
            TextView tv_address =  helper.getView(R.id.tv_address);
            TextView tv_parking =  helper.getView(R.id.tv_parking);
            TextView tv_time_am =  helper.getView(R.id.tv_time_am);
            TextView tv_time_pm =  helper.getView(R.id.tv_time_pm);
            TextView tv_operator =  helper.getView(R.id.tv_operator);
            TextView tv_item_subsidy =  helper.getView(R.id.tv_item_subsidy);

            RatingBar rb_rating_bar = helper.getView(R.id.rb_rating_bar);

            LinearLayout ll_site12= helper.getView(R.id.ll_site12); //优惠活动

            LinearLayout ll_tehui= helper.getView(R.id.lay_tehui); //特惠活动

            TextView txt_time= helper.getView(R.id.txt_time); //有效时间
            LinearLayout ll_youhui= helper.getView(R.id.lay_youhui); //优惠活动
            TextView txt_youhui_tip= helper.getView(R.id.txt_youhui_tip); //优惠活动提示
            TextView txt_youhui_old= helper.getView(R.id.txt_youhui_old); //原价
            // The strike-through is applied on every bind, so a recycled row still has it on the
            // original-price text.
            txt_youhui_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //加删除线

            if(data.izHaveVendingMachine) {
                helper.setVisibility(R.id.tv_vending_machine, View.VISIBLE);
            } else {
                helper.setVisibility(R.id.tv_vending_machine, View.GONE);
            }
            // A null subsidy and an empty one both hide the subsidy label.
            String subsidy = data.subsidy == null ? "": data.subsidy;
            if(subsidy.equals("")){
                tv_item_subsidy.setVisibility(View.GONE);
            } else {
                tv_item_subsidy.setText("充电优惠：" + subsidy);
                tv_item_subsidy.setVisibility(View.VISIBLE);
            }

            TextView tv_item_nav =  helper.getView(R.id.tv_item_list_nav);


            tv_site_name.setText(data.name);

            tvPopDistance.setText(data.distance + " km");
            tv_address.setText("地址：" + data.stationAddress);

            // A missing score, including the literal string "null", shows five stars rather than
            // zero.
            if(data.score==null||data.score.equals("")||data.score.equals("null")){
                rb_rating_bar.setRating(5);
            } else {
                rb_rating_bar.setRating(Float.parseFloat(data.score));
            }

            tv_fast_number.setText(data.fastFreeCount);
            tv_slow_number.setText(data.slowFreeCount);

            //服务费
            String servicePrice = data.servicePrice==null? "0":data.servicePrice;
            // Missing prices count as zero. The raw values are in hundredths of the displayed unit
            // and are divided by 100 below.
            double servicePriceDouble = Double.parseDouble(servicePrice);
            //电费
            String eletrPrice = data.eletrPrice==null? "0":data.eletrPrice;
            double eletrPriceDouble = Double.parseDouble(eletrPrice);
            double price = servicePriceDouble+eletrPriceDouble;

            //活动价格
            if(data.hasDiscount){
                // priceDiff holds the discount in display units, wrapped in two marker words that
                // are stripped before parsing. It is multiplied by 100 to match the raw prices.
                // Example: service 50 and electricity 100 with a diff of 0.3 give an original
                // price of 1.5 and a shown price of (150 - 30) / 100 = 1.2.
                String priceDiff = data.priceDiff.replace("优惠","").replace("元","");
                double priceDouble = Double.parseDouble(priceDiff);
                double oldprice = (servicePriceDouble+eletrPriceDouble)/100;
                price = ((servicePriceDouble+eletrPriceDouble)-(priceDouble*100))/100;


                ll_site12.setVisibility(View.VISIBLE);
                txt_time.setText(data.discountTime);
                txt_youhui_tip.setText(data.priceDiff);
                txt_youhui_old.setText(" 原价"+df.format(oldprice)+"元 ");

            } else {
                ll_site12.setVisibility(View.GONE);
                // Without a discount the raw sum is only scaled, so 150 becomes 1.5, and the
                // discount panel is hidden.
                price = price/100;
            }

            tv_price.setText(df.format(price));

            //是否存在停车费
            if(data.parkingFlag){
                // The parking label is hidden only when parkingFlag is set and the parsed parking
                // price is above zero; in every other case it is visible.
                String parkingPrice = data.parkingPrice==null? "0":data.parkingPrice;
                double parkingPriceDouble = Double.parseDouble(parkingPrice)/100;

                if(parkingPriceDouble>0){
                    tv_parking.setVisibility(View.GONE);
                } else {
                    tv_parking.setVisibility(View.VISIBLE);
                }
            } else {
                tv_parking.setVisibility(View.VISIBLE);
            }

            // Missing times become "0", so a station with no hours at all has equal open and close
            // values on both sides and is shown as closed all day.
            String amOpenTime = data.amOpenTime==null? "0":data.amOpenTime;
            String amCloseTime = data.amCloseTime==null? "0":data.amCloseTime;
            String pmOpenTime = data.pmOpenTime==null? "0":data.pmOpenTime;
            // The boundary checks below make neighbouring morning and afternoon windows meet at
            // the same string and make the end of day read 24:00. For example, 08:00-12:00 with
            // 12:01-18:00 merges into one range shown as 08:00-18:00.
            String pmCloseTime = data.pmCloseTime==null? "0":data.pmCloseTime;
            //处理12：00时间段问题
            if(amCloseTime.equals("11:59")&& pmOpenTime.equals("12:00")){
                amCloseTime = "12:00";
            }
            if(amCloseTime.equals("12:00")&& pmOpenTime.equals("12:01")){
                pmOpenTime = "12:00";
            }
            if(pmCloseTime.equals("23:59")){
                pmCloseTime = "24:00";
            }
            // The order of the cases matters. Two empty windows give the closed label. Windows
            // that meet are merged into one range, or into the all-day label when the range runs
            // from 00:00 to 24:00. Otherwise each non-empty window gets its own line and an empty
            // one is hidden.
            if (amOpenTime.equals(amCloseTime)&&pmOpenTime.equals(pmCloseTime)) {
                tv_time_am.setText("全天不开放");
                tv_time_am.setVisibility(View.VISIBLE);
                tv_time_pm.setVisibility(View.GONE);
            } else if (amCloseTime.equals(pmOpenTime)) {
                if(amOpenTime.equals(pmCloseTime)){
                    tv_time_am.setText("全天不开放");
                    tv_time_am.setVisibility(View.VISIBLE);
                    tv_time_pm.setVisibility(View.GONE);
                } else {
                    if(amOpenTime.equals("00:00")&& pmCloseTime.equals("24:00")){
                        tv_time_am.setText("全天开放");
                    } else if(amOpenTime.equals("00:00")&& pmCloseTime.equals("23:59")){
                        tv_time_am.setText("全天开放");
                    } else {
                        tv_time_am.setText(amOpenTime + "-" + pmCloseTime);
                    }
                    tv_time_am.setVisibility(View.VISIBLE);
                    tv_time_pm.setVisibility(View.GONE);
                }
            } else {
                if (!amOpenTime.equals(amCloseTime)) {
                    tv_time_am.setText(amOpenTime + "-" + amCloseTime);
                    tv_time_am.setVisibility(View.VISIBLE);
                } else {
                    tv_time_am.setVisibility(View.GONE);
                }
                if (!pmOpenTime.equals(pmCloseTime)) {
                    tv_time_pm.setText(pmOpenTime + "-" + pmCloseTime);
                    tv_time_pm.setVisibility(View.VISIBLE);
                } else {
                    tv_time_pm.setVisibility(View.GONE);
                }
            }

            if(data.isauto){
                tv_operator.setVisibility(View.VISIBLE);
            } else {
                tv_operator.setVisibility(View.GONE);
            }

            //站点图标
            ImageView iv_site = helper.getView(R.id.iv_site);
            // icon is used as a full URL as it stands, unlike the comment images, which get the
            // server address prefixed.
            ImageLoader.getInstance().displayImage(data.icon, iv_site, ImageLoadUtils.getNormalOptions());
        } catch (Exception e) {
            // Any exception, such as a non-numeric price or score, is only logged. Views not yet
            // updated in this bind keep the values from the row's previous bind.
            e.printStackTrace();
        }
    }

}
