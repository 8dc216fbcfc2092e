/*
 * Wraps a paged list of course entries: lastPage and status describe the page, and data holds
 * CrouseData items. The outer class has getters but no setters, so its fields stay 0 or null
 * unless set reflectively. Both classes override toString to print every field.
 */
package com.jallevex.model;

import java.util.Arrays;
import java.util.List;

public class LiveCrouseBean {

    private int lastPage;
    private int status;
    private List<CrouseData> data;

    /**
     * Concatenating data calls List.toString, which prints each element through
     * CrouseData.toString, or prints null when data is unset.
     */
    @Override
    public String toString() {
        return "LiveCrouseBean{" +
                "lastPage=" + lastPage +
                ", status=" + status +
                ", data=" + data +
                '}';
    }

    public int getLastPage() {
        return lastPage;
    }

    public int getStatus() {
        return status;
    }

    public List<CrouseData> getData() {
        return data;
    }

    /**
     * A non-static inner class: every instance holds a reference to an enclosing LiveCrouseBean
     * and must be created as outer.new CrouseData().
     */
    public class CrouseData {

        @Override
        public String toString() {
            // String fields are wrapped in single quotes and numbers are printed bare; tags goes
            // through Arrays.toString, which prints null for a null array and [a, b] otherwise.
            return "CrouseData{" +
                    "roomid='" + roomid + '\'' +
                    ", ccover='" + ccover + '\'' +
                    ", ckey=" + ckey +
                    ", state=" + state +
                    ", ctitle='" + ctitle + '\'' +
                    ", cendtime=" + cendtime +
                    ", cstarttime=" + cstarttime +
                    ", cid=" + cid +
                    ", tags=" + Arrays.toString(tags) +
                    '}';
        }

        private String roomid;
        private String ccover;
        private int ckey;
        private int state;
        private String[] tags;

        public String[] getTags() {
            return tags;
        }

        /**
         * Keeps the caller's array itself; getTags hands back the same array, so writes to its
         * elements change this object.
         */
        public void setTags(String[] tags) {
            this.tags = tags;
        }

        public String getRoomid() {
            return roomid;
        }

        public void setRoomid(String roomid) {
            this.roomid = roomid;
        }

        public String getCcover() {
            return ccover;
        }

        public void setCcover(String ccover) {
            this.ccover = ccover;
        }

        public int getCkey() {
            return ckey;
        }

        public void setCkey(int ckey) {
            this.ckey = ckey;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getCtitle() {
            return ctitle;
        }

        public void setCtitle(String ctitle) {
            this.ctitle = ctitle;
        }

        public long getCendtime() {
            return cendtime;
        }

        public void setCendtime(long cendtime) {
            this.cendtime = cendtime;
        }

        public long getCstarttime() {
            return cstarttime;
        }

        public void setCstarttime(long cstarttime) {
            this.cstarttime = cstarttime;
        }

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        private String ctitle;

        private long cendtime;
        private long cstarttime;
        private int cid;
    }
}
