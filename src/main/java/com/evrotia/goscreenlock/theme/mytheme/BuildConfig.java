package com.evrotia.goscreenlock.theme.mytheme;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.evrotia.goscreenlock.theme.obtedex.greensmoke";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "GreenSmoke_GOLockerTheme";
  public static final int VERSION_CODE = 160328;
  public static final String VERSION_NAME = "3.0";
}
