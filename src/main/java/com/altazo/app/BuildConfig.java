package com.altazo.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.skylab.mindmovies";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "skylab";

  public static final int VERSION_CODE = 7000067;

  public static final String VERSION_NAME = "1.0.24";
}
