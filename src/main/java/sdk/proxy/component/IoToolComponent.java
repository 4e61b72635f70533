package sdk.proxy.component;

import com.dratetor.proxy.utils.StringUtil;
import com.dratetor.router.component.ServiceComponent;

import java.io.Closeable;
import java.io.InputStream;

import sdk.proxy.protocol.IoToolProtocol;

/**
 * IO 工具组件
 */
public class IoToolComponent extends ServiceComponent implements IoToolProtocol {

    @Override
    public String inputStreamToString(InputStream mStream) {
        return StringUtil.convertStreamToString(mStream);
    }

    @Override
    public void closeSilent(Closeable io) {
        try {
            if (io != null) {
                io.close();
            }
        } catch (Exception ignored) {
        }
    }
}
