package com.welravel.periodictable.utils;

/**
 * App-wide constants for ads, quiz, links and preference keys.
 */
public class Configuration {
    //AdMob ad unit ids
    public static final String ADMOB_APP_ID = "ADMOB_APP_ID_PLACEHOLDER";
    public static final String ADMOB_INTERSTITIAL_AD_ID = "ADMOB_INTERSTITIAL_AD_ID_PLACEHOLDER";
    //AdMob delay between consecutive ad displays
    public static final long ADMOB_INTERSTITIAL_PERIOD_IN_MILIS = 5 * 60 * 1000;

    //Max number of tries to fetch an ad
    public static final int MAX_AD_REQUEST_RETRY_COUNT = 3;

    //Number of questions in a quiz.
    public static final int QUIZ_QUESTION_COUNT = 20;

    public static final String SUPPORT_MAIL = "support@app.example";
    public static final String GOOGLE_PLAY_URL = "https://play.google.com/store/apps/details?id=com.welravel.periodictable";
    public static final String MARKET_URL = "market://details?id=com.welravel.periodictable";
    public static final String DEVELOPER_URL = "https://play.google.com/store/apps/developer?id=Sample+Studio";

    // Shared preferences keys
    public static final String PREFS_NAME = "preferences";
    /**
     * Keys of the PREFS_NAME preferences file; renaming one makes stored values unreadable.
     */
    public static final String IS_FIRST_RUN_PREF = "is_first_run_pref";
    public static final String SHOULD_REQUEST_RATING = "should_request_rating";
}
