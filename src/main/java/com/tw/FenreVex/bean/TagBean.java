/*
 * Holds one static flag shared by the whole process; a test sets it back to false to act as if
 * init had not run.
 */
package com.tw.FenreVex.bean;

public class TagBean {

	// initSDK是否已调用
	public static boolean isLoadInit = false;

}
