/*
 * Creates one shared SetInformationComponent and passes a description to
 * ComponentProcess.adjustComponent. It binds thirteen event entries, named roleVIP through
 * roleLevelChangeTime, to it through EventMethodProcess. initAutowired then hands the same
 * instance to AutowiredProcess.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.component.SetInformationComponent;
import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

/**
 * 游戏设置信息
 */
public class SetInformationComponentMediator {

    /**
     * Null until init runs; initAutowired passes whatever it holds at that moment.
     */
    private static SetInformationComponent component;

    public synchronized static void init() {
        if (component == null) {
            component = new SetInformationComponent();

            ComponentProcess.initComponent(component, 0);
            ComponentProcess.adjustComponent(component, "default", "游戏设置信息，http://203.0.113.10:8090/pages/viewpage.action?pageId=13846596");
            // Every entry has type String, and each event name repeats as its second field. The
            // parameter name matches too up to roleBalance. From roleParty on it is shortened, for
            // example party, partyId, auth and changeTime.
            EventMethodProcess.initEvent("roleVIP;roleVIP;String,;0;" + 0x00000003 + ";roleVIP,;`roleID;roleID;String,;0;" + 0x00000003 + ";roleID,;`roleName;roleName;String,;0;" + 0x00000003 + ";roleName,;`serverID;serverID;String,;0;" + 0x00000003 + ";serverID,;`roleLevel;roleLevel;String,;0;" + 0x00000003 + ";roleLevel,;`serverName;serverName;String,;0;" + 0x00000003 + ";serverName,;`roleBalance;roleBalance;String,;0;" + 0x00000003 + ";roleBalance,;`roleParty;roleParty;String,;0;" + 0x00000003 + ";party,;`rolePartyId;rolePartyId;String,;0;" + 0x00000003 + ";partyId,;`roleProfession;roleProfession;String,;0;" + 0x00000003 + ";profession,;`roleRealNameAuth;roleRealNameAuth;String,;0;" + 0x00000003 + ";auth,;`roleCreateTime;roleCreateTime;String,;0;" + 0x00000003 + ";createTime,;`roleLevelChangeTime;roleLevelChangeTime;String,;0;" + 0x00000003 + ";changeTime,;", component);
        }
    }

    public synchronized static void initAutowired() {
        AutowiredProcess.initAutowired("", component, "");
    }

}
