/*
 * Static access to one SharedPreferences file and one Editor that is shared by every write. init()
 * must run before any other method, because both fields are null until then. Each write commits at
 * once, synchronously. Named helpers map fixed keys for login data, location, first-run state,
 * error books, question banks and last position. Where a method takes a type,
 * Constants.SUBJECT_ONE selects the "ONE" key and any other value selects the "FOUR" key.
 */
package com.lc.drivingtext.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lc.drivingtext.Constants;

/**
 * SP:相关工具类
 */

public class SPUtils {
    /**
     * Key strings in the preferences file; changing one orphans values already saved under the old
     * name.
     */
    private static final String IS_FIRST = "IS_FIRST";
 private static final String TEST_ERR_BOOK = "test_err_book";

    /**
     * Writes through the shared editor directly rather than through putString, with the same
     * commit behaviour.
     */
    public static void setTestErrBook(String testErrBook) {
        edit.putString(TEST_ERR_BOOK, testErrBook);
        edit.commit();
    }

    public static String getTestErrBook() {
        return getString(TEST_ERR_BOOK, "");
    }
    private static final String ORDER_ERR_BOOK = "order_err_book";

    public static void setOrderErrBook(String orderErrBook) {
        edit.putString(ORDER_ERR_BOOK, orderErrBook);
        edit.commit();
    }

    public static String getOrderErrBook() {
        return getString(ORDER_ERR_BOOK, "");
    }
    private static final String SUBJECT_ONE = "SUBJECT_ONE";
    private static final String SUBJECT_FOUR = "SUBJECT_FOUR";
    private static final String SUBJECT_VERSION = "SUBJECT_VERSION";
    private static final String LAST_SUBJECT_ONE = "LAST_SUBJECT_ONE";
    private static final String LAST_SUBJECT_FOUR = "LAST_SUBJECT_FOUR";

    /**
     * Set only by init(); every later read and write goes through these two fields.
     */
    private static SharedPreferences sharedPreferences;
    private static SharedPreferences.Editor edit;
    private static final String UID = "UID";//用户id
    private static final String LAT = "LAT";//纬度
    private static final String LNG = "LNG";//经度
    private static final String NICKNAME = "NICKNAME";//昵称
    private static final String AVATAR = "avatar";//用户头像


    /**
     * 初始化SharedPreferences
     *
     * @param context
     * @param sharedName
     */
    public static void init(Context context, String sharedName) {
        // MODE_PRIVATE limits the file to this app. Calling init again replaces both the file and
        // the editor for all later calls.
        sharedPreferences = context.getSharedPreferences(sharedName, Context.MODE_PRIVATE);
        edit = sharedPreferences.edit();
    }


    /**
     * 存key-String类型
     *
     * @param key
     * @param value
     */
    public static void putString(String key, String value) {
        edit.putString(key, value);
        // commit() writes synchronously and returns a success flag, which is not used here.
        edit.commit();
    }


    /**
     * 取key-String类型，赋默认值
     *
     * @param key
     * @param mDefault
     * @return
     */
    public static String getString(String key, String mDefault) {
        return sharedPreferences.getString(key, mDefault);
    }


    /**
     * 存key-int-Int类型，保存为int类型
     *
     * @param key
     * @param value
     */
    public static void putInt(String key, int value) {
        edit.putInt(key, value);
        edit.commit();
    }

    /**
     * 取key-int-Int类型，取int类型，赋默认值
     *
     * @param key
     * @param mDefault
     * @return
     */
    public static int getInt(String key, int mDefault) {
        return sharedPreferences.getInt(key, mDefault);
    }


    /**
     * 存key-bolean类型，保存为bolean类型
     *
     * @param key
     * @param value
     */
    public static void putBoolean(String key, boolean value) {
        edit.putBoolean(key, value);
        edit.commit();
    }


    /**
     * 取key-boolean类型,取Boolean类型，赋默认值。
     *
     * @param key
     * @param mDefault
     * @return
     */
    public static boolean getBoolean(String key, boolean mDefault) {
        return sharedPreferences.getBoolean(key, mDefault);
    }

    /**
     * 是否登录
     *
     * @return
     */
    public static boolean isLogin() {
        // Login is judged only by whether a non-empty UID is stored; saving "" as the UID counts
        // as logged out.
        return !"".equals(SPUtils.getString(UID, ""));
    }

    /**
     * 退出登录,清除所有key-value存储的值
     */
    public static void exitLogin() {
        // Clears every key in the file, not only the user data. Afterwards isFirst() returns true
        // again, the question banks and error books read as "", and getSubjectVersion() returns
        // "-1".
        edit.clear().commit();
    }

    /**
     * 获取用户Uid
     *
     * @return
     */
    public static String getUid() {
        return getString(UID, "");
    }

    /**
     * 保存用户Id
     *
     * @param id
     */
    public static void saveUid(String id) {
        putString(UID, id);
    }

    /**
     * 获取用户纬度
     *
     * @return
     */
    public static String getLat() {
        return getString(LAT, "");
    }

    /**
     * 保存用户纬度
     *
     * @param lat
     */
    public static void saveLat(String lat) {
        putString(LAT, lat);
    }

    /**
     * 获取用户经度
     *
     * @return
     */
    public static String getLng() {
        return getString(LNG, "");
    }

    /**
     * 保存用户经度
     *
     * @param lng
     */
    public static void saveLng(String lng) {
        putString(LNG, lng);
    }

    /**
     * 获取用户昵称
     *
     * @return
     */
    public static String getNickname() {
        return getString(NICKNAME, "");
    }

    /**
     * 保存用户昵称
     *
     * @param nickname
     */
    public static void saveNickname(String nickname) {
        putString(NICKNAME, nickname);
    }

    /**
     * 获取用户头像
     *
     * @return
     */
    public static String getAVATAR() {
        return getString(AVATAR, "");
    }

    /**
     * 保存用户头像
     *
     * @param avatar
     */
    public static void saveAVATAR(String avatar) {
        putString(AVATAR, avatar);
    }

    /**
     * 是否第一次，默认是第一次
     *
     * @return
     */
    public static boolean isFirst() {
        // With no stored value this reports true, so setFirst(false) must be saved after the
        // first-run flow.
        return getBoolean(IS_FIRST, true);
    }

    /**
     * 设置是否第一次
     *
     * @param isFirst
     */
    public static void setFirst(boolean isFirst) {
        putBoolean(IS_FIRST, isFirst);
    }

    /**
     * Stores the question position under LAST_SUBJECT_ONE for Constants.SUBJECT_ONE, and under
     * LAST_SUBJECT_FOUR for any other type.
     */
    public static void saveLastSubject(int position, int type) {
        putInt(type == Constants.SUBJECT_ONE ? LAST_SUBJECT_ONE : LAST_SUBJECT_FOUR, position);
    }


    public static int getLastSubject(int type) {
        // Returns 1 when nothing has been saved for that subject, so positions appear to start at
        // 1.
        return getInt(type == Constants.SUBJECT_ONE ? LAST_SUBJECT_ONE : LAST_SUBJECT_FOUR, 1);
    }

    /**
     * Saves the whole question bank text for one subject, and a new save overwrites the old one.
     */
    public static void saveSubject(int type, String data) {
        putString(type == Constants.SUBJECT_ONE ? SUBJECT_ONE : SUBJECT_FOUR, data);
    }


    public static String getSubject(int type) {
        return getString(type == Constants.SUBJECT_ONE ? SUBJECT_ONE : SUBJECT_FOUR, "");
    }

    public static void saveSubjectVersion(String version) {
        putString(SUBJECT_VERSION, version);
    }


    public static String getSubjectVersion() {
        // "-1" stands for no saved version, so a caller can tell an empty store from any real
        // version string.
        return getString(SUBJECT_VERSION, "-1");
    }
}
