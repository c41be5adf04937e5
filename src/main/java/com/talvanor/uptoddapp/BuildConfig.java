package com.talvanor.uptoddapp;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.talvanor.uptoddapp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 185;
  public static final String VERSION_NAME = "12.8";
  public static final String AMITY_SDK_API_KEY = "YOUR_AMITY_SDK_API_KEY";
  public static final String AMITY_KEY_FREE_COMMUNITY_API_KEY = "YOUR_AMITY_FREE_COMMUNITY_API_KEY";
  public static final String AMITY_KEY_TESTING_COMMUNITY_KEY = "YOUR_AMITY_TESTING_COMMUNITY_KEY";
  public static final String AMITY_PERMIUM_API_KEY = "YOUR_AMITY_PREMIUM_API_KEY";
  public static final String AMITY_SUPER_DAILY_API_KEY = "YOUR_AMITY_SUPER_DAILY_API_KEY";
  public static final String COUNTRY_API_KEY = "YOUR_COUNTRY_API_KEY";
  public static final String FCM_API_KEY = "YOUR_FCM_API_KEY";
  public static final String MIX_PANNEL_PROJECT_TOKEN = "YOUR_MIXPANEL_PROJECT_TOKEN";
  public static final String BASE_URL = "http://127.0.0.1:18089/v1/";
  public static final String BASE_URL_V2 = "http://127.0.0.1:18089/v2/";
  public static final String BASE_URL_V3 = "http://127.0.0.1:18089/v3/";
  public static final String BASE_URL_CERTIFICATE = "http://127.0.0.1:18089/certificate/";
  public static final String BASE_URL_KIT = "http://127.0.0.1:18089/kit/";
  public static final String COUNTRY_BASE_URL = "http://127.0.0.1:18089/country/";
}
