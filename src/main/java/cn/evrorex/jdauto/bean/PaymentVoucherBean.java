package cn.evrorex.jdauto.bean;

/**
 * A payment voucher; value in cents, t1 its time and t the time it was used (0 if unused).
 */
public class PaymentVoucherBean {
    private int value;
    private long t1;
    private long t;
    private String code;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public long getT1() {
        return t1;
    }

    public void setT1(long t1) {
        this.t1 = t1;
    }

    public long getT() {
        return t;
    }

    public void setT(long t) {
        this.t = t;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
