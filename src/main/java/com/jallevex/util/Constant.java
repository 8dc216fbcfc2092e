/*
 * String constants shared across the app, most of them short lowercase identifiers, plus two
 * methods that pick server base addresses. Each method reads a JVM system property and falls back
 * to a built-in address when the property is unset, so the target host can change at launch
 * without editing the constants. DownloadFileUtil uses apiBase as its Retrofit base URL.
 */
package com.jallevex.util;

public class Constant {
    public static final String SHARE_KEY_NAME = "key_bfqx_share";
    public static final String TEAC_NAME = "teac_name";
    public static final String VIDEO_ID = "video_id";
    public static final String WXFLAG = "wxFlag";
    public static final String CC_ID = "YOUR_CC_USER_ID";
    /**
     * The trailing slash matters because Retrofit rejects a base URL that does not end in "/".
     */
    public static final String URL_BASE = "http://www.app-host.example/app-api/";

    /** The backend base URL: system property "jallevex.api", else URL_BASE. */
    public static String apiBase() {
        // When "jallevex.api" is unset, URL_BASE is returned. Any override must also end in "/" or
        // building the Retrofit instance in DownloadFileUtil fails.
        return System.getProperty("jallevex.api", URL_BASE);
    }

    /** The host of the fixed home documents: system property "jallevex.files". */
    public static String filesBase() {
        // Works like apiBase: the literal address is returned only when "jallevex.files" is not
        // set.
        return System.getProperty("jallevex.files", "http://www.files.example/");
    }


    public static final String TEAC_ID = "teac_id";
    public static final String FIRST = "";
    public static final String HISTORY = "history";
    public static final String WBFLAG = "wbFlag";
    public static final String QQFLAG = "qqFlag";
    public static final String CREATE_FLAG = "createflag";
    public static final String STATEBF = "starebf";


    /**
     * The stored name is "login_model", not "login_user", so search for the value when tracing
     * where it is read.
     */
    public static final String LOGIN_USER = "login_model";
    //登陆时间
    public static final String LOGIN_DATE = "login_date";

    //-----------学生用户--------------
    public static final String STU_ID = "stu_id";
    public static final String STU_NAME = "stu_name";
    public static final String STU_PWD = "stu_pwd";
    public static final String STU_KEY = "stu_key";

    //-----------老师用户--------------
    public static final String TEAC_KEY = "teac_key";
    public static final String TEAC_PWD = "teac_pwd";

    public static final String STU_POWER = "stu_power";
    public static final String STU_ORDER = "stu_order";
    /**
     * Unlike the other student entries, this value has no "stu_" prefix, so a search for "stu_"
     * will not find it.
     */
    public static final String STU_LOOKTIME = "look_time";


    //用户
    public static final String USER_ID = "user_id";
    public static final String USER_PHONE = "user_phone";
    public static final String USER_NAME = "user_name";
    public static final String USER_TOKEN = "user_token";
    public static final String USER_CREDIT = "user_credit";
    public static final String USER_DESC = "user_desc";
    public static final String ENT_NAME = "ent_name";
    public static final String ENT_ID = "ent_id";
    public static final String ENT_EMAIL = "ent_email";
    public static final String ENT_BRID = "ent_brid";
    public static final String ENT_LOGO = "ent_logo";
    public static final String ENT_ADDRESS = "ent_address";
    public static final String ENT_SIZE = "ent_size";
    public static final String ENT_TYPE = "ent_type";
    public static final String IDENTITY_STATE = "identity_state";
    public static final String USER_PHOTO = "user_photo";
    public static final String USER_SDPHOTO = "user_sdphoto";
    //忽略版本更新号
    public static final String IGNORE_VERSION_NAME = "ignore_version_name";
    //上次设置忽略版本更新号的时间
    public static final String IGNORE_VERSION_NAME_TIME = "ignore_version_name_time";

}
