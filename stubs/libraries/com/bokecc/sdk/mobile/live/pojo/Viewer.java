// Stand-in for the CC live SDK's viewer, which no registry serves: the viewer named at login.
package com.bokecc.sdk.mobile.live.pojo;

public class Viewer {

    private final String name;

    public Viewer(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
