/*
 * Static wrapper around one private SharedPreferences file, named by Constants.APP_PREFERENCE_NAME
 * and opened through TeluguMovie.getAppContext(). Every method first re-fetches the preferences
 * into the shared static field, then reads or writes. Writers use commit(), which saves
 * synchronously and blocks the calling thread until the write finishes. The application context
 * must therefore exist before any call.
 */
package com.qualerel.vidz.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.qualerel.vidz.TeluguMovie;

public class PreferenceHelper {

    /**
     * Holds the most recently fetched preferences instance; each method overwrites it before use,
     * so nothing relies on an earlier value.
     */
    public static SharedPreferences TeluguMoviesharedpreferance;

    public static void putString(String Key, String vlaue) {
        PreferenceHelper.TeluguMoviesharedpreferance =
                TeluguMovie.getAppContext().getSharedPreferences(Constants.APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = PreferenceHelper.TeluguMoviesharedpreferance.edit();
        editor.putString(Key, vlaue);
        editor.commit();
    }

    /**
     * Returns defaultvalue when the key is absent.
     */
    public static String getString(String Key, String defaultvalue) {

        PreferenceHelper.TeluguMoviesharedpreferance  =
                TeluguMovie.getAppContext().getSharedPreferences(Constants.APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        return PreferenceHelper.TeluguMoviesharedpreferance.getString(Key, defaultvalue);

    }

    public static void putInt(String Key, int value) {
        PreferenceHelper.TeluguMoviesharedpreferance  =
                TeluguMovie.getAppContext().getSharedPreferences(Constants.APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = PreferenceHelper.TeluguMoviesharedpreferance.edit();
        editor.putInt(Key, value);
        editor.commit();
    }

    /**
     * Returns defaultvalue when the key is absent; a key stored under a non-int type makes
     * SharedPreferences throw ClassCastException.
     */
    public static int getInt(String Key, int defaultvalue) {

        PreferenceHelper.TeluguMoviesharedpreferance  =
                TeluguMovie.getAppContext().getSharedPreferences(Constants.APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        return PreferenceHelper.TeluguMoviesharedpreferance.getInt(Key, defaultvalue);
    }

    public static void putBoolean(String Key, boolean value) {
        PreferenceHelper.TeluguMoviesharedpreferance  =
                TeluguMovie.getAppContext().getSharedPreferences(Constants.APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = PreferenceHelper.TeluguMoviesharedpreferance.edit();
        editor.putBoolean(Key, value);
        editor.commit();
    }

    public static boolean getBoolean(String Key, boolean defaultvalue) {
        PreferenceHelper.TeluguMoviesharedpreferance  =
                TeluguMovie.getAppContext().getSharedPreferences(Constants.APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        return PreferenceHelper.TeluguMoviesharedpreferance.getBoolean(Key, defaultvalue);
    }
    /**
     * True whenever the key exists, whatever the type of its value.
     */
    public static boolean contains(String key) {
        PreferenceHelper.TeluguMoviesharedpreferance  =
                TeluguMovie.getAppContext().getSharedPreferences(Constants.APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        if(PreferenceHelper.TeluguMoviesharedpreferance.contains(key)){
            return true;
        }else
            return false;
    }
    /**
     * Removing a key that is not present leaves the file unchanged.
     */
    public static void remove(String key) {
        PreferenceHelper.TeluguMoviesharedpreferance  =
                TeluguMovie.getAppContext().getSharedPreferences(Constants.APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = PreferenceHelper.TeluguMoviesharedpreferance.edit();
        editor.remove(key);
        editor.commit();
    }

    public static void clearPreference() {
        PreferenceHelper.TeluguMoviesharedpreferance  =
                TeluguMovie.getAppContext().getSharedPreferences(Constants.APP_PREFERENCE_NAME, Context.MODE_PRIVATE);
        // Deletes every key in this one file, including values stored under the Constants keys;
        // other preference files are untouched.
        TeluguMoviesharedpreferance.edit().clear().commit();
    }



}
