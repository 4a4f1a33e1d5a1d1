/* Stand-in for the ixbevan login-and-pay SDK's player data, which no registry serves. */
package com.ixbevan.pay.login;

public class IXUserGameData {
    private String roleId;
    private String roleName;
    private String roleLevel;
    private long roleCreateTime;
    private long roleLevelUpTime;
    private String balance;
    private String vipLevel;
    private String zoneId;
    private String zoneName;
    private String partyName;

    public void setUserRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setUserRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setUserRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setUserRoleCreateTime(long roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    public void setUserRoleLevelUpTime(long roleLevelUpTime) {
        this.roleLevelUpTime = roleLevelUpTime;
    }

    public void setUserBalance(String balance) {
        this.balance = balance;
    }

    public void setUserVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setUserZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public void setUserZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public void setUserPartyName(String partyName) {
        this.partyName = partyName;
    }

    @Override
    public String toString() {
        return "IXUserGameData [roleId=" + roleId + ", roleName=" + roleName + ", roleLevel=" + roleLevel
                + ", roleCreateTime=" + roleCreateTime + ", roleLevelUpTime=" + roleLevelUpTime
                + ", balance=" + balance + ", vipLevel=" + vipLevel + ", zoneId=" + zoneId
                + ", zoneName=" + zoneName + ", partyName=" + partyName + "]";
    }
}
