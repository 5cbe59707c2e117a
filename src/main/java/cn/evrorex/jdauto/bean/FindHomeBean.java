/*
 * Holds the reply of one page request: two intro ids, two string counters and four lists, each of
 * a static nested bean type, so a JSON mapper can build every list element without an outer
 * instance. VIP and classic content come in parallel banner and goods lists that callers read
 * separately; nothing links a banner to a goods entry except the goods_id string the banner
 * carries.
 */
package cn.evrorex.jdauto.bean;

import java.util.List;

/**
 * Data of Find/index: VIP and classic banners and goods.
 */
public class FindHomeBean {
    private String intro_id1;
    private String intro_id2;
    /**
     * unread and money are text; parse them before comparing or adding, and expect null when the
     * data omits them.
     */
    private String unread;
    private String money;
    /**
     * Each list setter keeps the reference it gets; a missing list stays null, not empty, so check
     * before looping.
     */
    private List<VipBannerBean> vip_banner;
    private List<ClassicBannerBean> classic_banner;
    private List<VipGoodsBean> vip_goods;
    private List<ClassicGoodsBean> classic_goods;

    public String getIntro_id1() {
        return intro_id1;
    }

    public void setIntro_id1(String intro_id1) {
        this.intro_id1 = intro_id1;
    }

    public String getIntro_id2() {
        return intro_id2;
    }

    public void setIntro_id2(String intro_id2) {
        this.intro_id2 = intro_id2;
    }

    public String getUnread() {
        return unread;
    }

    public void setUnread(String unread) {
        this.unread = unread;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public List<VipBannerBean> getVip_banner() {
        return vip_banner;
    }

    public void setVip_banner(List<VipBannerBean> vip_banner) {
        this.vip_banner = vip_banner;
    }

    public List<ClassicBannerBean> getClassic_banner() {
        return classic_banner;
    }

    public void setClassic_banner(List<ClassicBannerBean> classic_banner) {
        this.classic_banner = classic_banner;
    }

    public List<VipGoodsBean> getVip_goods() {
        return vip_goods;
    }

    public void setVip_goods(List<VipGoodsBean> vip_goods) {
        this.vip_goods = vip_goods;
    }

    public List<ClassicGoodsBean> getClassic_goods() {
        return classic_goods;
    }

    public void setClassic_goods(List<ClassicGoodsBean> classic_goods) {
        this.classic_goods = classic_goods;
    }

    /**
     * VipBannerBean and ClassicBannerBean carry the same four fields but are separate types, so
     * code written for one can't take the other without copying each field.
     */
    public static class VipBannerBean {
        private String id;
        private String pic;
        private String type;
        /**
         * goods_id is a String; match it against a goods id with equals.
         */
        private String goods_id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

    public static class ClassicBannerBean {
        private String id;
        private String pic;
        private String type;
        /**
         * type is kept as text; any branch on it compares strings, so a value with a different
         * case or spacing matches nothing.
         */
        private String goods_id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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
     * VipGoodsBean has the same fields as HomeGoodsBean yet is its own type; buy_count and
     * price_save are strings to be parsed before any arithmetic.
     */
    public static class VipGoodsBean {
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
     * ClassicGoodsBean matches ClassicHomeBean.GoodsBean field for field, but the two are distinct
     * types and can't be passed for each other.
     */
    public static class ClassicGoodsBean {
        private String id;
        private String name;
        private String cover;
        /**
         * price is text here, while VipGoodsBean has price_save and no price at all, so code
         * showing both lists reads different fields.
         */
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
