package sdk.protocol;

import android.app.Application;
import android.content.res.Resources;

/**
 * 渠道插件提供的 Application 资源
 */
public interface IApplicationProtocol {

    Resources getResources(Application application);

    Resources.Theme getTheme(Application application);

    Object getSystemService(Application application, String name);
}
