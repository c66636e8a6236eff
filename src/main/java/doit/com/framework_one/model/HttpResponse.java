package doit.com.framework_one.model;

import java.util.List;

/**
 * The back end's envelope {"status": int, "msg": string, "result": [...]}, filled by hand by
 * HttpResponseConverter and OkhttpRepository. A result object is handed on as a one-element list.
 */
public class HttpResponse<T> {
    /** Not success (0) until a reader sets it: a reply that sets none, such as a failed download, is a failure. */
    private int status = 999;
    private String msg;
    private List<T> result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<T> getResult() {
        return result;
    }

    public void setResult(List<T> result) {
        this.result = result;
    }
}
