/*
 * Singleton facade that the native functions call to reach the Photoshop connection. It keeps the
 * FREContext and a MessageProcessor and forwards send and get requests to that processor. connect
 * stops the current processor, then builds, configures and starts a new one with host, port and
 * key. A failure while connecting comes back to ActionScript as an ErrorEvent status event.
 */
package com.pelmezo.ane.photoshopconnect;

import android.util.Log;

import com.adobe.fre.FREBitmapData;
import com.adobe.fre.FREContext;

public class PhotoshopConnect {
	
	/**
	 * Event codes for the code argument of dispatchStatusEventAsync; in this class only
	 * ERROR_EVENT is dispatched.
	 */
	public static final String STATUS_EVENT = "StatusEvent";
	public static final String ERROR_EVENT = "ErrorEvent";
	public static final String PROGRESS_EVENT = "ProgressEvent";
	public static final String DISCONNECTED_EVENT = "DisconnectedEvent";
	public static final String CONNECTED_EVENT = "ConnectedEvent";
	public static final String ENCRYPTION_FAILED = "EncryptionFailed" ;
	public static final String ENCRYPTION_SUCCESSFUL = "EncryptionSuccessful";
	public static final String MESSAGE_SENT = "MessageSentEvent";
	public static final String MESSAGE_RECEIVED = "MessageReceivedEvent";
	public static final String ERROR_MESSAGE_RECEIVED = "ErrorMessageReceivedEvent";
	public static final String IMAGE_RECEIVED = "ImageReceivedEvent";
	
	private FREContext context;
	
	/**
	 * Singleton instance. getInstance always returns the same instance of PhotoshopConnect,
	 * keeping the FREContext it was first created with.
	 */
	private static PhotoshopConnect instance = null;
	
	public static PhotoshopConnect getInstance(FREContext appContext) {
		
		if( instance == null )
		{			
			instance = new PhotoshopConnect(appContext);
		}
  		
		return instance;
	}
	
	/**
	 * A processor is built in the constructor, so disconnect and the send methods have one to call
	 * even before connect; connect swaps in a new one.
	 */
	MessageProcessor mMessageProcessor = null;	
	
	
	/**
	 * Protected constructor; instances are obtained through getInstance.
	 * The FREContext is handed to the MessageProcessor.
	 */
	protected PhotoshopConnect(FREContext appContext)
	{
		Log.i(PhotoshopConnectExtension.TAG, "PhotoshopConnect constructor");
		this.context = appContext;
		this.mMessageProcessor = new MessageProcessor(context);
	}
	
	public void logConsole(String message)
	{
		Log.i(PhotoshopConnectExtension.TAG, message);
	}

	/**
	 * Each call stops the previous processor and builds a fresh one.
	 */
	public void connect(String host, String port, String encKey) {
		// The encryption key is masked in the log, while host and port are written as given.
		Log.i(PhotoshopConnectExtension.TAG, "connec(" + host +", "+port +", ***)");
		try
		{
			// The old processor is stopped before its reference is overwritten; after that it can
			// no longer be reached.
			disconnect();
			mMessageProcessor = new MessageProcessor(context);
			mMessageProcessor.setServerInfo(host, port, encKey);
			mMessageProcessor.start();
		}
		catch(Exception e)
		{
			// On any failure the caller gets an ErrorEvent.
			context.dispatchStatusEventAsync(ERROR_EVENT, e.toString());
			e.printStackTrace();
		}
		
	}
	
	public void disconnect()
	{
		mMessageProcessor.stopProcessing();
	}
	
	public void sendTextMessage(String message)
	{
		Log.i(PhotoshopConnectExtension.TAG, "sendTextMessage(" + message +")");
		// The whole message text goes to the log before it is forwarded.
		mMessageProcessor.sendJavaScript(message);
	}
	
	public void sendImageMessage(FREBitmapData bitmapData) {
		mMessageProcessor.sendImage(bitmapData);
	}
	
	public String getMessage(String msgId)
	{
		// Reads from the processor built by the latest connect, so results held by an earlier
		// processor are not reachable here.
		return mMessageProcessor.getMessage(msgId);
	}

}
