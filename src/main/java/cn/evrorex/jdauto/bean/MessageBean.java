/*
 * Carries one message's fields as plain Strings with matching getters and setters. Every field,
 * read and over_time included, stays raw text with no parsing, so callers convert values
 * themselves and get null for any field never set.
 */
package cn.evrorex.jdauto.bean;

/**
 * A news message; over_time is in seconds.
 */
public class MessageBean {
    private String id;
    private String title;
    private String time;
    private String pic;
    private String read;
    private String over_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getRead() {
        return read;
    }

    public void setRead(String read) {
        this.read = read;
    }

    public String getOver_time() {
        return over_time;
    }

    public void setOver_time(String over_time) {
        this.over_time = over_time;
    }
}
