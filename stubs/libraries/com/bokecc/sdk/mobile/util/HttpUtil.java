// Stand-in for the CC SDK's HTTP settings, which no registry serves: no request is made, so nothing is logged.
package com.bokecc.sdk.mobile.util;

public class HttpUtil {

    public enum HttpLogLevel { DETAIL }

    public static HttpLogLevel LOG_LEVEL;
}
