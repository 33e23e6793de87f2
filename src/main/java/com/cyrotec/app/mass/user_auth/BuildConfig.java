package com.cyrotec.app.mass.user_auth;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.cyrotec.app.mass.user_auth";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "V1.0.0";
  public static final Long BUILD_TIME = 1614584268567L;
}
