/*
 * Forwards to PhotoshopConnect.disconnect and returns null; with no try block, any exception
 * reaches the caller.
 */
package com.pelmezo.ane.photoshopconnect;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class DisconnectFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		PhotoshopConnect.getInstance(context).disconnect();
		return null;
	}

}
