package com.taldano.ninestarsreader;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean LOG_DEBUG = false;
  public static final String APPLICATION_ID = "com.taldano.ninestarsreader";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "taldano";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "v3.0.9";
}
