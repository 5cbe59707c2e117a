package cn.evrorex.jdauto.bean;

/**
 * One check item of the car condition; type is the check level, v the result.
 */
public class DetailsCarConditionBean {
    private String name;
    private int type;
    private String time;
    private int v;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getV() {
        return v;
    }

    public void setV(int v) {
        this.v = v;
    }
}
