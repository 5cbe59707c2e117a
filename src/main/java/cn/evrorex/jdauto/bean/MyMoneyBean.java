package cn.evrorex.jdauto.bean;

/**
 * A balance record; t is its time, also the paging cursor.
 */
public class MyMoneyBean {
    private long t;
    private int value;

    public long getT() {
        return t;
    }

    public void setT(long t) {
        this.t = t;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
