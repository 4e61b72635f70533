package sdk.proxy.component;

import android.app.Dialog;
import android.view.WindowManager;
import android.widget.ImageView;

import com.dratetor.proxy.utils.ReflectUtil;
import com.dratetor.router.component.ChannelServiceComponent;
import com.dratetor.router.component.ExtendServiceComponent;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.protocol.function.SplashProtocol;

/**
 * 开屏组件: 以开屏样式的全屏弹框显示渠道的开屏图, 游戏关闭开屏时关闭
 */
public class SplashComponent extends ExtendServiceComponent implements SplashProtocol {

    private Dialog splashDialog;

    public void cocos2dShowSplash() {
        showSplash(1f);
    }

    public void cocos2dCloseSplash() {
        dissmissSplash();
    }

    public void u3dShowSplash() {
        showSplash(1f);
        gameProxyTool().callUnity(gameProxyTool().createEventWithSuccess("doSplash", "").toString());
    }

    public void u3dCloseSplash() {
        dissmissSplash();
    }

    @Override
    public void showSplash(float alpha) {
        dissmissSplash();
        ImageView imageView = new ImageView(getActivity());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        //渠道的开屏图, 横竖屏各一组
        ChannelServiceComponent channel = ComponentPool.getInstance().getChannelComponent();
        if (channel != null) {
            String[] images = screenTool().screenOrientation() ? channel.landscapeSplash() : channel.portraitSplash();
            if (images.length > 0) {
                imageView.setImageResource(reflectTool().getDrawableId(images[0]));
            }
        }
        splashDialog = new Dialog(getActivity(), ReflectUtil.getStyleId(getActivity(), "roundtable_splashDialog"));
        splashDialog.setCancelable(false);
        splashDialog.setContentView(imageView);
        WindowManager.LayoutParams lp = splashDialog.getWindow().getAttributes();
        lp.alpha = alpha;
        splashDialog.getWindow().setAttributes(lp);
        splashDialog.show();
        Debugger.i("splash show");
    }

    @Override
    public void dissmissSplash() {
        if (splashDialog != null) {
            splashDialog.dismiss();
            splashDialog = null;
        }
    }
}
