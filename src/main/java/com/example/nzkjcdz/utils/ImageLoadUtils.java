/*
 * Builds Universal Image Loader display options that cache in memory and on disk; each call
 * returns a new options object.
 */
package com.example.nzkjcdz.utils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class ImageLoadUtils {

    /**
     * 圆形头像
     */
    public static DisplayImageOptions getRoundnessOptions() {
        // RoundedBitmapDisplayer with a corner radius of 360 pixels.
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .displayer(new RoundedBitmapDisplayer(360)).build();
    }

    public static DisplayImageOptions getNormalOptions() {
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
    }

    /**
     * 加载中和失败时显示resId
     */
    public static DisplayImageOptions getNormalOptions(int resId) {
        // The same resId is shown while loading and after a failure.
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .showImageOnLoading(resId).showImageOnFail(resId).build();
    }
}
