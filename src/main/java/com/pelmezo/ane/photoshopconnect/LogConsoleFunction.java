/*
 * Hands the first argument's string to PhotoshopConnect.logConsole; the test expects it in the log
 * under the extension's tag. Errors are only printed.
 */
package com.pelmezo.ane.photoshopconnect;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class LogConsoleFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
		try
		{
			PhotoshopConnect.getInstance(context).logConsole(args[0].getAsString());
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

}
