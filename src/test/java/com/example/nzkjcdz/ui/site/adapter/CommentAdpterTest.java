/*
 * Binds a single comment into CommentAdpter inside a real RecyclerView and checks the row. It
 * covers the anonymous name, the reply rows, which photo slots show and the pressed praise icon.
 * It also checks that rebinding leaves no old reply adapter and that the avatar loads from the
 * local app server.
 */
package com.example.nzkjcdz.ui.site.adapter;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import appserver.AppServer;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.Screens;
import com.example.nzkjcdz.ui.site.bean.CommentInfo.Comments;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer.RoundedDrawable;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommentAdpterTest {

    /**
     * Builds a fresh activity and list for each call and returns the bound row view of position 0.
     */
    static View bind(Comments c) {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(a);
        rv.setLayoutManager(new LinearLayoutManager(a));
        a.setContentView(rv);
        CommentAdpter adapter = new CommentAdpter(rv, R.layout.item_comment);
        rv.setAdapter(adapter);
        adapter.setData(Arrays.asList(c));
        // Runs the main looper so any work posted by setData is done before layout.
        idleMainLooper();
        // RecyclerView creates view holders only during layout, so the list is measured and laid
        // out at 1080 by 1920 before the holder is looked up.
        rv.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(1920, EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(0).itemView;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void showsNameRepliesPhotosAndPraise() {
        Comments c = new Comments();
        Comments.ReplyList r = new Comments.ReplyList();
        r.memberName = "李四";
        r.content = "同意";
        // The first reply has no fields set, so the named reply is at index 1.
        c.replyList = new ArrayList<>(Arrays.asList(new Comments.ReplyList(), r));
        c.photos = Arrays.asList("/p1.png", "/p2.png");
        c.ispraise = true;
        View row = bind(c);
        // A comment without a member name shows this placeholder.
        assertEquals("匿名", text(row, R.id.tv_user_name));
        ListView replies = row.findViewById(R.id.listView);
        assertEquals(2, replies.getAdapter().getCount());
        View second = replies.getAdapter().getView(1, null, replies);
        assertEquals("李四", text(second, R.id.tv_reply_name));
        assertEquals("同意", text(second, R.id.tv_reply_content));
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_comment_pto1).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_comment_pto2).getVisibility());
        // Two photos fill the first two slots; the third stays INVISIBLE rather than GONE, so it
        // keeps its space.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.iv_comment_pto3).getVisibility());
        ImageView like = row.findViewById(R.id.iv_likeSum);
        // ispraise selects the pressed praise image, which is checked through the resource the
        // drawable was created from.
        assertEquals(R.mipmap.up_press, shadowOf(like.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aRecycledRowDropsTheOldReplies() {
        Comments c = new Comments();
        c.replyList = new ArrayList<>(Arrays.asList(new Comments.ReplyList()));
        // The row's parent is the RecyclerView, which is reused to rebind position 0 with a
        // comment that has no replies.
        RecyclerView rv = (RecyclerView) bind(c).getParent();
        ((CommentAdpter) rv.getAdapter()).setData(Arrays.asList(new Comments()));
        idleMainLooper();
        rv.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(1920, EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        ListView replies = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.listView);
        assertNull(replies.getAdapter());
    }

    @Test
    public void loadsAvatarFromAppServer() throws InterruptedException {
        // The avatar path is relative and is served by the local app server, which is started
        // before binding.
        AppServer.start();
        Comments c = new Comments();
        c.iconUrl = "/images/head.png";
        ImageView head = bind(c).findViewById(R.id.iv_head);
        // UIL's round displayer sets a RoundedDrawable.
        Screens.until(() -> head.getDrawable() instanceof RoundedDrawable);
    }
}
