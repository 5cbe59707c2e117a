/*
 * Holds one coupon record as plain fields, each with a getter and setter; nothing is computed or
 * checked, so every value is kept exactly as given.
 */
package cn.evrorex.jdauto.bean;

import java.util.List;

/**
 * A coupon offered for the goods being paid; goods holds the ids of the goods it applies to.
 */
public class ChoiceCouponBean {
    private String id;
    private String name;
    /**
     * value is a String, so callers parse it before any arithmetic and must handle null or text
     * that is not a number.
     */
    private String value;
    private int kind;
    private long t1;
    private int expired;
    /**
     * Holds the list reference passed to setGoods without copying it; it stays null when the data
     * has no goods, so check it before looping.
     */
    private List<Integer> goods;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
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

    public int getExpired() {
        return expired;
    }

    public void setExpired(int expired) {
        this.expired = expired;
    }

    public List<Integer> getGoods() {
        return goods;
    }

    public void setGoods(List<Integer> goods) {
        this.goods = goods;
    }
}
