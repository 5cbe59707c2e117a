package cn.evrorex.jdauto.bean;

/**
 * A goods line of a maintenance order; price is in cents.
 */
public class MaintainOrderDetailsBean {
    private String name;
    private String num;
    private String price;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
