package bjm.traceroute;

/**
 * 路由跟踪中的一跳：地址与耗时
 */
public class TraceInfo {

    private String ip;
    private String time;

    public TraceInfo(String ip, String time) {
        this.ip = ip;
        this.time = time;
    }

    public String getIp() {
        return ip;
    }

    public String getTime() {
        return time;
    }
}
