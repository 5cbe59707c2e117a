/*
 * Pairs a carno string with a tBook string, whose accessors capitalise it as getTBook and
 * setTBook.
 */
package cn.evrorex.jdauto.bean;

public class CarLineBean {
    private String carno;
    private String tBook;

    public String getCarno() {
        return carno;
    }

    public void setCarno(String carno) {
        this.carno = carno;
    }

    public String getTBook() {
        return tBook;
    }

    public void setTBook(String tBook) {
        this.tBook = tBook;
    }
}
