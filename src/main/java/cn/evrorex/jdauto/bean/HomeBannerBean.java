package cn.evrorex.jdauto.bean;

/**
 * A banner or grid entry of the home page; type picks the screen it opens.
 */
public class HomeBannerBean {
    private String id;
    // Empty for the placeholder entries that pad the grid, which do not react to taps
    private String pic = "";
    private String type;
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
