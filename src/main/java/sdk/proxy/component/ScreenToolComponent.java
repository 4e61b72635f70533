package sdk.proxy.component;

import android.content.res.Configuration;

import com.dratetor.proxy.utils.ScreenUtil;
import com.dratetor.router.component.ServiceComponent;

import sdk.proxy.protocol.ScreenToolProtocol;

/**
 * 屏幕信息工具组件
 */
public class ScreenToolComponent extends ServiceComponent implements ScreenToolProtocol {

    /**
     * @return true 横屏
     */
    @Override
    public boolean screenOrientation() {
        return getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public String getHeight() {
        return String.valueOf(getContext().getResources().getDisplayMetrics().heightPixels);
    }

    @Override
    public String getScreen() {
        return ScreenUtil.getScreen(getContext());
    }

    @Override
    public String getWidth() {
        return String.valueOf(getContext().getResources().getDisplayMetrics().widthPixels);
    }
}
