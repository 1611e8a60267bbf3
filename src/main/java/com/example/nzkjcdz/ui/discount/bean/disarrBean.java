/*
 * Wraps a list of dislistBean under the field dislist; getDisList returns null until it is set.
 */
package com.example.nzkjcdz.ui.discount.bean;

import java.util.List;

public class disarrBean {
    private List<dislistBean> dislist;

    public List<dislistBean> getDisList() {
        return dislist;
    }
}
