/*
 * Wraps one private SharedPreferences file behind a single shared instance. init must run first:
 * it opens the file and one editor and keeps both in static fields, and until then the guarded
 * methods return empty values, false or null instead of touching storage. Every write reuses that
 * editor and commits at once, returning whether the commit succeeded. On top of plain string and
 * boolean access, it keeps a comma-joined search history and turns stored JSON into login and
 * base-config objects with Gson.
 */
package com.share.wxmart.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.share.wxmart.bean.BaseInfoBean;
import com.share.wxmart.bean.LoginData;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 数据保存在本地，
 */
@SuppressLint("CommitPrefEdits")
public class SharedPreHandler {

    private static final String sharedPreInfo = "medicalCare.info";
    private static SharedPreferences saveInfo = null;
    private static SharedPreferences.Editor saveEditor = null;
    /**
     * Created eagerly, so getInstance always returns this same object.
     */
    private static SharedPreHandler sharedPreUtil = new SharedPreHandler();
    private Context myContext = null;

    /**
     * Calling init again replaces the static file handle and editor; all later reads and writes go
     * through the new pair.
     */
    public void init(Context context) {
        this.myContext = context;
        saveInfo = this.myContext.getSharedPreferences(sharedPreInfo
                , Context.MODE_PRIVATE);
        saveEditor = saveInfo.edit();
    }

    public static SharedPreHandler getInstance() {
        if (sharedPreUtil == null) {
            sharedPreUtil = new SharedPreHandler();
        }
        return sharedPreUtil;
    }

    /**
     * 判断本地的SharedPreferences中是否含有保存的key
     *
     * @param key
     * @return
     */
    public boolean isContainKey(String key) {
        if (saveInfo == null) {
            return false;
        }

        return saveInfo.contains(key);
    }

    /**
     * 读取本地SharedPreferences数据
     *
     * @param key
     * @return
     */
    public String getString(String key) {
        if (saveInfo == null) {
            return "";
        }
        return saveInfo.getString(key, "");
    }

    /**
     * 读取本地SharedPreferences数据
     *
     * @param key
     * @param def,（不能为空）
     * @return
     */
    public String getString(String key, String def) {
        if (saveInfo == null) {
            return "";
        }
        return saveInfo.getString(key, def);
    }

    /**
     * 读取本地SharedPreferences数据
     *
     * @return
     */
    public HashMap<String, String> getAll() {
        return (HashMap<String, String>) saveInfo.getAll();
    }

    /**
     * 读取本地SharedPreferences数据
     *
     * @param key
     * @param defValue defValue为默认值
     * @return
     */
    public boolean getBoolean(String key, boolean defValue) {
        if (saveInfo == null) {
            return false;
        }
        return saveInfo.getBoolean(key, defValue);
    }

    /**
     * 保存设置
     *
     * @param key
     * @param value
     * @return
     */
    public boolean setBoolean(String key, boolean value) {
        if (saveInfo == null) {
            return false;
        }
        // The key still ends up with the new value, because the editor applies removals before
        // puts when it commits.
        if (saveInfo.contains(key)) {
            saveEditor.remove(key);
        }
        saveEditor.putBoolean(key, value);
        return saveEditor.commit();
    }

    /**
     * 保存设置
     *
     * @param key
     * @param value
     * @return
     */
    public boolean setString(String key, String value) {
        if (saveInfo == null || key == null) {
            return false;
        }
        // A null value is saved as "", which is also what getString returns for a key that was
        // never saved.
        if (value == null) {
            value = "";
        }
        if (saveInfo.contains(key)) {
            saveEditor.remove(key);
        }
        saveEditor.putString(key, value);

        return saveEditor.commit();
    }

    /**
     * 根据key清楚保存的信息
     *
     * @param key
     * @return
     */
    public boolean clearItem(String key) {
        if (saveInfo == null) {
            return false;
        }

        saveEditor.remove(key);
        return saveEditor.commit();
    }

    /**
     * 退出登录清除保存数据
     */
    public void loginOut() {
        // Each key is committed on its own, so a failed commit does not stop the others, and no
        // result is returned.
        clearItem(SharedConstant.CON_USER_INFO_KEY_SESSIONID);
        clearItem(SharedConstant.CON_LOGIN_USER_INFO_KEY);
        clearItem(SharedConstant.CON_WX_USER_INFO_KEY);
    }

    /**
     * 获取搜索关键字
     *
     * @return
     */
    public ArrayList<String> getSearchMessage(Context context, int maxHistorty) {
        // Returns at most maxHistorty terms in stored order, newest first; for example, a stored
        // "a,b,c" read with 2 gives [a, b].
        ArrayList<String> saveList = new ArrayList<>();
        if (saveInfo == null) {
            return saveList;
        }
        String strSave = saveInfo.getString(SharedConstant.CON_SEARCH_SAVE_KEY, "");
        // When nothing is stored the result is null rather than an empty list, so callers must
        // check for null.
        if(TextUtils.isEmpty(strSave))
            return null;
        String[] strSaves = strSave.split(",");
        for (int i = 0; i < strSaves.length && i < maxHistorty; i++) {
            saveList.add(strSaves[i]);
        }
        return saveList;
    }

    /**
     * 保存搜索关键字
     *
     * @param context
     * @param strSearch
     * @param maxHistory
     * @return
     */
    public boolean setSearchMessage(Context context, String strSearch, int maxHistory) {
        // Example: stored "b,a,c", term "a", max 2 gives the list [a, b, c] and saves "a,b". The
        // new term goes first and any earlier copy of it is dropped, so a repeated search moves to
        // the front.
        if (saveInfo == null || strSearch == null) {
            return false;
        }

        String strSaveOld = saveInfo.getString(SharedConstant.CON_SEARCH_SAVE_KEY, "");
        String[] strSaveOldArray = strSaveOld.split(",");
        ArrayList<String> saveList = new ArrayList<>();
        saveList.add(strSearch);
        for (int i = 0; i < strSaveOldArray.length; i++) {
            if (!strSaveOldArray[i].equals(strSearch)) {
                saveList.add(strSaveOldArray[i]);
            }
        }
        String strSave = "";
        for (int i = 0; i < saveList.size() && i < maxHistory; i++) {
            if (i == 0) {
                strSave = saveList.get(i);
            } else {
                strSave = strSave + "," + saveList.get(i);
            }
        }
        // The joined string replaces the whole previous history in a single commit.
        saveEditor.putString(SharedConstant.CON_SEARCH_SAVE_KEY, strSave);

        return saveEditor.commit();
    }

    /**
     * 删除搜索关键字
     *
     * @param context
     * @return
     */
    public boolean delectSearchMessage(Context context) {
        // Writes an empty string instead of removing the key, so getSearchMessage afterwards
        // returns null.
        if (saveEditor == null) {
            return false;
        }
        saveEditor.putString(SharedConstant.CON_SEARCH_SAVE_KEY, "");
        return saveEditor.commit();
    }

    /**
     * 获取登录用户信息
     *
     * @param name
     * @return
     */
    public LoginData getLoginInfo(String name) {
        // A missing or empty value gives null. Otherwise Gson parses the JSON, and malformed JSON
        // makes Gson throw, which is not caught here.
        String userInfoJson = getString(name);
        if (TextUtils.isEmpty(userInfoJson)) {
            return null;
        }
        Gson gson = new Gson();
        Type type = new TypeToken<LoginData>() {
        }.getType();
        return gson.fromJson(userInfoJson, type);
    }

    /**
     * 获取基础配置信息
     *
     * @param name
     * @return
     */
    @SuppressWarnings("unchecked")
    public ArrayList<BaseInfoBean> getBaseInfo(String name) {
        String userInfoJson = getString(name);
        if (TextUtils.isEmpty(userInfoJson)) {
            return null;
        }
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the full generic type, so Gson builds
        // BaseInfoBean items rather than plain maps.
        Type type = new TypeToken<ArrayList<BaseInfoBean>>() {
        }.getType();
        return gson.fromJson(userInfoJson, type);
    }


}
