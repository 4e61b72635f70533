package sdk.protocol.model;

import com.dratetor.router.model.ChannelInfo;

/**
 * 渠道账号信息：组件框架的 ChannelInfo，另带时间、类型与广告码
 */
public class AccountInfo extends ChannelInfo {

    private String time = "";
    private int type;
    private String adCode = "";

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    @Override
    public String toString() {
        return "AccountInfo{" + super.toString() + ", time='" + time + "', type=" + type + ", adCode='" + adCode + "'}";
    }
}
