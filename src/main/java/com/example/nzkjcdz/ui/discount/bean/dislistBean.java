/*
 * One coupon entry: add and expire times as long values, an int status and an explain text, each
 * read-only through a getter.
 */
package com.example.nzkjcdz.ui.discount.bean;

public class dislistBean {
    private long addTime;
    private int status;
    private String explain;
    private long expireTime;

    public long getAddTime() {
        return addTime;
    }

    public int getStatus() {
        return status;
    }

    public String getExplain() {
        return explain;
    }

    public long getExpireTime() {
        return expireTime;
    }
}
