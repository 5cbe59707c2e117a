/*
 * Wraps a single InfoBean under info, so every read goes through getInfo() first, and that returns
 * null when the data had no info object.
 */
package cn.evrorex.jdauto.bean;

import java.util.List;

/**
 * Data of Goods/detail: the goods info.
 */
public class CommodityDetailsBean {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {
        private String id;
        private String name;
        private String position;
        /**
         * price and num are Strings, so they must be parsed before they can be added or
         * multiplied; a blank or non-numeric value makes the parse throw.
         */
        private String price;
        private String cover;
        private String content;
        private String num;
        /**
         * pics and tag are null, not empty, when the data has none; the setters keep the list
         * passed in without copying it.
         */
        private List<String> pics;
        private List<String> tag;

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

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public List<String> getPics() {
            return pics;
        }

        public void setPics(List<String> pics) {
            this.pics = pics;
        }

        public List<String> getTag() {
            return tag;
        }

        public void setTag(List<String> tag) {
            this.tag = tag;
        }
    }
}
