/*
 * Stores values passed in by the game on the RoleInfo obtained from ProxyPool, one field per
 * method. Each call fetches RoleInfo through roleInfo() and sets a single field on it. Every value
 * is a String, including level, balance and times.
 */
package com.dratetor.router.component;

public class SetInformationComponent extends ExtendServiceComponent {

    public void roleVIP(String vip) {
        roleInfo().setVip(vip);
    }

    public void roleID(String roleId) {
        roleInfo().setId(roleId);
    }


    public void roleName(String roleName) {
        roleInfo().setName(roleName);
    }


    public void serverID(String serverId) {
        roleInfo().setServerId(serverId);
    }


    public void roleLevel(String roleLevel) {
        roleInfo().setLevel(roleLevel);
    }


    public void serverName(String serverName) {
        roleInfo().setServerName(serverName);
    }

    public void roleBalance(String roleBalance) {
        roleInfo().setBalance(roleBalance);
    }

    public void roleParty(String roleParty) {
        roleInfo().setParty(roleParty);
    }

    public void rolePartyId(String partyId) {
        roleInfo().setPartyId(partyId);
    }

    public void roleProfession(String roleProfession) {
        roleInfo().setProfession(roleProfession);
    }

    public void roleRealNameAuth(String auth) {
        // The real-name authentication value is stored in the RzType field.
        roleInfo().setRzType(auth);
    }

    public void roleCreateTime(String roleCreateTime) {
        roleInfo().setCreateTime(roleCreateTime);
    }

    public void roleLevelChangeTime(String roleLevelUpTime) {
        roleInfo().setLevelChangeTime(roleLevelUpTime);
    }

}
