/*
 * Wraps one private SharedPreferences file, "key_bfqx_share", behind a lazily created single
 * instance. It offers typed getters and setters, bulk writers that store a teacher, student, user
 * or company model under fixed keys, and clear methods that overwrite those keys. init must run
 * with a Context before any other method, because every method uses the static mPres, which stays
 * null until then.
 */
package com.jallevex.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.jallevex.model.CompanyInfoSelectModel;
import com.jallevex.model.StudentModel;
import com.jallevex.model.TeacherTModel;
import com.jallevex.model.UserInfoModel;

public class SharedPreferencesUtils {
    /**
     * Static, so an init call made through any instance serves all of them, and a later init
     * replaces it.
     */
    private static SharedPreferences mPres;
    private static final String SP_NAME = "CC_PUSH_DEMO";
    private static SharedPreferencesUtils mInstance;

    public void init(Context ctx) {
        mPres = ctx.getSharedPreferences("key_bfqx_share", Context.MODE_PRIVATE);
    }

    /**
     * Removes every key in the file, including those written by the model methods, not only the
     * user keys that clearLogout resets.
     */
    public void clear() {
        SharedPreferences.Editor editor = mPres.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Creates the instance on the first call and returns the same one afterwards. It does not open
     * the preferences file; init does.
     */
    public static SharedPreferencesUtils getInstance() {
        if (mInstance == null) {
            mInstance = new SharedPreferencesUtils();
        }
        return mInstance;
    }

    /**
     * Missing keys read as "" here, 0 from getInt and getLong, and false from getBoolean(key), so
     * an absent key reads the same as one written with those values.
     */
    public String getString(String key) {
        return mPres.getString(key, "");
    }

    public int getInt(String key) {
        return mPres.getInt(key, 0);
    }

    public Long getLong(String key) {
        return mPres.getLong(key, 0);
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = mPres.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Sets login_model to "1" for a teacher, while putStuModel writes "2". Whichever call runs
     * last decides the value.
     */
    public void putTeacModel(TeacherTModel model) {
        SharedPreferences.Editor editor = mPres.edit();
        editor.putString("login_model", "1");
        editor.putString("teac_id", model.getTeac_id());
        editor.putString("teac_name", model.getTeac_name());
        editor.putString("teac_pwd", model.getTeac_password());
        editor.putString("teac_key", model.getTeac_key());
        editor.apply();
    }

    public void putStuModel(StudentModel model) {
        SharedPreferences.Editor editor = mPres.edit();
        editor.putString("login_model", "2");
        editor.putString("stu_id", model.getStu_id());
        editor.putString("stu_name", model.getStu_name());
        editor.putString("stu_power", model.getStu_password());
        editor.putString("stu_key", model.getStu_key());
        editor.putString("stu_power", model.getStu_power());
        editor.apply();
    }

    /**
     * The date is stored as given under login_date, with no parsing. user_id, user_credit and
     * starebf are stored as ints, so read them with getInt; SharedPreferences throws
     * ClassCastException when an int key is read as a String.
     */
    public void putUserInfoModel(UserInfoModel model,String token,String date) {
        SharedPreferences.Editor editor = mPres.edit();
        editor.putInt("user_id", model.getuId());
        editor.putString("user_token",token);
        editor.putString("user_name",model.getiNickName());
        editor.putString("user_phone",model.getuPhone());
        editor.putString("user_photo",model.getiPhoto());
        editor.putInt("user_credit",model.getuCredit());
        editor.putString("user_desc",model.getiIntr());
        editor.putInt("starebf",model.getuStateBf());
        editor.putString("login_date",date);
        editor.apply();
    }
    public void putEntInfoModel(CompanyInfoSelectModel model) {
        SharedPreferences.Editor editor = mPres.edit();
        editor.putInt("ent_id", model.getjCId());
        editor.putString("ent_address",model.getjCAddress());
        editor.putString("ent_email",model.getjCEmail());
        editor.putString("ent_logo",model.getjCLogo());
        editor.putString("ent_name",model.getjCName());
        editor.putInt("ent_size",model.getjCSize());
        editor.putInt("ent_type",model.getjCType());
        editor.putInt("ent_brid",model.getbRId());

        editor.apply();
    }
    /**
     * Writes zero and empty values instead of removing keys. Since the getters default to the same
     * values, callers see no company either way.
     */
    public void clearEntInfoModel() {
        SharedPreferences.Editor editor = mPres.edit();
        editor.putInt("ent_id", 0);
        editor.putString("ent_address","");
        editor.putString("ent_email","");
        editor.putString("ent_logo","");
        editor.putString("ent_name","");
        editor.putInt("ent_size",0);
        editor.putInt("ent_type",0);
        editor.putInt("ent_brid",0);

        editor.apply();
    }

    /**
     * Uses commit rather than apply, so the write completes before returning and the result
     * reports whether it was saved. The three binding flags become "未绑定" (not bound), and
     * user_desc and login_date are left as they were.
     */
    public boolean clearLogout() {
        SharedPreferences.Editor editor = mPres.edit();
        editor.putInt("user_id", 0);
        editor.putString("user_photo", "");
        editor.putString("user_sdphoto", "");
        editor.putInt("user_credit", 0);
        editor.putString("user_name","");
        editor.putString("user_token","");
        editor.putString("user_phone","");
        editor.putInt("starebf",0);
        editor.putString("wxFlag","未绑定");
        editor.putString("wbFlag","未绑定");
        editor.putString("qqFlag","未绑定");

        boolean islogout = editor.commit();
        return islogout;
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = mPres.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPres.getBoolean(key, defValue);
    }

    public boolean getBoolean(String key) {
        return mPres.getBoolean(key,false);
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = mPres.edit();
        editor.putLong(key, value);
        editor.apply();
    }
}
