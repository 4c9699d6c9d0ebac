/*
 * Forwards the first three arguments, as strings, to PhotoshopConnect.connect; the test passes
 * host, port and password.
 */
package com.pelmezo.ane.photoshopconnect;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class ConnectFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
		try
		{
			PhotoshopConnect.getInstance(context).connect(args[0].getAsString(), args[1].getAsString(), args[2].getAsString());
		}
		catch(Exception e)
		{
			// Missing arguments or other failures are only printed.
			e.printStackTrace();
		}
		return null;
	}

}
