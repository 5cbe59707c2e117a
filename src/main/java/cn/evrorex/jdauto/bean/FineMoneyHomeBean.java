/*
 * Holds the reply of one page request, an intro id plus a banner list and a goods list, each
 * element a static nested bean. Its shape matches ClassicHomeBean except that each goods entry
 * also carries store_count.
 */
package cn.evrorex.jdauto.bean;

import java.util.List;

/**
 * Data of Mall/index: intro page id, banner and one page of goods.
 */
public class FineMoneyHomeBean {
    private String intro_id;
    private List<BannerBean> banner;
    /**
     * The goods list reference is stored as passed and is null when the data has none.
     */
    private List<GoodsBean> goods;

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

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    /**
     * Has the same fields as ClassicHomeBean.BannerBean but is a separate type, so the two can't
     * be passed for each other.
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

    public static class GoodsBean {
        private String id;
        private String name;
        private String cover;
        private String price;
        /**
         * store_count is a String, so a check such as whether any stock is left needs a parse
         * first; a blank or non-numeric value makes that parse throw.
         */
        private String store_count;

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

        public String getStore_count() {
            return store_count;
        }

        public void setStore_count(String store_count) {
            this.store_count = store_count;
        }
    }
}
