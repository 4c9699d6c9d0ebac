/*
 * Returns the text PhotoshopConnect holds under the id in the first argument, wrapped for AIR.
 */
package com.pelmezo.ane.photoshopconnect;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class GetMessageFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
		try
		{
			return FREObject.newObject(PhotoshopConnect.getInstance(context).getMessage(args[0].getAsString()));
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// Reached only after an error was printed.
		return null;
	}

}
