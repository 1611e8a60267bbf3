/*
 * Re-exposes build-time flags and identifiers from BuildConfig under one class. Two further fields
 * are fixed to empty strings here rather than read from the build.
 */
package com.example.nzkjcdz.constant;

import com.example.nzkjcdz.BuildConfig;

/**
 * 存放程序中需要用到的一些常量
 */
public class Constants {
	public static final boolean HOME_ICON = BuildConfig.HOME_ICON;

	public static final boolean HOME_THEIR = BuildConfig.HOME_THEIR;


	public static final String SELLERNO = BuildConfig.SELLERNO;

	public static final String TELEPHONE = BuildConfig.TELEPHONE;

	public static final String WXAPPID = "";

	public static final String APP_NAME = "";

}
