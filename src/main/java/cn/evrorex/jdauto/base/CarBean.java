/*
 * Plain holder of four strings with a getter and setter each; price is a string, so any arithmetic
 * on it needs parsing first.
 */
package cn.evrorex.jdauto.base;

/**
 * 车型数据服务的车型行. type "1" marks a year header row.
 */
public class CarBean {
    private String id;
    private String cxname;
    private String price;
    /**
     * Compare with "1".equals so that a null type counts as an ordinary row.
     */
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCxname() {
        return cxname;
    }

    public void setCxname(String cxname) {
        this.cxname = cxname;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
