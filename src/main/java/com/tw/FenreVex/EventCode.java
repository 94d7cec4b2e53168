/*
 * Integer event codes, 0x1 through 0xd, one for each SDK operation from init and login through
 * pay, destroy, version check, update and logout. The check-version value 0xb is reachable under
 * two constant names.
 */
package com.tw.FenreVex;

public class EventCode {
	/**
	 * Plain ints rather than an enum, so callers compare them with == or switch. A new code needs
	 * a value not yet taken.
	 */
	public final static int INIT_EVENT_CODE               = 0x1;
	public final static int LOGIN_EVENT_CODE              = 0x2;
	public final static int PAY_EVENT_CODE				  = 0x3;
	public final static int DESTORY_SDK_EVENT_CODE		  = 0x4;
	public final static int SEND_USERMSG_EVENT_CODE       = 0x5;
	public final static int OPEN_USERCENTER_EVENT_CODE    = 0x6;
	public final static int OPEN_BBS_EVENT_CODE           = 0x7;
	public final static int OPEN_FLOAT_EVENT_CODE         = 0x8;
	public final static int PAUSE_EVENT_CODE              = 0x9;
	public final static int REDEEMGIFTPACK                = 0xa;
	public final static int CHECKCERSION_EVENT_CODE       = 0xb;
	/**
	 * 与CHECKCERSION_EVENT_CODE取值相同
	 */
	public final static int CHECKVERSION_EVENT_CODE       = 0xb;
	public final static int UPDATEAPP_EVENT_CODE       = 0xc;
	public final static int LOGOUT_ACCOUNT_EVENT_CODE       = 0xd;
}
