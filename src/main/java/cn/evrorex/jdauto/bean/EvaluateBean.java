/*
 * Holds carno, a long t, an int oID and an int kind with plain accessors. Implementing
 * Serializable lets an instance travel as an Intent extra or Bundle value.
 */
package cn.evrorex.jdauto.bean;

import java.io.Serializable;

public class EvaluateBean implements Serializable{
    private String carno;
    private long t;
    private int oID;
    private int kind;

    public String getCarno() {
        return carno;
    }

    public void setCarno(String carno) {
        this.carno = carno;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public int getOID() {
        return oID;
    }

    public void setOID(int oID) {
        this.oID = oID;
    }

    public long getT() {
        return t;
    }

    public void setT(long t) {
        this.t = t;
    }
}
