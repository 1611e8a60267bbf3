/*
 * Binds dislistBean coupons to ListView rows and groups the rows under a date heading. A row shows
 * its addTime as a tall heading only when it is the first row or its addTime differs from the
 * previous row's; otherwise the heading shrinks and is blank. Status decides whether a badge is
 * shown and how it looks. Every row shows the explain text and an expiry date formatted by
 * timeToString.
 */
package com.example.nzkjcdz.ui.discount.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.discount.bean.dislistBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class discountAdapter extends BaseAdapter {

    private List<dislistBean> mList = new ArrayList<dislistBean>();
    private Context context;
    /**
     * Keeps the caller's list itself, not a copy, so the caller can change that list's contents
     * and call notifyDataSetChanged to refresh the rows.
     */
    public discountAdapter(List<dislistBean> list,Context context) {
        mList = list;
        this.context=context;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        dislistBean dislist = (dislistBean) this.getItem(position);
        View view = null;
        ViewHolder viewHolder = null;
        // Rows are recycled through the ViewHolder kept in the view tag, so every branch below
        // sets height, text, visibility and margins explicitly. A branch that skipped one would
        // keep the value from whichever item the view showed before.
        if (convertView == null) {
            view = View.inflate(parent.getContext(), R.layout.fragment_discount_item, null);
            viewHolder = new ViewHolder();
            viewHolder.disname = (TextView) view.findViewById(R.id.disname);
            viewHolder.disdes = (TextView) view.findViewById(R.id.disdes);
            viewHolder.dissta = (TextView) view.findViewById(R.id.dissta);
            viewHolder.distime = (TextView) view.findViewById(R.id.distime);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }
        if(position==0){
            LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) viewHolder.disname.getLayoutParams(); //取控件textView当前的布局参数
            linearParams.height = 120;// 控件的高强制设成120
            viewHolder.disname.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
            viewHolder.disname.setText(timeToString(dislist.getAddTime()));
        }else{
            // Example with addTimes T1, T1, T2: row 0 gets a 120 heading showing T1. Row 1 matches
            // row 0 and gets a blank 20 heading. Row 2 differs and gets a 120 heading showing T2.
            // Only neighbouring rows are compared, so equal times separated by another value get
            // two headings.
            dislistBean dislist2 = (dislistBean) this.getItem(position-1);
            if(dislist2.getAddTime() == dislist.getAddTime()){
                LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) viewHolder.disname.getLayoutParams(); //取控件textView当前的布局参数
                linearParams.height = 20;// 控件的高强制设成20
                viewHolder.disname.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
                viewHolder.disname.setText("");
            }else{
                LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) viewHolder.disname.getLayoutParams(); //取控件textView当前的布局参数
                linearParams.height = 120;// 控件的高强制设成120
                viewHolder.disname.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
                viewHolder.disname.setText(timeToString(dislist.getAddTime()));
            }
        }


        // Status 1 hides the badge and drops the description's left margin to 0. Any other status
        // shows the badge and indents the description by 70 to make room for it.
        if(dislist.getStatus()==1){
            viewHolder.dissta.setVisibility(View.GONE);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewHolder.disdes.getLayoutParams();
            lp.setMargins(0, 0, 0, 0);
            viewHolder.disdes.setLayoutParams(lp);
        }else{
            // For a status other than 1, 2 or 3, the badge is shown with whatever text, color and
            // background the recycled view last had.
            viewHolder.dissta.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewHolder.disdes.getLayoutParams();
            lp.setMargins(70, 0, 0, 0);
            viewHolder.disdes.setLayoutParams(lp);
            if(dislist.getStatus()==2){//已失效
                viewHolder.dissta.setText("已失效");
                viewHolder.dissta.setTextColor(0xfff76161);
                viewHolder.dissta.setBackground(context.getResources().getDrawable(R.drawable.youhuiquan_info_wxbgred));
            }else if(dislist.getStatus()==3){//已使用
                viewHolder.dissta.setText("已使用");
                viewHolder.dissta.setTextColor(0xff48754e);
                viewHolder.dissta.setBackground(context.getResources().getDrawable(R.drawable.youhuiquan_info_wxbg));
            }
        }
            viewHolder.disdes.setText(Html.fromHtml("<font color=\"#ffffff\"><big>¥</big>"+ " "+ dislist.getExplain()+"</font>"));
            viewHolder.distime.setText("有效期至："+ timeToString(dislist.getExpireTime()));
        return view;
    }

    public class ViewHolder {
        TextView disname;
        TextView disdes;
        TextView dissta;
        TextView distime;
    }

    /**
     * Formats epoch milliseconds in the device's default time zone as year-month-day
     * hour:minute:second, building a new SimpleDateFormat on each call.
     */
    public static String timeToString(long millis) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date(millis));
    }
}
