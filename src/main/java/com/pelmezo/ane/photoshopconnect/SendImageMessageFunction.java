/*
 * Native function that casts its first argument to FREBitmapData and hands it to the singleton's
 * sendImageMessage, returning null.
 */
package com.pelmezo.ane.photoshopconnect;

import com.adobe.fre.FREBitmapData;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class SendImageMessageFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		// args[0] must be a BitmapData; there is no catch here.
		FREBitmapData bitmapData = (FREBitmapData) args[0];
		PhotoshopConnect.getInstance(context).sendImageMessage(bitmapData);
		return null;
	}

}
