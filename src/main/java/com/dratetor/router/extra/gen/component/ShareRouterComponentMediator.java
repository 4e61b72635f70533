/*
 * Creates one shared ShareRouterComponent under the name android_bjmshare and binds eight share
 * and language event entries to it. In initAutowired it names nine protocol fields for
 * AutowiredProcess, each backed by ServiceComponent with a share key.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

import sdk.proxy.component.ShareRouterComponent;

/**
 * 分享组件
 */
public class ShareRouterComponentMediator {

    private static ShareRouterComponent component;

    public synchronized static void init() {
        if (component == null) {
            component = new ShareRouterComponent();

            ComponentProcess.initComponent(component, 0, "android_bjmshare");
            ComponentProcess.adjustComponent(component, "default", "share-router");
            // setLanguage and event_setLanguage both list setLanguage, and doShare and
            // doKakaoShare both list u3dDoShare. The two before_ entries take a String named
            // eventData, and the six entries from event_share on use flag 0x00000001.
            EventMethodProcess.initEvent("setLanguage;setLanguage;Params;0;" + 0x00000003 + ";params;设置语言`event_setLanguage;setLanguage;Params;0;" + 0x00000003 + ";params;设置语言`event_share;coco2dShare;Params;0;" + 0x00000001 + ";params;cocos2d|分享事件`before_doShare;u3dBeforeDoShare;String;0;" + 0x00000001 + ";eventData;拦截分享事件特殊处理`doShare;u3dDoShare;Params;0;" + 0x00000001 + ";params;分享事件`doKakaoShare;u3dDoShare;Params;0;" + 0x00000001 + ";params;分享事件`before_doSystemShare;u3dBeforeDoSystemShare;String;0;" + 0x00000001 + ";eventData;拦截系统分享事件特殊处理`doSystemShare;u3dDoSystemShare;Params;0;" + 0x00000001 + ";params;系统分享事件", component);
        }
    }

    public synchronized static void initAutowired() {
        // Each field name appears twice in the first list. The third list pairs ServiceComponent
        // with a key in the same order, for example wxShareProtocol with share_weixin and
        // wbShareProtocol with share_sina. Both lists therefore hold nine pairs in matching order.
        AutowiredProcess.initAutowired("wxShareProtocol;wxShareProtocol;qqShareProtocol;qqShareProtocol;wbShareProtocol;wbShareProtocol;hwyShareProtocol;hwyShareProtocol;facebookProtocol;facebookProtocol;twitterProtocol;twitterProtocol;whatsAppProtocol;whatsAppProtocol;lineShareProtocol;lineShareProtocol;kakaoShareProtocol;kakaoShareProtocol;", component, "com.dratetor.router.component.ServiceComponent;share_weixin;com.dratetor.router.component.ServiceComponent;share_qq;com.dratetor.router.component.ServiceComponent;share_sina;com.dratetor.router.component.ServiceComponent;share_hwy;com.dratetor.router.component.ServiceComponent;share_facebook;com.dratetor.router.component.ServiceComponent;share_twitter;com.dratetor.router.component.ServiceComponent;share_whatsapp;com.dratetor.router.component.ServiceComponent;share_line;com.dratetor.router.component.ServiceComponent;share_kakao;");
    }

}
