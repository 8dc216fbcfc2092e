// Stand-in for the CC replay SDK, which no registry serves: login answers on the main thread, with an exception
// when a parameter is missing; nothing is played.
package com.bokecc.sdk.mobile.live.replay;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;

public class DWLiveReplay {

    private static final DWLiveReplay INSTANCE = new DWLiveReplay();
    private DWLiveReplayLoginListener listener;
    private boolean missing;

    public static DWLiveReplay getInstance() {
        return INSTANCE;
    }

    /** The viewer token may be empty: replays without a password take any. */
    public void setLoginParams(DWLiveReplayLoginListener listener, boolean isAutoPlay, String userId, String roomId,
                               String liveId, String recordId, String viewerName, String viewerToken) {
        this.listener = listener;
        missing = TextUtils.isEmpty(userId) || TextUtils.isEmpty(roomId) || TextUtils.isEmpty(liveId)
                || TextUtils.isEmpty(recordId) || TextUtils.isEmpty(viewerName);
    }

    public void startLogin() {
        final DWLiveReplayLoginListener l = listener;
        final boolean m = missing;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (m) {
                    l.onException(new DWLiveException("登录参数不能为空"));
                } else {
                    l.onLogin(new TemplateInfo());
                }
            }
        });
    }
}
