/*
 * Reports whether a path exists, creating missing directories when asked.
 */
package com.dravelin.AS60xSDK;

import java.io.File;

public class SDKUtilty {

	public static boolean fileIsExists(String path, boolean create) {
		File file = new File(path);
		if (file.exists())
			return true;
		return create && file.mkdirs();
	}
}
