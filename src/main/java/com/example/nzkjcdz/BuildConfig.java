package com.example.nzkjcdz;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "JieDianTong";
  public static final int VERSION_CODE = 380;
  public static final String VERSION_NAME = "4.3.02";
  public static final boolean HOME_ICON = false;
  public static final boolean HOME_THEIR = false;
  public static final String ENVIRONMENT = "127.0.0.1:8092";
  public static final String SELLERNO = "";
  public static final String TELEPHONE = "";
  public static final String WXAPPID = "";
}
