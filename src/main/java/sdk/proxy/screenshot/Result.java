/*
 * Holds the outcome of a screenshot attempt in public mutable fields. Each of the three
 * constructors sets success plus one group of the other fields.
 */
package sdk.proxy.screenshot;

public class Result {
    public boolean success;
    /**
     * msg and imagePath start as empty strings rather than null, so readers and toString see ""
     * when a constructor leaves them unset.
     */
    public String msg = "";
    public boolean needCallback = false;
    public String imagePath = "";
    public boolean hasCallback = false;

    /**
     * Only success and the passed fields are set, and the rest keep their defaults; for example,
     * new Result(true, "/a.png") leaves msg empty and both flags false.
     */
    public Result(boolean success, String imagePath) {
        this.success = success;
        this.imagePath = imagePath;
    }

    public Result(boolean success, String msg, boolean needCallback) {
        this.success = success;
        this.msg = msg;
        this.needCallback = needCallback;
    }

    public Result(boolean success, boolean hasCallback) {
        this.success = success;
        this.hasCallback = hasCallback;
    }

    @Override
    public String toString() {
        return "Result{" +
                "success=" + success +
                ", msg='" + msg + '\'' +
                ", needCallback=" + needCallback +
                ", imagePath='" + imagePath + '\'' +
                ", hasCallback=" + hasCallback +
                '}';
    }
}
