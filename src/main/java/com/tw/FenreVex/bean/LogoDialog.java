package com.tw.FenreVex.bean;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

public class LogoDialog extends Dialog {

	public LogoDialog(Context context) {

		super(context, 16973829);
		setOwnerActivity((Activity) context);
	}
}
