/*
 * The app's stored state is exposed as typed getters and setters over one SharedPreferences file.
 * Most keys are fixed constants. A few are built by concatenation: the ONCE_IN_DAY_ prefix plus a
 * type, or a caller's key plus _LEVEL or _USER_ID. Writes go through apply, so the next read sees
 * them at once and the disk write happens in the background. setExpertChatSessionToken alone uses
 * commit and reports whether the write succeeded. Depending on the getter, a missing value reads
 * as null, "", false or 0. logout empties the whole file.
 */
package com.talvanor.uptoddapp.host.data.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvanor.uptoddapp.host.domain.model.login.applogin.LoginApiDataX;
import com.talvanor.uptoddapp.host.domain.model.login.applogin.LoginApiResponseX;
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.OnBoardingResponse;
import com.talvanor.uptoddapp.host.domain.model.purchase.productsubmit.ProductSubmitData;
import com.talvanor.uptoddapp.host.utils.constant.CommunityFeatureRole;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Triple;

/**
 * The app's stored user state: login, program, onboarding and a few per-day markers, kept in one
 * private SharedPreferences file so that it survives across instances and restarts. One instance
 * per process (getInstance).
 */
public class TalvanorSharedPreferences {

    /**
     * This is the file's name on the device. Renaming it leaves every user with empty state,
     * because the old file is no longer read.
     */
    private static final String PREF_NAME = "TalvanorSharedPreferences";

    /**
     * These strings are the stored keys. Changing one leaves the saved value unread, and its
     * getter returns the default.
     */
    private static final String API_TOKEN = "API_TOKEN";
    private static final String USER_ID = "USER_ID";
    private static final String OLD_USER_ID = "OLD_USER_ID";
    private static final String SUBSCRIPTION_TYPE = "SUBSCRIPTION_TYPE";
    private static final String ON_BOARDING_STATUS = "ON_BOARDING_STATUS";
    private static final String CURRENT_ON_BOARDING_STEP = "CURRENT_ON_BOARDING_STEP";
    private static final String SESSION_BOOKING_LINK = "SESSION_BOOKING_LINK";
    private static final String PRE_OR_POST_NATAL = "PRE_OR_POST_NATAL";
    private static final String FREE_PROGRAM_IS_EMAIL_LOGIN = "FREE_PROGRAM_IS_EMAIL_LOGIN";
    private static final String EMAIL = "EMAIL";
    private static final String CURRENT_DAY_FOR_DAILY_PLAN = "CURRENT_DAY_FOR_DAILY_PLAN";
    private static final String PHONE_NUMBER = "PHONE_NUMBER";
    private static final String DISPLAY_NAME = "DISPLAY_NAME";
    private static final String PROFILE_URL = "PROFILE_URL";
    private static final String COMMUNITY_ROLE = "COMMUNITY_ROLE";
    private static final String USER_BANNED = "USER_BANNED";
    private static final String FILL_DEVELOPMENT_FORM = "FILL_DEVELOPMENT_FORM";
    private static final String BABY_NAMES = "BABY_NAMES";
    private static final String BABY_NAME = "BABY_NAME";
    private static final String BABY_GENDER = "BABY_GENDER";
    private static final String BABY_AGE_IN_MONTHS = "BABY_AGE_IN_MONTHS";
    private static final String PREMIUM = "PREMIUM";
    private static final String SUBSCRIPTION_PAYMENT_DONE = "SUBSCRIPTION_PAYMENT_DONE";
    private static final String PRODUCT_EMAIL = "PRODUCT_EMAIL";
    private static final String PRODUCT_PASSWORD = "PRODUCT_PASSWORD";
    private static final String PRODUCT_NAME = "PRODUCT_NAME";
    private static final String PRODUCT_DESC = "PRODUCT_DESC";
    private static final String NEW_ADDED_DATE = "NEW_ADDED_DATE";
    private static final String NEW_ADDED_INDEX = "NEW_ADDED_INDEX";
    private static final String NEW_ADDED_TOTAL = "NEW_ADDED_TOTAL";
    private static final String INSTA_HANDLE = "INSTA_HANDLE";
    /**
     * ONCE_IN_DAY ends in an underscore because it is a prefix: type QUIZ is stored under
     * ONCE_IN_DAY_QUIZ.
     */
    private static final String ONCE_IN_DAY = "ONCE_IN_DAY_";
    /**
     * These two are suffixes appended to a caller's key, so key MUSIC is stored as MUSIC_LEVEL and
     * MUSIC_USER_ID.
     */
    private static final String LEVEL_UP_LEVEL = "_LEVEL";
    private static final String LEVEL_UP_USER = "_USER_ID";
    private static final String EXPERT_CHAT_SESSION_TOKEN = "EXPERT_CHAT_SESSION_TOKEN";
    private static final String EXPERT_CHAT_SESSION_DATE = "EXPERT_CHAT_SESSION_DATE";
    private static final String QUERY_RESPONSE = "QUERY_RESPONSE";
    private static final String ASK_QUESTION_SESSION_ID = "ASK_QUESTION_SESSION_ID";
    private static final String ASK_QUESTION_FEATURE = "ASK_QUESTION_FEATURE";
    private static final String ASK_QUESTION_QUERY_RESPONSE = "ASK_QUESTION_QUERY_RESPONSE";
    private static final String REELS_MARK_IDS = "REELS_MARK_IDS";
    private static final String SHORTS_MARK_IDS = "SHORTS_MARK_IDS";
    private static final String AUDIO_MUSIC_TRACK_DATE = "AUDIO_MUSIC_TRACK_DATE";
    private static final String AUDIO_MEMORY_TRACK_DATE = "AUDIO_MEMORY_TRACK_DATE";
    private static final String TOOL_TIPS_SUPER_DAILY = "TOOL_TIPS_SUPER_DAILY";
    private static final String TOOL_TIPS_FREE_PROGRAM = "TOOL_TIPS_FREE_PROGRAM";
    private static final String COUNTRY_DATA_DOWNLOADED = "COUNTRY_DATA_DOWNLOADED";

    /**
     * volatile lets threads that skip the lock in getInstance's first check see an instance
     * written inside the lock.
     */
    private static volatile TalvanorSharedPreferences instance;

    private final SharedPreferences preferences;

    private TalvanorSharedPreferences(Context context) {
        // The application context is used, so the singleton holds no reference to the activity or
        // service passed in.
        preferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * This is double-checked locking. The outer check skips the lock once an instance exists. The
     * inner check stops two threads that both saw null from each creating one. Only the first
     * caller's context is used; later contexts are ignored.
     */
    public static TalvanorSharedPreferences getInstance(Context context) {
        if (instance == null) {
            synchronized (TalvanorSharedPreferences.class) {
                if (instance == null) {
                    instance = new TalvanorSharedPreferences(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns null when the key was never written or has been removed, for example after logout.
     * Getters that must return "" read preferences directly instead.
     */
    private String getString(String key) {
        return preferences.getString(key, null);
    }

    /**
     * Under the SharedPreferences contract, a null value removes the key, so the matching getter
     * returns its default again.
     */
    private void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    private void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /** Today as "dd-MM-yyyy", the form ExpertChatSupport.isValidTicket compares with. */
    private static String today() {
        // A new SimpleDateFormat is made on each call because one instance is not meant for
        // concurrent use. The day is the device's local day, with two-digit day and month.
        return new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
    }

    // Login

    public void saveLoginInfo(LoginApiResponseX response) {
        // All five login values go into one editor and one apply, so they are stored together. The
        // onboarding flag is stored as true only when the response holds TRUE; a null flag is
        // stored as false.
        LoginApiDataX data = response.getData();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(API_TOKEN, data.getAuthToken());
        editor.putString(USER_ID, data.getUserId());
        editor.putString(SUBSCRIPTION_TYPE, data.getProgramType());
        editor.putString(CURRENT_ON_BOARDING_STEP, data.getCurrentOnboardingStep());
        editor.putBoolean(ON_BOARDING_STATUS, Boolean.TRUE.equals(data.isOnboardingCompleted()));
        editor.apply();
    }

    public String getApiToken() {
        return getString(API_TOKEN);
    }

    public String getUserId() {
        return getString(USER_ID);
    }

    /** Free-program calls take the same user id the login stored. */
    public String getFreeAccountUserId() {
        return getString(USER_ID);
    }

    /**
     * This reads the same USER_ID key as getUserId; no separate community id is stored.
     */
    public String getCommunityUserID() {
        return getString(USER_ID);
    }

    public void setOldUserID(Long oldUserId) {
        // A null id removes the key, because putLong takes a primitive long.
        if (oldUserId == null) {
            preferences.edit().remove(OLD_USER_ID).apply();
        } else {
            preferences.edit().putLong(OLD_USER_ID, oldUserId).apply();
        }
    }

    public void logout() {
        // clear removes every key in this file, not just the login ones. Tool-tip flags, country
        // data, seen ids, chat sessions and baby details all return to their defaults.
        preferences.edit().clear().apply();
    }

    // Program and onboarding

    public String getSubscriptionType() {
        // The default here is "", unlike getUserId and getApiToken, which return null when unset.
        return preferences.getString(SUBSCRIPTION_TYPE, "");
    }

    public void subSubscriptionType(String subscriptionType) {
        putString(SUBSCRIPTION_TYPE, subscriptionType);
    }

    public boolean getOnBoardingStatus() {
        return preferences.getBoolean(ON_BOARDING_STATUS, false);
    }

    public void setOnBoardingStatus(boolean status) {
        putBoolean(ON_BOARDING_STATUS, status);
    }

    public String getCurrentOnBoardingStep() {
        return preferences.getString(CURRENT_ON_BOARDING_STEP, "");
    }

    public void setCurrentOnBoardingStep(String step) {
        putString(CURRENT_ON_BOARDING_STEP, step);
    }

    /**
     * Both values are written in one apply. A null booking link removes SESSION_BOOKING_LINK.
     */
    public void updateOnBoardingStep(String nextStep, String sessionBookingLink) {
        preferences.edit()
                .putString(CURRENT_ON_BOARDING_STEP, nextStep)
                .putString(SESSION_BOOKING_LINK, sessionBookingLink)
                .apply();
    }

    public void onBoarding(OnBoardingResponse response) {
        // The three onboarding fields of the response's data are copied in one apply, so the
        // status, the step and the link always change together.
        preferences.edit()
                .putBoolean(ON_BOARDING_STATUS, response.getData().isOnboardingCompleted())
                .putString(CURRENT_ON_BOARDING_STEP, response.getData().getNextOnboardingStep())
                .putString(SESSION_BOOKING_LINK, response.getData().getSessionBookingLink())
                .apply();
    }

    public String getPreOrPostNatal() {
        return getString(PRE_OR_POST_NATAL);
    }

    public void setPreOrPostNatal(String stage) {
        putString(PRE_OR_POST_NATAL, stage);
    }

    public boolean getFreeProgramIsLogin() {
        return preferences.getBoolean(FREE_PROGRAM_IS_EMAIL_LOGIN, false);
    }

    public void setFreeProgramIsLogin(boolean isEmailLogin) {
        putBoolean(FREE_PROGRAM_IS_EMAIL_LOGIN, isEmailLogin);
    }

    /**
     * This reads the same key and default as getFreeProgramIsLogin, so the two always agree.
     */
    public boolean isFreeProgramIsEmailLogin() {
        return preferences.getBoolean(FREE_PROGRAM_IS_EMAIL_LOGIN, false);
    }

    public boolean getPremium() {
        return preferences.getBoolean(PREMIUM, false);
    }

    public void setPremium(boolean premium) {
        putBoolean(PREMIUM, premium);
    }

    public boolean isSubscriptionPaymentDone() {
        return preferences.getBoolean(SUBSCRIPTION_PAYMENT_DONE, false);
    }

    public void setSubscriptionPaymentDone(boolean done) {
        putBoolean(SUBSCRIPTION_PAYMENT_DONE, done);
    }

    public void setProductNameAndCredentials(String email, String password, String productName, String productDesc) {
        // The four product fields are written together. getProductName reads them back, and any
        // field never saved comes back as null.
        preferences.edit()
                .putString(PRODUCT_EMAIL, email)
                .putString(PRODUCT_PASSWORD, password)
                .putString(PRODUCT_NAME, productName)
                .putString(PRODUCT_DESC, productDesc)
                .apply();
    }

    public ProductSubmitData getProductName() {
        // The arguments are passed in the order email, password, name, description.
        return new ProductSubmitData(
                getString(PRODUCT_EMAIL),
                getString(PRODUCT_PASSWORD),
                getString(PRODUCT_NAME),
                getString(PRODUCT_DESC)
        );
    }

    // Profile

    public String getEmail() {
        return getString(EMAIL);
    }

    public void setEmail(String email) {
        putString(EMAIL, email);
    }

    /** The day of the Super Daily plan the user last opened. */
    public String getCurrentDayForDailyPlan() {
        return getString(CURRENT_DAY_FOR_DAILY_PLAN);
    }

    public void setCurrentDayForDailyPlan(String day) {
        putString(CURRENT_DAY_FOR_DAILY_PLAN, day);
    }

    public String getPhoneNumber() {
        return getString(PHONE_NUMBER);
    }

    public void setPhoneNumber(String phoneNumber) {
        putString(PHONE_NUMBER, phoneNumber);
    }

    public String getDisplayName() {
        return preferences.getString(DISPLAY_NAME, "");
    }

    public void saveDisplayName(String displayName) {
        putString(DISPLAY_NAME, displayName);
    }

    public String getProfileUrl() {
        return preferences.getString(PROFILE_URL, "");
    }

    public void setProfileUrl(String profileUrl) {
        putString(PROFILE_URL, profileUrl);
    }

    public void setAdminType(String communityRole) {
        putString(COMMUNITY_ROLE, communityRole);
    }

    public boolean isAdminType() {
        // The stored role is compared case-sensitively with the enum constant's name. An absent
        // role gives false, because equals(null) is false.
        return CommunityFeatureRole.ADMIN.name().equals(getString(COMMUNITY_ROLE));
    }

    public void setUserBanned(boolean banned) {
        putBoolean(USER_BANNED, banned);
    }

    public void setFillDevelopmentForm(int isTrackerFormOpen) {
        // This is stored as an int, unlike the boolean flags, so it must be read with getInt.
        preferences.edit().putInt(FILL_DEVELOPMENT_FORM, isTrackerFormOpen).apply();
    }

    // Babies

    /** Names are saved joined by "&" (with a trailing one), so the list may end with "". */
    public void saveBabyNames(String babyNames) {
        putString(BABY_NAMES, babyNames);
    }

    public List<String> getBabyNames() {
        // The limit of -1 keeps trailing empty strings: "A&B&" gives [A, B, ""], and an unset
        // value gives [""], never an empty list. Arrays.asList is fixed-size, so it is copied into
        // an ArrayList the caller can change.
        return new ArrayList<>(Arrays.asList(preferences.getString(BABY_NAMES, "").split("&", -1)));
    }

    public void saveBabyNamePremium(String name) {
        // This writes the same BABY_NAME key as saveUserBabyNameInfo, so whichever runs last wins.
        putString(BABY_NAME, name);
    }

    public void saveUserBabyNameInfo(int ageInMonths, String name, String gender) {
        // The age is stored as text (7 becomes "7"), which is why getUserBabyItemInfo returns it
        // as a String.
        preferences.edit()
                .putString(BABY_AGE_IN_MONTHS, String.valueOf(ageInMonths))
                .putString(BABY_NAME, name)
                .putString(BABY_GENDER, gender)
                .apply();
    }

    /** (name, gender, age in months as text). */
    public Triple<String, String, String> getUserBabyItemInfo() {
        return new Triple<>(
                preferences.getString(BABY_NAME, ""),
                preferences.getString(BABY_GENDER, ""),
                preferences.getString(BABY_AGE_IN_MONTHS, "")
        );
    }

    // Home screen markers

    /** (date, index, total) of the "newly added" items shown last. */
    public Triple<String, Integer, Integer> getCurrentNewAddedDate() {
        // Returns ("", 0, 0) when nothing has been saved.
        return new Triple<>(
                preferences.getString(NEW_ADDED_DATE, ""),
                preferences.getInt(NEW_ADDED_INDEX, 0),
                preferences.getInt(NEW_ADDED_TOTAL, 0)
        );
    }

    public void setCurrentNewAddedItemDate(String date, int index, int total) {
        preferences.edit()
                .putString(NEW_ADDED_DATE, date)
                .putInt(NEW_ADDED_INDEX, index)
                .putInt(NEW_ADDED_TOTAL, total)
                .apply();
    }

    public void updateNEWActivityTotalIndex(int total) {
        // Only the total changes; the saved date and index stay as they were.
        preferences.edit().putInt(NEW_ADDED_TOTAL, total).apply();
    }

    /** The date the Instagram prompt was last handled. */
    public String getIsInstaHandle() {
        return getString(INSTA_HANDLE);
    }

    public void setInstaHandle(String date) {
        putString(INSTA_HANDLE, date);
    }

    /** The date a once-a-day change of this type was last made; empty when never. */
    public String getOnceInDayChanges(String type) {
        // A null type is concatenated as "null", giving the key ONCE_IN_DAY_null.
        return preferences.getString(ONCE_IN_DAY + type, "");
    }

    public void saveOnceInDayChanges(String type, String date) {
        putString(ONCE_IN_DAY + type, date);
    }

    public boolean isToolTipsSuperDaily() {
        return preferences.getBoolean(TOOL_TIPS_SUPER_DAILY, false);
    }

    public void setToolTipsSuperDaily(boolean shown) {
        putBoolean(TOOL_TIPS_SUPER_DAILY, shown);
    }

    public boolean isToolTipsFreeProgram() {
        return preferences.getBoolean(TOOL_TIPS_FREE_PROGRAM, false);
    }

    public void setToolTipsFreeProgram(boolean shown) {
        putBoolean(TOOL_TIPS_FREE_PROGRAM, shown);
    }

    // Rewards and audio

    public void saveLevelUpAudio(String userId, String level, String key) {
        // Both entries are written in one apply, so the level and the user id saved under a key
        // always belong together.
        preferences.edit()
                .putString(key + LEVEL_UP_LEVEL, level)
                .putString(key + LEVEL_UP_USER, userId)
                .apply();
    }

    /** (level, user id) saved under key. */
    public Pair<String, String> getLevelUpAudio(String key) {
        // Each value is "" when absent.
        return new Pair<>(
                preferences.getString(key + LEVEL_UP_LEVEL, ""),
                preferences.getString(key + LEVEL_UP_USER, "")
        );
    }

    public String getAudioMusicTrackerDate() {
        // Returns null when no date has been saved.
        return getString(AUDIO_MUSIC_TRACK_DATE);
    }

    public void saveAudioMusicTrackDate(String date) {
        putString(AUDIO_MUSIC_TRACK_DATE, date);
    }

    public String getAudioMemeroyTrackerDate() {
        return getString(AUDIO_MEMORY_TRACK_DATE);
    }

    public void saveAudioMemoryTrackDate(String date) {
        putString(AUDIO_MEMORY_TRACK_DATE, date);
    }

    // Expert chat

    /** Saves the session id under key and today's date under expiryKey. */
    public void setExpertChatToken(String key, String expiryKey, String sessionId) {
        // The caller chooses both keys, so several chat sessions can be stored side by side. Each
        // date is the day its session id was saved.
        preferences.edit()
                .putString(key, sessionId)
                .putString(expiryKey, today())
                .apply();
    }

    /** (session id, date it was saved). */
    public Pair<String, String> getExpertChatToken(String key, String expiryKey) {
        // Either value may be null when never saved, whereas getExpertChatSessionToken returns ""
        // in that case.
        return new Pair<>(getString(key), getString(expiryKey));
    }

    public boolean setExpertChatSessionToken(String sessionId) {
        // commit writes synchronously and returns whether the values reached storage; every other
        // setter here uses apply and returns nothing.
        return preferences.edit()
                .putString(EXPERT_CHAT_SESSION_TOKEN, sessionId)
                .putString(EXPERT_CHAT_SESSION_DATE, today())
                .commit();
    }

    /** (session token, date it was saved). */
    public Pair<String, String> getExpertChatSessionToken() {
        return new Pair<>(
                preferences.getString(EXPERT_CHAT_SESSION_TOKEN, ""),
                preferences.getString(EXPERT_CHAT_SESSION_DATE, "")
        );
    }

    /** Pending chat queries, joined by "@@". */
    public String getQueryResponse() {
        return preferences.getString(QUERY_RESPONSE, "");
    }

    public void setQueryResponse(String query) {
        putString(QUERY_RESPONSE, query);
    }

    public void setAskQUESTIOSessionId(String sessionId, String feature) {
        preferences.edit()
                .putString(ASK_QUESTION_SESSION_ID, sessionId)
                .putString(ASK_QUESTION_FEATURE, feature)
                .apply();
    }

    /** (session id, feature). */
    public Pair<String, String> getAskQuestionSessionID() {
        // The session id defaults to "" but the feature defaults to null, so callers meet both
        // forms of an absent value.
        return new Pair<>(
                preferences.getString(ASK_QUESTION_SESSION_ID, ""),
                preferences.getString(ASK_QUESTION_FEATURE, null)
        );
    }

    /** Pending ask-question queries, joined by "@@". */
    public String getAskQuestionQueryResponse() {
        return preferences.getString(ASK_QUESTION_QUERY_RESPONSE, "");
    }

    public void setAskQusetionResponse(String query) {
        putString(ASK_QUESTION_QUERY_RESPONSE, query);
    }

    // Seen content

    /** Ids of the reels already seen, joined by ",". */
    public String getReelsIds() {
        // Returns null until some ids have been saved.
        return getString(REELS_MARK_IDS);
    }

    public void setReelsMarkIds(String ids) {
        putString(REELS_MARK_IDS, ids);
    }

    /** Ids of the shorts already seen, joined by ",". */
    public String getMarkIds() {
        return getString(SHORTS_MARK_IDS);
    }

    public void setMarkIds(String ids) {
        putString(SHORTS_MARK_IDS, ids);
    }

    // Country data

    public boolean isCountryDataDownloaded() {
        // Returns false until setCountryDataDownloaded(true) is called, and false again after
        // logout.
        return preferences.getBoolean(COUNTRY_DATA_DOWNLOADED, false);
    }

    public void setCountryDataDownloaded(boolean downloaded) {
        putBoolean(COUNTRY_DATA_DOWNLOADED, downloaded);
    }
}
