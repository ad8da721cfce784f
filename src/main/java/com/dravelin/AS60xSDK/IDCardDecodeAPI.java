/*
 * Decodes card photo data by handing a path and a byte buffer to a native library that is loaded
 * once in the static block. Both save methods return false at once if loading failed. Otherwise
 * they return true only when the native call returns 1.
 */
package com.dravelin.AS60xSDK;

import android.content.Context;

import java.util.Arrays;

public class IDCardDecodeAPI {

	public static final String TAG = "IDCardDecodeAPI";

	/**
	 * Set by the static block; the save methods check it before any native call, so a missing
	 * library gives false instead of an error.
	 */
	public static boolean isSoLoaded = false;

	/**
	 * 初始化集成包，设置好集成包路径。
	 * 参数: 字符串-集成包路径, 例如"/sdcard/wltlib/"
	 */
	public static native int wltInit(String libPath);

	/**
	 * 获取BMP图片。
	 * 参数1: 字节数组wlt原文。参数2: 字节数组bmp图片Buf
	 */
	public static native int wltGetBMP(byte wlt[], byte[] bmp);
	
	public static native int IntegratedwltGetBMP(String szWltPath,byte wlt[], byte[] bmp);

	static {
		try {
			System.loadLibrary("idpicdecode");
			isSoLoaded = true;
		} catch (Throwable e) {
			isSoLoaded = false;
			e.printStackTrace();
		}
	}

	@Deprecated
	public static boolean FCV_SaveCardPictoBmp(byte[] dataBuff, String SavePath) {
		if (!isSoLoaded)
			return false;

		String filepath = SavePath;
		if (filepath == null) {
			filepath = "/sdcard/wltlib";
		}
		SDKUtilty.fileIsExists(filepath, true);
		int iRet = IntegratedwltGetBMP(filepath, dataBuff, null);
		if (1 == iRet)
			return true;
		else {
			return false;
		}
	}

	public static boolean FCV_SaveCardPictoBmp(Context context,byte[] dataBuff,
			String SavePath) {
		if (!isSoLoaded)
			return false;
		// Header length preceding the 256-byte text block and the 1024-byte photo data
		int iDataRev = 16;
		int data_len = dataBuff.length;

		// Buffers of 1297 bytes or fewer use a 14-byte header, so the copy spans offsets 270 to
		// 1293; longer buffers start at 272.
		if (data_len <= 1297)
			iDataRev = 14;

		// copyOfRange zero-pads when the end passes the buffer length, but throws if the start
		// does.
		byte[] m_pWlt = Arrays.copyOfRange(dataBuff, iDataRev + 256,
				iDataRev + 256 + 1024);

		String filepath = SavePath;
		if (filepath == null) {
			filepath = "/sdcard/wltlib";
		}

		SDKUtilty.fileIsExists(filepath, true);
		int iRet = IntegratedwltGetBMP(filepath, m_pWlt, null);
		if (1 == iRet)
			return true;
		else {
			return false;
		}
	}
    
}
