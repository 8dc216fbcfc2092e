/*
 * Holds only the nested ChooseCrous row type; the outer class declares no fields of its own.
 */
package com.jallevex.model;

/**
 * The "data" object of a course-category reply; its list rows are ChooseCrous.
 */
public class ChooseCrouseTypeBean {

    /**
     * Row with public fields and setters but no getters, so values are read straight from the
     * fields.
     */
    public static class ChooseCrous {
        public int cid;
        public String ctitle;
        public int hotnum;
        public String roomid;
        public String ccover;

        public void setCid(int cid) {
            this.cid = cid;
        }

        public void setCtitle(String ctitle) {
            this.ctitle = ctitle;
        }

        public void setHotnum(int hotnum) {
            this.hotnum = hotnum;
        }

        public void setRoomid(String roomid) {
            this.roomid = roomid;
        }

        public void setCcover(String ccover) {
            this.ccover = ccover;
        }
    }
}
