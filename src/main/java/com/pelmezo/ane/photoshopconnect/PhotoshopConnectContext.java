/*
 * Builds the table the AIR runtime uses to find native code by name: each string key is a function
 * name called from ActionScript, paired with the FREFunction that runs it. dispose releases
 * nothing.
 */
package com.pelmezo.ane.photoshopconnect;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class PhotoshopConnectContext extends FREContext {

	@Override
	public void dispose() {
		
	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		Log.i(PhotoshopConnectExtension.TAG, "getFunctions");
		// A fresh map and fresh function objects are made on every call; the keys must match the
		// ActionScript names exactly.
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		functionMap.put("isSupported", new IsSupportedFunction() );
		functionMap.put("connect", new ConnectFunction());
		functionMap.put("logConsole", new LogConsoleFunction());
		functionMap.put("disconnect", new DisconnectFunction());
		functionMap.put("sendTextMessage", new SendTextMessageFunction());
		functionMap.put("getMessage", new GetMessageFunction());
		functionMap.put("sendImageMessage", new SendImageMessageFunction());
		return functionMap;
	}

}
