/*
 * Holds one car's record: car_num, an int score and a list of StateBean entries, each a name
 * paired with an int v.
 */
package cn.evrorex.jdauto.bean;

import java.util.List;

/**
 * Condition of one car: score and the state of each checked part.
 */
public class HousekeeperBean {
    private String car_num;
    /**
     * score is an int, so a missing value reads as 0, the same as a real 0.
     */
    private int score;
    /**
     * state is null, not empty, when the data has none; the setter keeps the passed list without
     * copying it.
     */
    private List<StateBean> state;

    public String getCar_num() {
        return car_num;
    }

    public void setCar_num(String car_num) {
        this.car_num = car_num;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public List<StateBean> getState() {
        return state;
    }

    public void setState(List<StateBean> state) {
        this.state = state;
    }

    public static class StateBean {
        private String name;
        /**
         * v also defaults to 0 when missing.
         */
        private int v;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getV() {
            return v;
        }

        public void setV(int v) {
            this.v = v;
        }
    }
}
