/*
 * String keys that name the fields of a role's data: server, role, balance, party, VIP level and
 * timestamps. Each value is its constant's name in lower camel case, for example RoleLevel is
 * roleLevel. They are compile-time constants, so they can be used as switch case labels.
 */
package com.tw.FenreVex.bean;

public class RoleKeyCode {

	public final static String ServerId = "serverId";
	public final static String ServerName = "serverName";
	public final static String RoleId = "roleId";
	public final static String RoleName = "roleName";
	public final static String RoleLevel = "roleLevel";
	public final static String Balance = "balance";
	// PartyId代表帮派id。要求：若没帮派，这个字段传“-1”
	public final static String PartyId = "partyId";
	// PartyName代表帮派名称。要求：若没帮派，这个字段传“null”
	public final static String PartyName = "partyName";
	// VipLevel代表Vip等级。要求：若没有达到vip级别，这个字段传“-1”
	public final static String VipLevel = "vipLevel";
	// RoleCreateTime代表角色创建时间
	public final static String RoleCreateTime = "roleCreateTime";
	// RoleLevelTime代表角色升级时间
	public final static String RoleLevelTime = "roleLevelTime";

}
