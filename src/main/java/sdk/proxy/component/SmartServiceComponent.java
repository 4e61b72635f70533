/*
 * Opens FTIntelligentService from the current activity, passing a URL and a theme color read from
 * params by the key pairs ssurl/customer_service_url and themeColor/customer_theme_color.
 */
package sdk.proxy.component;

import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.utils.Params;

import org.zaltador.ftintelligentservicelibrary.FTIntelligentService;

public class SmartServiceComponent extends ServiceComponent {
    public void startSmartService(Params params){
        FTIntelligentService.openIntelligentService(getActivity(),
                params.getString("ssurl","customer_service_url")
                ,params.getString("themeColor","customer_theme_color"));
    }
}
