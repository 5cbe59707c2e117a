/*
 * Pairs a province id with its name, both plain Strings read and set through direct accessors and
 * null until set.
 */
package cn.evrorex.jdauto.bean;

/**
 * A province of the car data service.
 */
public class ProvinceListBean {
    private String proID;
    private String proName;

    public String getProID() {
        return proID;
    }

    public void setProID(String proID) {
        this.proID = proID;
    }

    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }
}
