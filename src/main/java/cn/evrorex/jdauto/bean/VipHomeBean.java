/*
 * Holds one VIP home response as a few top-level values plus three lists, each with its own nested
 * static row type. BannerBean rows carry a picture, a type and a goods_id; Goods1Bean and
 * Goods2Bean share id, name and cover but end with different fields, buy_count and price_save
 * versus price. Everything is plain data with direct accessors, and lists are kept by reference
 * and stay null until set.
 */
package cn.evrorex.jdauto.bean;

import java.util.List;

/**
 * Data of Vip/index: VIP state, banner, privilege goods (goods1) and paged goods (goods2).
 */
public class VipHomeBean {
    /**
     * vip is an int and reads 0 until set, while vip_endtime and money are Strings, so dates and
     * amounts reach callers as unparsed text.
     */
    private int vip;
    private String vip_endtime;
    private String money;
    private String intro_id;
    private List<BannerBean> banner;
    private List<Goods1Bean> goods1;
    private List<Goods2Bean> goods2;

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public String getVip_endtime() {
        return vip_endtime;
    }

    public void setVip_endtime(String vip_endtime) {
        this.vip_endtime = vip_endtime;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getIntro_id() {
        return intro_id;
    }

    public void setIntro_id(String intro_id) {
        this.intro_id = intro_id;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public List<Goods1Bean> getGoods1() {
        return goods1;
    }

    public void setGoods1(List<Goods1Bean> goods1) {
        this.goods1 = goods1;
    }

    public List<Goods2Bean> getGoods2() {
        return goods2;
    }

    public void setGoods2(List<Goods2Bean> goods2) {
        this.goods2 = goods2;
    }

    /**
     * Static nested so banner rows can be built without a VipHomeBean; goods_id is a String, so
     * matching a banner to a goods row means comparing it with that row's String id.
     */
    public static class BannerBean {
        private String pic;
        private String type;
        private String goods_id;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }
    }

    /**
     * A separate class from Goods2Bean even though its first three fields match, so the two lists
     * cannot be mixed, and shared code must read each type through its own getters.
     */
    public static class Goods1Bean {
        private String id;
        private String name;
        private String cover;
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

    /**
     * price, like price_save in Goods1Bean, is a String, so arithmetic or formatting needs a parse
     * first.
     */
    public static class Goods2Bean {
        private String id;
        private String name;
        private String cover;
        private String price;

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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
