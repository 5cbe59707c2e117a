/*
 * Nests the parts of a login result: a top-level vip int, an AccountBean with a balance and two
 * sub-objects, and a list of CarsBean entries. Every class is a plain holder with accessors and no
 * logic. The nested classes are static, so each can be built without an enclosing instance.
 */
package cn.evrorex.jdauto.bean;

import java.util.List;

public class LoginBean {
    /**
     * This int is separate from the VIP object inside AccountBean; setting one does not touch the
     * other.
     */
    private int vip;
    private List<CarsBean> cars;

    public AccountBean getAccount() {
        return account;
    }

    public void setAccount(AccountBean account) {
        this.account = account;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    /**
     * Returns the stored list itself, not a copy, so edits through it show in this bean. It is
     * null until setCars is called.
     */
    public List<CarsBean> getCars() {
        return cars;
    }

    public void setCars(List<CarsBean> cars) {
        this.cars = cars;
    }

    /**
     * Declared after its accessors, which Java field order does not affect. It stays null until
     * setAccount is called.
     */
    private AccountBean account;


    public static class AccountBean {
        /**
         * uID and balance are ints that default to 0. VIP and PTs default to null, so callers must
         * check them before reading their fields.
         */
        private int uID;
        private int balance;
        private VIPBean VIP;
        private PTsBean PTs;


        public int getUID() {
            return uID;
        }

        public void setUID(int uID) {
            this.uID = uID;
        }

        public VIPBean getVIP() {
            return VIP;
        }

        public void setVIP(VIPBean VIP) {
            this.VIP = VIP;
        }

        public PTsBean getPTs() {
            return PTs;
        }

        public void setPTs(PTsBean PTs) {
            this.PTs = PTs;
        }

        public int getBalance() {
            return balance;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }



        /**
         * total, old and deadline are stored independently; nothing here computes one from the
         * others.
         */
        public static class PTsBean {
            private int total;
            private int old;
            /**
             * deadline is a long stored as given, with no unit applied here.
             */
            private long deadline;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public int getOld() {
                return old;
            }

            public void setOld(int old) {
                this.old = old;
            }

            public long getDeadline() {
                return deadline;
            }

            public void setDeadline(long deadline) {
                this.deadline = deadline;
            }
        }

        public static class VIPBean {
            /**
             * t0 and t1 are two longs with no ordering enforced, so t1 may be smaller than t0.
             */
            private long t0;
            private long t1;

            public long getT0() {
                return t0;
            }

            public void setT0(long t0) {
                this.t0 = t0;
            }

            public long getT1() {
                return t1;
            }

            public void setT1(long t1) {
                this.t1 = t1;
            }
        }
    }

    /**
     * Mirrors CarBean's B, S, N, Y, no, VIN and bsyID fields, but adds the longs update and visit
     * in place of pic and isType.
     */
    public static class CarsBean {
        private int bsyID;
        private String B;
        private String S;
        private String N;
        private String Y;
        private String no;
        private String VIN;
        private long update;
        private long visit;

        public int getBsyID() {
            return bsyID;
        }

        public void setBsyID(int bsyID) {
            this.bsyID = bsyID;
        }

        public String getB() {
            return B;
        }

        public void setB(String B) {
            this.B = B;
        }

        public String getS() {
            return S;
        }

        public void setS(String S) {
            this.S = S;
        }

        public String getN() {
            return N;
        }

        public void setN(String N) {
            this.N = N;
        }

        public String getY() {
            return Y;
        }

        public void setY(String Y) {
            this.Y = Y;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getVIN() {
            return VIN;
        }

        public void setVIN(String VIN) {
            this.VIN = VIN;
        }

        public long getUpdate() {
            return update;
        }

        public void setUpdate(long update) {
            this.update = update;
        }

        public long getVisit() {
            return visit;
        }

        public void setVisit(long visit) {
            this.visit = visit;
        }
    }

}
