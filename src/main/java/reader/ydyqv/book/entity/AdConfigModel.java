/*
 * Holds a config response: a status code to compare with the constants below, a message, a map of
 * string settings in obj, and two int flags, closeAd and vacation.
 */
package reader.ydyqv.book.entity;

import java.util.Map;

public class AdConfigModel {

    /**
     * Values for code, named success (200), user exists (1) and error (0).
     */
    public static final int SUCCESSCODE = 200;
    public static final int USEREXISTCODE = 1;
    public static final int ERRORCODE = 0;

    private int vacation;
    private int closeAd;
    private int code;
    private String msg;
    private Map<String,String> obj;

    public int getCloseAd() {
        return closeAd;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public int getVacation() {
        return vacation;
    }

    public void setCloseAd(int closeAd) {
        this.closeAd = closeAd;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }





}
