/*
 * Holds one city record, its proID and cityName, as two plain strings with a getter and setter for
 * each.
 */
package cn.evrorex.jdauto.bean;

/**
 * A city of the car data service.
 */
public class CityListBean {
    private String proID;
    private String cityName;

    public String getProID() {
        return proID;
    }

    public void setProID(String proID) {
        this.proID = proID;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
