/*
 * Holds one maintenance entry as plain mutable state: three scalar fields plus a list of nested
 * LstBean rows, each read and written only through its own getter and setter, with no checks or
 * conversion.
 */
package cn.evrorex.jdauto.bean;

import java.util.List;

/**
 * A maintenance item (I) with quantity Q and unit U; count is the chosen entry of lst.
 */
public class MaintainBean {
    private String I;
    private String U;
    private int Q;
    /**
     * An int, so it reads 0 until setCount is called; nothing in this class ties it to the size of
     * lst.
     */
    private int count;
    /**
     * Stored and returned as the same List reference, so changes made through getLst show in this
     * bean; it stays null until setLst is called.
     */
    private List<LstBean> lst;

    public String getI() {
        return I;
    }

    public void setI(String I) {
        this.I = I;
    }

    public String getU() {
        return U;
    }

    public void setU(String U) {
        this.U = U;
    }

    public int getQ() {
        return Q;
    }

    public void setQ(int Q) {
        this.Q = Q;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<LstBean> getLst() {
        return lst;
    }

    public void setLst(List<LstBean> lst) {
        this.lst = lst;
    }

    public static class LstBean {
        private int ID;
        private String mID;
        private String N;
        private int P;
        private int C;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getmID() {
            return mID;
        }

        public void setmID(String mID) {
            this.mID = mID;
        }

        public String getN() {
            return N;
        }

        public void setN(String N) {
            this.N = N;
        }

        public int getP() {
            return P;
        }

        public void setP(int P) {
            this.P = P;
        }

        public int getC() {
            return C;
        }

        public void setC(int C) {
            this.C = C;
        }
    }
}
