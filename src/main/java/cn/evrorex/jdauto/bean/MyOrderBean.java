/*
 * Holds one order's listing data as thirteen String fields and one long, each with a direct getter
 * and setter and no conversion. Status, type and times stay raw strings, so comparing against type
 * codes or parsing dates happens in the caller.
 */
package cn.evrorex.jdauto.bean;

/**
 * An order of any service; type 1 maintenance, 2 car wash, 3 and 4 checks.
 */
public class MyOrderBean {
    private String oID;
    private String sn;
    private String type;
    private String service;
    private String status;
    private String status_name;
    /**
     * car_num and carno are separate fields with separate accessors; setting one leaves the other
     * unchanged.
     */
    private String car_num;
    private String carno;
    /**
     * create_time and date_time are independent Strings; nothing here relates or orders them.
     */
    private String create_time;
    private String date_time;
    private String date_type;
    private String shop_name;
    private String address;
    /**
     * The only numeric field: a long that reads 0 until settStart is called, while the String
     * fields read null.
     */
    private long tStart;

    /**
     * Accessor names keep the field's leading lower-case letter, as in getoID and gettStart.
     */
    public String getoID() {
        return oID;
    }

    public void setoID(String oID) {
        this.oID = oID;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public String getCar_num() {
        return car_num;
    }

    public void setCar_num(String car_num) {
        this.car_num = car_num;
    }

    public String getCarno() {
        return carno;
    }

    public void setCarno(String carno) {
        this.carno = carno;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getDate_time() {
        return date_time;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    public String getDate_type() {
        return date_type;
    }

    public void setDate_type(String date_type) {
        this.date_type = date_type;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long gettStart() {
        return tStart;
    }

    public void settStart(long tStart) {
        this.tStart = tStart;
    }
}
