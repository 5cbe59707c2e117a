package cn.evrorex.jdauto.bean;

/**
 * Queue state of one of the user's cars at the wash.
 */
public class CarAppointmentSituationBean {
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
