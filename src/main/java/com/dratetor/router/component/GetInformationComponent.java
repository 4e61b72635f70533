/*
 * Exposes device, app, project and account facts through getters that return Strings. Each getter
 * reads its answer live from ProjectInfo, the app, disk and screen tools, the channel component,
 * or optional components in ComponentPool. Optional features are probed by requesting a protocol
 * from ComponentPool and treating NotFoundComponentException as absent, so those getters return a
 * fallback value instead of failing. Booleans and numbers are converted to text before they are
 * returned.
 */
package com.dratetor.router.component;

import com.dratetor.router.core.Util;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.launcher.Proxyer;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.protocol.function.CollectionProtocol;
import com.dratetor.router.protocol.function.HwyProtocol;
import com.dratetor.router.protocol.function.ShareProtocol;
import com.dratetor.router.utils.NotFoundComponentException;

public class GetInformationComponent extends ExtendServiceComponent {

    private final String TAG = GetInformationComponent.class.getSimpleName();

    private EventManageComponent eventManageComponent;

    public String channelCode() {
        return projectInfo().getChannel();
    }


    public String channelVersion() {
        return projectInfo().getSdkVersion();
    }

    public String projectId() {
        return projectInfo().getAppId();
    }


    public String adCode() {
        return Util.getChannelComponent().adCode();
    }


    public String systemVersion() {
        return appTool().getSystemVersion();
    }


    public String versionName() {
        return appTool().getAppVersionName();
    }


    public String versionCode() {
        return appTool().getAppVersionCode();
    }

    public String deviceModel() {
        return appTool().getModel();
    }


    public String deviceMac() {
        // Returns empty when no channel component exists. Otherwise it prefers the MAC from the
        // CollectionProtocol component and falls back to the channel component's own value when
        // that component is not registered.
        if (Util.getChannelComponent() == null) {
            return "";
        }
        try{
            return ComponentPool.getInstance().getComponent(CollectionProtocol.class).getMac();
        }catch (NotFoundComponentException e){
            return Util.getChannelComponent().getMac();
        }
    }


    public String deviceId() {
        return Proxyer.getInstance().getImei();
    }


    public String buglyId() {
        return projectInfo().getBuglyId();
    }


    public String firstReportTime() {
        return projectInfo().getFirstReportTime();
    }


    public String isEmulator() {
        // String concatenation turns the boolean into "true" or "false".
        return appTool().isEmulator()+"";
    }


    public String sdTotalSize() {
        // Divides the disk tool's figure by 1024 as a float, so a value of 2048 becomes "2.0". The
        // true flag is passed straight through to the disk tool.
        return String.valueOf(diskTool().totalSpace(true) / 1024f);
    }


    public String sdAvailableSize() {
        return String.valueOf(diskTool().availableSpace(true) / 1024f);
    }


    public String productCode() {
        // Joins the app title and extra sign with no separator, so "Game" and "X1" give "GameX1".
        // A null part appears as the text null.
        return String.format("%s%s", projectInfo().getAppTitle(), projectInfo().getExtraSign());
    }


    public String deviceLanguage() {
        return appTool().getSystemLanguageWithArea();
    }


    public String omCode() {
        return Proxyer.getInstance().getOmCode();
    }


    public String carrier() {
        return appTool().getSimOperator();
    }


    public String carrierName() {
        return appTool().getSimOperatorName();
    }


    public String gaid() {
        try{
            CollectionProtocol protocol = ComponentPool.getInstance().getComponent(CollectionProtocol.class);
            // gaid is called twice, once for the log and once for the return value, so the logged
            // value and the returned value come from separate calls.
            Debugger.info(TAG,"gaid : %s",protocol.gaid());
            return protocol.gaid();
        }catch (NotFoundComponentException e){
            return "";
        }
    }


    public String proxyType() {
        // Returns "proxy" only when the enter type equals the old-proxy value of the project's
        // proxy type; any other enter type gives "yc".
        return (projectInfo().getEnterType() != projectInfo().getProxyType().oldProxy()) ? "yc" : "proxy";
    }


    public String isSelfUpdate() {
        try{
            // This is a presence check only. The component is fetched and discarded, and the
            // answer says whether a HwyProtocol component is registered.
            ComponentPool.getInstance().getComponent(HwyProtocol.class);
            return "true";
        }catch (NotFoundComponentException e){
            return "false";
        }
    }


    public String isHaveShare() {
        try{
            // Same presence check for sharing, reported as "1" or "0" rather than "true" or
            // "false".
            ComponentPool.getInstance().getComponent(ShareProtocol.class);
            return "1";
        }catch (NotFoundComponentException e){
            return "0";
        }
    }


    public String uid() {
        return Util.getChannelComponent().getAccountInfo().getUid();
    }


    public String resolution() {
        return screenTool().getScreen();
    }


    public String sdkRegion() {
        return projectInfo().getArea();
    }


    public String loginType() {
        return eventManageComponent.getLoginType();
    }

    public String bugFlyID() {
        return projectInfo().getBugFlyId();
    }


}
