/*
 * Holds one series list row as three plain Strings with direct accessors; because type is a
 * String, a header check must be a string comparison such as "1".equals(getType()), which also
 * copes with a null type.
 */
package cn.evrorex.jdauto.bean;

/**
 * A series row; type "1" marks a brand header row.
 */
public class SeriesBean {
    private String type;
    private String xlid;
    private String xlname;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getXlid() {
        return xlid;
    }

    public void setXlid(String xlid) {
        this.xlid = xlid;
    }

    public String getXlname() {
        return xlname;
    }

    public void setXlname(String xlname) {
        this.xlname = xlname;
    }
}
