/*
 * Plain event object carrying four int values, coid, state, cid and selectIndex; coid, state and
 * cid have setters, and unset fields read as 0.
 */
package com.jallevex.util.event;

public class HomeSynEvent {

    private int coid;
    private int state;
    private int cid;
    private int selectIndex;

    public int getCoid() {
        return coid;
    }

    public void setCoid(int coid) {
        this.coid = coid;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getSelectIndex() {
        return selectIndex;
    }
}
