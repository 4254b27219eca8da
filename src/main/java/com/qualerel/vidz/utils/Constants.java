/*
 * String constants: the preferences file name used by PreferenceHelper, plus several preference
 * key strings.
 */
package com.qualerel.vidz.utils;

public class Constants {


    public static final String APP_PREFERENCE_NAME = "Marutinandan_app_preference";

    public static final String IS_like = "islike";
    public static final String IS_unlike = "isunlike";
    public static final String IS_Imei_No = "is_imei_no";
    public static final String Permission_Given = "permissiongiven";
}
