// Stand-in for the CC live SDK, which no registry serves: login answers on the main thread with room and viewer
// built from the parameters given, or an exception when one is missing; nothing is streamed.
package com.bokecc.sdk.mobile.live;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;

public class DWLive {

    private static final DWLive INSTANCE = new DWLive();
    private DWLiveLoginListener listener;
    private String userId;
    private String roomId;
    private String viewerName;

    public static DWLive getInstance() {
        return INSTANCE;
    }

    /** The viewer token may be empty: rooms without a password take any. */
    public void setDWLiveLoginParams(DWLiveLoginListener listener, String userId, String roomId,
                                     String viewerName, String viewerToken) {
        this.listener = listener;
        this.userId = userId;
        this.roomId = roomId;
        this.viewerName = viewerName;
    }

    public void startLogin() {
        final DWLiveLoginListener l = listener;
        final boolean missing = TextUtils.isEmpty(userId) || TextUtils.isEmpty(roomId) || TextUtils.isEmpty(viewerName);
        final String room = roomId;
        final String name = viewerName;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (missing) {
                    l.onException(new DWLiveException("登录参数不能为空"));
                } else {
                    l.onLogin(new TemplateInfo(), new Viewer(name), new RoomInfo(room), new PublishInfo());
                }
            }
        });
    }
}
