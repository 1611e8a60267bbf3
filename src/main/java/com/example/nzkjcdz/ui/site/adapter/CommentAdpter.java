package com.example.nzkjcdz.ui.site.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.ui.site.bean.CommentInfo;
import com.example.nzkjcdz.utils.ImageLoadUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CommentAdpter extends BGARecyclerViewAdapter<CommentInfo.Comments> {


    /**
     * itemLayoutId must contain every view id looked up in setItemChildListener and fillData.
     */
    public CommentAdpter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // Registers seven child views (avatar, comment icon and text, like area, three photos) so
        // that taps on them are reported with the row position instead of as a whole-row click.
        helper.setItemChildClickListener(R.id.iv_comment);
        helper.setItemChildClickListener(R.id.tv_comment);
        helper.setItemChildClickListener(R.id.ll_likeSum);
        helper.setItemChildClickListener(R.id.iv_comment_pto1);
        helper.setItemChildClickListener(R.id.iv_comment_pto2);
        helper.setItemChildClickListener(R.id.iv_comment_pto3);
        helper.setItemChildClickListener(R.id.iv_head);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CommentInfo.Comments model) {
        RatingBar ratingBar = helper.getView(R.id.rating_bar);
        ListView listView = helper.getView(R.id.listView);
        // A null memberName shows the fixed anonymous label, while an empty string is shown as it
        // is.
        helper.setText(R.id.tv_user_name,model.memberName==null?"匿名":model.memberName);
        helper.setText(R.id.tv_likeSum,model.praisenum+"");
        helper.setText(R.id.tv_time,model.time);
        String level = model.level;
        // level is parsed as a float, so "4.5" gives four and a half stars; a null or empty level
        // gives zero stars.
        if(TextUtils.isEmpty(level)){
            ratingBar.setRating(0);
        } else {
            ratingBar.setRating(Float.valueOf(level));
        }
        helper.setText(R.id.tv_comment_content,model.content);

        // Rows are recycled, so each bind either attaches a fresh reply adapter or clears the
        // adapter, and a previous comment's replies cannot stay on screen.
        ArrayList<CommentInfo.Comments.ReplyList> replyList = model.replyList;
        if(replyList!=null){
            CommentSubAdapter adapter = new CommentSubAdapter(App.getInstance(), R.layout.item_sub_comment);
            listView.setAdapter(adapter);
            adapter.setData(replyList);
        } else {
            listView.setAdapter(null);
        }

        ImageView iv_likeSum =  helper.getView(R.id.iv_likeSum);
        // ispraise only picks the pressed or the normal like icon; the shown count comes from
        // praisenum above.
        if(model.ispraise){
            iv_likeSum.setImageResource(R.mipmap.up_press);
        } else {
            iv_likeSum.setImageResource(R.mipmap.community_up);
        }

        //load the commenter's avatar
        ImageView iv_head = helper.getView(R.id.iv_head);
        // iconUrl is treated as a path appended to the app server address, RequestURL.URL.
        String url = "http://" + RequestURL.URL+model.iconUrl;
        ImageLoader.getInstance().displayImage(url, iv_head, ImageLoadUtils.getRoundnessOptions());
        //*****评论图片
        LinearLayout llCommentPto = helper.getView(R.id.ll_comment_pto);
        ImageView ivCommentPto1 = helper.getView(R.id.iv_comment_pto1);
        ImageView ivCommentPto2 = helper.getView(R.id.iv_comment_pto2);
        ImageView ivCommentPto3 = helper.getView(R.id.iv_comment_pto3);
        // The photos are joined into one string, each followed by a comma, so [a.jpg, b.jpg] gives
        // "a.jpg,b.jpg,". With no photos the string stays empty and the whole photo row is hidden.
        String pto = "";
        List<String> photos = model.photos;
        if(photos!=null){
            for(String s : photos){
                pto = pto+s+",";
            }
        }
        if(TextUtils.isEmpty(pto)){
            llCommentPto.setVisibility(View.GONE);
        } else {
            llCommentPto.setVisibility(View.VISIBLE);
            if(pto.contains(",")){
                // split drops the trailing empty piece, so "a.jpg,b.jpg," yields exactly two
                // entries.
                String[] split = pto.split(",");
                // All three slots start invisible because the recycled holder may still show an
                // earlier comment's photos. INVISIBLE rather than GONE keeps each slot in its
                // fixed position.
                ivCommentPto1.setVisibility(View.INVISIBLE);
                ivCommentPto2.setVisibility(View.INVISIBLE);
                ivCommentPto3.setVisibility(View.INVISIBLE);
                List<String> ptoList = new ArrayList<>();
                for(int i=0;i<split.length;i++){
                    ptoList.add("http://" + RequestURL.URL+split[i]);
                }
                // Only the first three photo paths are displayed; any later entries are turned
                // into URLs but never shown.
                for(int i=0;i<ptoList.size();i++){
                    if(i==0){
                        ImageLoader.getInstance().displayImage(ptoList.get(i),ivCommentPto1,ImageLoadUtils.getNormalOptions(R.mipmap.service_imag));
                        ivCommentPto1.setVisibility(View.VISIBLE);
                    } else if(i==1){
                        ImageLoader.getInstance().displayImage(ptoList.get(i),ivCommentPto2,ImageLoadUtils.getNormalOptions(R.mipmap.service_imag));
                        ivCommentPto2.setVisibility(View.VISIBLE);
                    } else if(i==2){
                        ImageLoader.getInstance().displayImage(ptoList.get(i),ivCommentPto3,ImageLoadUtils.getNormalOptions(R.mipmap.service_imag));
                        ivCommentPto3.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                ivCommentPto1.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage("http://" + RequestURL.URL+pto,ivCommentPto1,ImageLoadUtils.getNormalOptions(R.mipmap.service_imag));
                ivCommentPto2.setVisibility(View.INVISIBLE);
                ivCommentPto3.setVisibility(View.INVISIBLE);
            }
        }


    }
}
