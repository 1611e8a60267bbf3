/*
 * Holds a reply made of an int failReason, a message text and a map of coupon data keyed by
 * string.
 */
package com.example.nzkjcdz.ui.discount.bean;

import java.util.Map;

public class discountBean {
    private int failReason;
    private String message;
    private Map<String, Object> couponDtos;

    public int getFailReason() {
        return failReason;
    }

    public String getMessage() {
        return message;
    }

    public Map<String, Object> getCouponDtos() {
        return couponDtos;
    }
}
