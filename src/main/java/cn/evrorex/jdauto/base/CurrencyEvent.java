package cn.evrorex.jdauto.base;

/**
 * 通用EventBus事件: what tells the sender apart, msg carries the data.
 */
public class CurrencyEvent<T> {
    private T msg;
    private int what;

    public CurrencyEvent(T msg, int what) {
        this.msg = msg;
        this.what = what;
    }

    public T getMsg() {
        return msg;
    }

    public int getWhat() {
        return what;
    }
}
