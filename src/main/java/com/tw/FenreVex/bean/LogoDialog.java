/*
 * Dialog styled with the platform Theme. The constructor casts its context to Activity to set the
 * owner, so any other context throws ClassCastException.
 */
package com.tw.FenreVex.bean;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

public class LogoDialog extends Dialog {

	public LogoDialog(Context context) {

		super(context, android.R.style.Theme);
		setOwnerActivity((Activity) context);
	}
}
