/*
 * Looks up resource ids by name at runtime in the context's own package, returning 0 when a name
 * is not found. Each typed helper delegates to getIdentifier with a fixed resource type.
 */
package com.tw.FenreVex.tools;

import android.content.Context;
import android.content.res.Resources;

public class Resource {

	public static int getIdentifier(Context context, String name,
			String defType, String defPackage) {
		
		// Returns 0, the same as not found, for a null context or an empty name, so callers test
		// for 0 instead of catching an exception.
		if(context == null || name == null || name.length() == 0){
			return 0;
		}
		
		Resources resources = context.getResources();
		return resources.getIdentifier(name, defType, defPackage);
	}

	public static int getId(Context context, String pIdName) {
		// These helpers call context.getPackageName() before the null check runs, so they need a
		// non-null context.
		return getIdentifier(context, pIdName, "id", context.getPackageName());
	}

	public static int getStyle(Context context, String name) {
		return getIdentifier(context, name, "style", context.getPackageName());
	}

	public static String getString(Context context, String pIdName) {
		int mId = getIdentifier(context, pIdName, "string",
				context.getPackageName());
		// A missing string yields null instead of the exception getString would throw for id 0.
		if (mId == 0) {
			return null;
		}
		return context.getResources().getString(mId);
	}

	public static int getDrawable(Context context, String pIdName) {
		return getIdentifier(context, pIdName, "drawable",
				context.getPackageName());
	}
	
	public static int getLayout(Context context, String pIdName) {
		return getIdentifier(context, pIdName, "layout", context.getPackageName());

	}
	
	public static int getColor(Context context, String pIdName) {
		return getIdentifier(context, pIdName, "color", context.getPackageName());

	}

}
