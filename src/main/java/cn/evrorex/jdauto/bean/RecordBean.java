/*
 * Holds one record's display fields as five plain Strings with direct getters and setters.
 * order_price and date_time stay unparsed text, so formatting, sorting or summing them falls to
 * the caller, and any field never set reads null.
 */
package cn.evrorex.jdauto.bean;

/**
 * A maintenance record.
 */
public class RecordBean {
    private String car_num;
    private String shop_name;
    private String date_time;
    /**
     * Kept as text, so its unit and format are whatever was set.
     */
    private String order_price;
    private String status_name;

    public String getCar_num() {
        return car_num;
    }

    public void setCar_num(String car_num) {
        this.car_num = car_num;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getDate_time() {
        return date_time;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    public String getOrder_price() {
        return order_price;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }
}
