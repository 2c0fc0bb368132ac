package com.albevex.cilicat;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.albevex.cilicat";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "cilicat";
  public static final int VERSION_CODE = 101;
  public static final String VERSION_NAME = "1.0.1";
}
