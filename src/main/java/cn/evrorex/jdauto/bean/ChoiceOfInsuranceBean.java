/*
 * Holds one insurance kind as read by fastjson, with the price and opt choice lists made of nested
 * PriceBean pairs. Fastjson fills fields through their setters, but for opt the JSONField
 * annotations send it to setOptList and keep it away from setOpt. setOpt is left for code that
 * builds a kind itself, and both setters write the same field.
 */
package cn.evrorex.jdauto.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * An insurance kind; price and opt are its choices, type the chosen "t,v".
 */
public class ChoiceOfInsuranceBean {
    private String code;
    private String name;
    private String grp;
    private String CDW;
    private List<PriceBean> price;
    private List<PriceBean> opt;
    private List<String> pre;
    private List<String> post;
    private List<String> exclude;
    /**
     * These three flags read false when the data leaves them out, so a missing flag can't be told
     * apart from an explicit false.
     */
    private boolean regardless;
    private boolean selected;
    private boolean franchise;
    private String type;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGrp() {
        return grp;
    }

    public void setGrp(String grp) {
        this.grp = grp;
    }

    public String getCDW() {
        return CDW;
    }

    public void setCDW(String CDW) {
        this.CDW = CDW;
    }

    public List<PriceBean> getPrice() {
        return price;
    }

    public void setPrice(List<PriceBean> price) {
        this.price = price;
    }

    public List<PriceBean> getOpt() {
        return opt;
    }

    /**
     * Takes any list, as kinds built by hand get an empty list; fastjson fills opt through setOptList.
     */
    @SuppressWarnings("unchecked")
    @JSONField(deserialize = false)
    public void setOpt(List opt) {
        // Stores the raw list as is, so the caller must pass only PriceBean elements or an empty
        // list; any other element fails with a ClassCastException once it is read through getOpt.
        this.opt = opt;
    }

    @JSONField(name = "opt")
    public void setOptList(List<PriceBean> opt) {
        // Writes the same opt field as setOpt, so whichever setter runs last decides the list.
        this.opt = opt;
    }

    public List<String> getPre() {
        return pre;
    }

    public void setPre(List<String> pre) {
        this.pre = pre;
    }

    public List<String> getPost() {
        return post;
    }

    public void setPost(List<String> post) {
        this.post = post;
    }

    public List<String> getExclude() {
        return exclude;
    }

    public void setExclude(List<String> exclude) {
        this.exclude = exclude;
    }

    public boolean isRegardless() {
        return regardless;
    }

    public void setRegardless(boolean regardless) {
        this.regardless = regardless;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isFranchise() {
        return franchise;
    }

    public void setFranchise(boolean franchise) {
        this.franchise = franchise;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * One choice: t as given and v as a whole number, which reads 0 when the data leaves it out.
     */
    public static class PriceBean {
        private String t;
        private int v;

        public String getT() {
            return t;
        }

        public void setT(String t) {
            this.t = t;
        }

        public int getV() {
            return v;
        }

        public void setV(int v) {
            this.v = v;
        }
    }
}
