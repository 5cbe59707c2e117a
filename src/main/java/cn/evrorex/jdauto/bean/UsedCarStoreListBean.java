/*
 * Holds one booking as four Strings and a long t, each with a plain getter and setter; t reads 0
 * and the Strings read null until set, and nothing here turns t into a date.
 */
package cn.evrorex.jdauto.bean;

/**
 * One car evaluation booking.
 */
public class UsedCarStoreListBean {
    private String ebid;
    private String carno;
    private String sname;
    private String address;
    private long t;

    public String getEbid() {
        return ebid;
    }

    public void setEbid(String ebid) {
        this.ebid = ebid;
    }

    public String getCarno() {
        return carno;
    }

    public void setCarno(String carno) {
        this.carno = carno;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getT() {
        return t;
    }

    public void setT(long t) {
        this.t = t;
    }
}
