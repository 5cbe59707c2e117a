/*
 * Holds one booking record as four strings and one long, each with a plain getter and setter.
 */
package cn.evrorex.jdauto.bean;

/**
 * One annual check booking.
 */
public class DetectionListBean {
    private String cbid;
    private String carno;
    private String sname;
    private String address;
    /**
     * t is a primitive long, so a missing value reads as 0 rather than null; display code must
     * treat 0 as unset if that matters.
     */
    private long t;

    public String getCbid() {
        return cbid;
    }

    public void setCbid(String cbid) {
        this.cbid = cbid;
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
