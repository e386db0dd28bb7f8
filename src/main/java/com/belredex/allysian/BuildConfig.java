package com.belredex.allysian;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.skylab.mindmovies";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "mindmovies";
  public static final int VERSION_CODE = 567;
  public static final String VERSION_NAME = "5.6.7";
  // Fields from build type: release
  public static final String API_RELEASE = "https://api.release.example/";
  public static final String API_DEBUG = " http://api.staging.example";
  public static final String API_STAGING = " http://api.staging.example/";
  public static final String PRODUCT_ENV = "mindmovies";
  public static final boolean IS_DEV_MODE = false;
  public static final boolean SPLASH_IS_BACKGROUND = false;
  public static final String SPLASH_COLOR = "#FFFFFF";
  public static final String BASE64_ENCODED_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAhMjRr/iZb0wEgEq14aMQp10RneThN5LTLC3oq0V7uczNV/S3RgBzXxk/X6x19lYfysZgfyFFGziwxIl/wXFdOFRVHE3ricpGhmqPvxb7sqw/wkz9rmh3aZ66i3EUIIG1vNDoQwFnSIjAjgncCbgLlzb05yTKHBPWrQApEbNVDE7ymPsNNqFv23/TLO9Ndb+EHEyMBgnFRB4iSWPQ8x2UIXEgi49dJX2BMut04jgBdbfsFhrW7Uzhmb1vxiAwIdkF8P3t9ovyxaRFydTofJsDSGI7mIOrGzDIzwWlD9auOERBRNkEdoQszB3tMQTt/NYyJ1Ra+hK2XJUI24GIrUlW1QIDAQAB";
  public static final String version_name = "5.6.7";
}
