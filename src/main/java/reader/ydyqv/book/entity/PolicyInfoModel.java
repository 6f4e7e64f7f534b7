/*
 * Response wrapper for the policy query, holding code, msg and a PolicyInfoObjModel payload. A new
 * instance starts with an empty msg and an empty payload, not null.
 */
package reader.ydyqv.book.entity;

public final class PolicyInfoModel {

    private String msg = "";
    private PolicyInfoObjModel obj = new PolicyInfoObjModel();
    private int code;

    public final String getMsg() {
        return this.msg;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final PolicyInfoObjModel getObj() {
        return this.obj;
    }

    public final void setObj(PolicyInfoObjModel obj) {
        this.obj = obj;
    }

    public final int getCode() {
        return this.code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        // Includes the payload's own toString, which prints only its pageUrl.
        return "PolicyInfoModel(code=" + code + ", msg='" + msg + "', obj=" + obj + ')';
    }
}
