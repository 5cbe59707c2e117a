/*
 * Holds one goods entry as five strings, with a getter and setter for each and no checks.
 */
package cn.evrorex.jdauto.bean;

/**
 * A VIP goods entry of the home page.
 */
public class HomeGoodsBean {
    private String id;
    private String name;
    private String cover;
    /**
     * buy_count and price_save are text, so they are parsed before any arithmetic; the same five
     * fields appear in FindHomeBean.VipGoodsBean, which is a separate type.
     */
    private String buy_count;
    private String price_save;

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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getBuy_count() {
        return buy_count;
    }

    public void setBuy_count(String buy_count) {
        this.buy_count = buy_count;
    }

    public String getPrice_save() {
        return price_save;
    }

    public void setPrice_save(String price_save) {
        this.price_save = price_save;
    }
}
