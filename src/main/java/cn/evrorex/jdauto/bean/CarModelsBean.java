/*
 * Holds one brand record as four strings, each with a plain getter and setter, so a JavaBean-style
 * mapper binds it by property name and nothing here checks or computes any value.
 */
package cn.evrorex.jdauto.bean;

/**
 * A car brand of the car data service, grouped by its initial letter.
 */
public class CarModelsBean {
    private String id;
    private String name;
    private String logo;
    /**
     * Kept as a String, not a char, so it may be null, empty or longer than one character;
     * grouping code must handle those cases.
     */
    private String letter;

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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }
}
