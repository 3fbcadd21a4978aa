package com.example.animeavatarmaker;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.Anime.Avatar.Creator.Vex";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 42;

  public static final String VERSION_NAME = "40.0.2";
}
