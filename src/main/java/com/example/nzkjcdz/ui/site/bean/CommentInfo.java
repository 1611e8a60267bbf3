package com.example.nzkjcdz.ui.site.bean;

import java.util.ArrayList;
import java.util.List;

/** The comments on a station. */
public class CommentInfo {

    public static class Comments {
        public String memberName;
        /** Avatar path on the app server. */
        public String iconUrl;
        public String time;
        public String level;
        public String content;
        public int praisenum;
        public boolean ispraise;
        /** Photo paths on the app server. */
        public List<String> photos;
        public ArrayList<ReplyList> replyList;

        /** One reply to a comment. */
        public static class ReplyList {
            public String memberName;
            public String content;
        }
    }
}
