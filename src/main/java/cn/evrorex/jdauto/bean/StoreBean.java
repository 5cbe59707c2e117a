/*
 * Holds one store's details and its bookable slots as a two-level tree: the store's slice list
 * holds SliceBean entries, and each SliceBean's item list holds the ItemBean slots under it. All
 * fields are plain data with direct getters and setters. Lists are kept by reference and stay null
 * until set, so callers walking them need null checks.
 */
package cn.evrorex.jdauto.bean;

import java.util.List;

/**
 * A store; slice holds its bookable time slots day by day, time the chosen one.
 */
public class StoreBean {
    /**
     * The only int among the store's own fields, so it reads 0 until set; its accessors are getSID
     * and setSID, with both letters capitalised.
     */
    private int sID;
    private String name;
    private String addr;
    private String phone;
    private String distance;
    private String lat;
    private String lng;
    private String pts;
    private String wait_info;
    /**
     * The chosen slot is its own String, not a reference into slice, so changing the slice lists
     * does not update it.
     */
    private String time;
    private List<SliceBean> slice;

    public int getSID() {
        return sID;
    }

    public void setSID(int sID) {
        this.sID = sID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getPts() {
        return pts;
    }

    public void setPts(String pts) {
        this.pts = pts;
    }

    public String getWait_info() {
        return wait_info;
    }

    public void setWait_info(String wait_info) {
        this.wait_info = wait_info;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<SliceBean> getSlice() {
        return slice;
    }

    public void setSlice(List<SliceBean> slice) {
        this.slice = slice;
    }

    /**
     * Static nested, so day groups can be built without a StoreBean; year is plain text and item
     * holds that group's slots.
     */
    public static class SliceBean {
        private String year;
        private List<ItemBean> item;

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public List<ItemBean> getItem() {
            return item;
        }

        public void setItem(List<ItemBean> item) {
            this.item = item;
        }

        public static class ItemBean {
            private String time;
            /**
             * An int rather than a boolean, so the meaning of each value is up to the caller; it
             * reads 0 until set.
             */
            private int available;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public int getAvailable() {
                return available;
            }

            public void setAvailable(int available) {
                this.available = available;
            }
        }
    }
}
