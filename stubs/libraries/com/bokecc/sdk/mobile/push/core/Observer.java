// Stand-in for the CC push SDK's session observer, which no registry serves.
package com.bokecc.sdk.mobile.push.core;

public interface Observer {

    void update();
}
