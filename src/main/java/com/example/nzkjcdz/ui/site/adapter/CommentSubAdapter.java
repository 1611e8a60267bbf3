/*
 * Adapter built on BGAAdapterViewAdapter that fills each reply row with the replier's name and the
 * reply text.
 */
package com.example.nzkjcdz.ui.site.adapter;

import android.content.Context;

import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.site.bean.CommentInfo;

/** The replies under a comment, one a row: who replied and what. */
public class CommentSubAdapter extends BGAAdapterViewAdapter<CommentInfo.Comments.ReplyList> {

    /**
     * The item layout passed in must contain tv_reply_name and tv_reply_content.
     */
    public CommentSubAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CommentInfo.Comments.ReplyList model) {
        // Called for each visible row with the reply at that position.
        helper.setText(R.id.tv_reply_name, model.memberName);
        helper.setText(R.id.tv_reply_content, model.content);
    }
}
