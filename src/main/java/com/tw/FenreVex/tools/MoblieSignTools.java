/*
 * Reads two device markers, each null when it can't be had: the telephony device id, with a
 * refused permission caught, and the first non-loopback IPv4 address across the network
 * interfaces, with any lookup error printed and swallowed.
 */
package com.tw.FenreVex.tools;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

import android.content.Context;
import android.telephony.TelephonyManager;

public class MoblieSignTools {

	/**
	 * 获取设备号，设备拒绝时返回null
	 */
	public static String getMoblieImei(Context context) {
		try {
			TelephonyManager manager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			return manager.getDeviceId();
		} catch (SecurityException e) {
			return null;
		}
	}

	/**
	 * 获取本机的IPv4地址(非回环)，没有时返回null
	 */
	public static String getLocalIpAddress() {
		try {
			for (NetworkInterface face : Collections.list(NetworkInterface
					.getNetworkInterfaces())) {
				for (InetAddress address : Collections.list(face
						.getInetAddresses())) {
					// A 4-byte address is IPv4 (IPv6 has 16); interfaces are walked in enumeration
					// order and the first match wins.
					if (!address.isLoopbackAddress()
							&& address.getAddress().length == 4) {
						return address.getHostAddress();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
