/*
 * Holds a store's name, addr and phone as plain strings; because every field is a String, the
 * whole object can go through Java serialization as declared.
 */
package cn.evrorex.jdauto.bean;

import java.io.Serializable;

/**
 * A store where a coupon can be used.
 */
public class DiscountDetailsBean implements Serializable {
    private String name;
    private String addr;
    private String phone;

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
}
