package sdk.proxy.component;

import com.dratetor.proxy.utils.TimeUtil;
import com.dratetor.router.component.ServiceComponent;

import sdk.proxy.protocol.TimeToolProtocol;

/**
 * 时间工具组件
 */
public class TimeToolComponent extends ServiceComponent implements TimeToolProtocol {

    @Override
    public String getTime(String strTime) {
        return TimeUtil.getTime(strTime);
    }
}
