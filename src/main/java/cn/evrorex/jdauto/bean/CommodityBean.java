package cn.evrorex.jdauto.bean;

import java.io.Serializable;

/**
 * One goods line of an order; total (price x num) is filled in by the pay screen.
 */
public class CommodityBean implements Serializable {
    private int id;
    private double price;
    private int num;
    private double total;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }
}
