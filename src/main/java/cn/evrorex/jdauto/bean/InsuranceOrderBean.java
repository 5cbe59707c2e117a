/*
 * Holds one order record as plain fields with getters and setters, with no checks or derived
 * values. Identifiers, company and car strings, prices, a time, a status, and an expressNo with
 * three more exp-prefixed strings are stored side by side.
 */
package cn.evrorex.jdauto.bean;

public class InsuranceOrderBean {

    /**
     * orderId, insOrderId and computeID are three separate ints; setting one never changes
     * another.
     */
    private int orderId;
    private String corp;
    private String carno;
    private String coname;
    private double totalPrice;
    /**
     * time is a long stored as given, with no unit applied here.
     */
    private long time;
    /**
     * status is a bare int; this class defines no values for it.
     */
    private int status;
    private int insOrderId;
    private int computeID;
    /**
     * price1 is an int, so it cannot hold a fractional amount such as 12.5, while totalPrice and
     * price2 can. Nothing here ties totalPrice to the other two prices.
     */
    private int price1;
    private double price2;
    /**
     * expressNo and the three exp-prefixed strings stay null until set, and their getters return
     * them unchanged.
     */
    private String expressNo;
    private String expname;
    private String expphone;
    private String expaddr;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getCorp() {
        return corp;
    }

    public void setCorp(String corp) {
        this.corp = corp;
    }

    public String getCarno() {
        return carno;
    }

    public void setCarno(String carno) {
        this.carno = carno;
    }

    public String getConame() {
        return coname;
    }

    public void setConame(String coname) {
        this.coname = coname;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getInsOrderId() {
        return insOrderId;
    }

    public void setInsOrderId(int insOrderId) {
        this.insOrderId = insOrderId;
    }

    public int getComputeID() {
        return computeID;
    }

    public void setComputeID(int computeID) {
        this.computeID = computeID;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public String getExpname() {
        return expname;
    }

    public void setExpname(String expname) {
        this.expname = expname;
    }

    public String getExpphone() {
        return expphone;
    }

    public void setExpphone(String expphone) {
        this.expphone = expphone;
    }

    public String getExpaddr() {
        return expaddr;
    }

    public void setExpaddr(String expaddr) {
        this.expaddr = expaddr;
    }

    public double getPrice2() {
        return price2;
    }

    public void setPrice2(double price2) {
        this.price2 = price2;
    }

    public int getPrice1() {
        return price1;
    }

    public void setPrice1(int price1) {
        this.price1 = price1;
    }
}
