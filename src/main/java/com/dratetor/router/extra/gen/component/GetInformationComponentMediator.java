package com.dratetor.router.extra.gen.component;

import com.dratetor.router.component.GetInformationComponent;
import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

/**
 * 获取信息
 */
public class GetInformationComponentMediator {

    private static GetInformationComponent component;

    public synchronized static void init() {
        if (component == null) {
            component = new GetInformationComponent();

            ComponentProcess.initComponent(component, 0);
            ComponentProcess.adjustComponent(component, "default", "获取信息");
            EventMethodProcess.initEvent("ChannelCode;channelCode;;0;3;;渠道号`ChannelVersion;channelVersion;;0;3;;渠道版本`ProjectId;projectId;;0;3;;项目id`AdCode;adCode;;0;3;;广告码`SystemVersion;systemVersion;;0;3;;系统版本`VersionName;versionName;;0;3;;应用版本名`VersionCode;versionCode;;0;3;;应用版本号`DeviceModel;deviceModel;;0;3;;设备型号`DeviceMac;deviceMac;;0;3;;设备mac`DeviceID;deviceId;;0;3;;设备id`BuglyId;buglyId;;0;3;;bugly id`FirstReportTime;firstReportTime;;0;3;;首次上报时间`IsEmulator;isEmulator;;0;3;;是否模拟器`SDTotalSize;sdTotalSize;;0;3;;SD卡总空间`SDAvailableSize;sdAvailableSize;;0;3;;SD卡可用空间`ProductCode;productCode;;0;3;;产品码`DeviceLanguage;deviceLanguage;;0;3;;设备语言`OmCode;omCode;;0;3;;om码`Carrier;carrier;;0;3;;运营商`CarrierName;carrierName;;0;3;;运营商名称`Gaid;gaid;;0;3;;gaid`ProxyType;proxyType;;0;3;;代理类型`IsSelfUpdate;isSelfUpdate;;0;3;;是否自更新`IsHaveShare;isHaveShare;;0;3;;是否有分享`SDKUid;uid;;0;3;;用户id`Resolution;resolution;;0;3;;分辨率`SdkRegion;sdkRegion;;0;3;;sdk地区`LoginType;loginType;;0;3;;登录类型`BugFlyID;bugFlyID;;0;3;;bugfly id", component);
        }
    }

    public synchronized static void initAutowired() {
        AutowiredProcess.initAutowired("eventManageComponent;", component, "com.dratetor.router.component.EventManageComponent;");
    }

}
