package com.zenlatix;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.realty.agency";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "realtyagency";
  public static final int VERSION_CODE = 3575;
  public static final String VERSION_NAME = "1.0 (2d1ea5f)";
}
