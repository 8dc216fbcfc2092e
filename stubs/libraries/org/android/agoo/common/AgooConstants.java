// Stand-in for the Umeng push SDK's constants, which no registry serves: the extra holding a message's JSON.
package org.android.agoo.common;

public class AgooConstants {

    public static final String MESSAGE_BODY = "body";
}
