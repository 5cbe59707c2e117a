/*
 * Holds one car record as plain fields with a getter and setter each and no logic. It carries the
 * same B, S, N, Y, no, VIN and bsyID fields as LoginBean.CarsBean, plus pic and the isType flag in
 * place of update and visit.
 */
package cn.evrorex.jdauto.bean;

public class CarBean {

    private String no;
    private String B;
    private String S;
    private String N;
    private String VIN;
    private String Y;
    private String pic;
    private int bsyID;
    private boolean isType;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    /**
     * The boolean property is exposed as isType and setType, so the field and accessor names
     * differ.
     */
    public boolean isType() {
        return isType;
    }

    public void setType(boolean type) {
        isType = type;
    }

    public String getB() {
        return B;
    }

    public void setB(String B) {
        this.B = B;
    }

    public String getN() {
        return N;
    }

    public void setN(String N) {
        this.N = N;
    }

    public String getS() {
        return S;
    }

    public void setS(String S) {
        this.S = S;
    }

    public String getVIN() {
        return VIN;
    }

    public void setVIN(String VIN) {
        this.VIN = VIN;
    }

    public String getY() {
        return Y;
    }

    public void setY(String Y) {
        this.Y = Y;
    }

    public int getBsyID() {
        return bsyID;
    }

    public void setBsyID(int bsyID) {
        this.bsyID = bsyID;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }
}
