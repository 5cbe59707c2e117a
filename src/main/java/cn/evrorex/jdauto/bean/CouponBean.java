/*
 * Holds one coupon record with plain getters and setters; nothing is validated.
 */
package cn.evrorex.jdauto.bean;

/**
 * One of the user's coupons.
 */
public class CouponBean {
    /**
     * clsID is an int, so it reads 0 when the data leaves it out, which can't be told from a real
     * 0.
     */
    private int clsID;
    private String name;
    private String code;
    private int kind;
    /**
     * t1 is a primitive long; kind and t1 both default to 0 when missing.
     */
    private long t1;

    public int getClsID() {
        return clsID;
    }

    public void setClsID(int clsID) {
        this.clsID = clsID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public long getT1() {
        return t1;
    }

    public void setT1(long t1) {
        this.t1 = t1;
    }
}
