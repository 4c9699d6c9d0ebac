/*
 * Native function that reads its first argument as a string and forwards it to the singleton's
 * sendTextMessage.
 */
package com.pelmezo.ane.photoshopconnect;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class SendTextMessageFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
		try
		{
			String message = args[0].getAsString();
			PhotoshopConnect.getInstance(context).sendTextMessage(message);
		}
		catch(Exception e)
		{
			// Any exception, such as a non-string argument, is printed and dropped, and the
			// function still returns null.
			e.printStackTrace();
		}
		return null;
	}

}
