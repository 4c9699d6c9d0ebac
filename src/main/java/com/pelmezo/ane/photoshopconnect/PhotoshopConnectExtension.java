/*
 * Entry point of the AIR native extension: createContext returns a new PhotoshopConnectContext
 * whatever contextType is, and initialize and dispose only log.
 */
package com.pelmezo.ane.photoshopconnect;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

/**
 * This extension creates a connection to Adobe Photoshop.
 */
public class PhotoshopConnectExtension implements FREExtension {
	
	/**
	 * Log tag shared by PhotoshopConnect and PhotoshopConnectContext.
	 */
	public static final String TAG = "PhotoshopConnectExtension";

	@Override
	public FREContext createContext(String contextType) {
		Log.i(TAG, "createContext");
		return new PhotoshopConnectContext();
	}

    @Override
    public void dispose()
    {
  		Log.i(TAG, "dispose");
    }
    
    @Override
    public void initialize()
    {
 		Log.i(TAG, "initialize");
		
    }

}
