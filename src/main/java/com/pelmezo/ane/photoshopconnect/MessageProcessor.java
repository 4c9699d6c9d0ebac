/*
 * Holds one encrypted remote-connection session on its own thread. setServerInfo must precede
 * start(); run derives a Triple-DES key, connects, and reads framed replies into a table keyed by
 * transaction id, announcing each with a status event. sendJavaScript writes on the same socket
 * from callers' threads, and stopProcessing ends the loop by closing it.
 */
package com.pelmezo.ane.photoshopconnect;

import com.adobe.fre.FREBitmapData;
import com.adobe.fre.FREContext;

import java.io.DataInputStream;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.Hashtable;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Photoshop's remote connection, on its own thread.
 */
public class MessageProcessor extends Thread {
	
	private FREContext context;
	private String host;
	private int port;
	private String password;
	private SecretKeySpec key;
	private volatile Socket socket;
	private volatile boolean stopped;
	private int transactionId;
	private Hashtable<String, String> messages = new Hashtable<String, String>();
	
	public MessageProcessor(FREContext context)
	{
		this.context = context;
	}
	
	public void setServerInfo(String host, String port, String password)
	{
		this.host = host;
		this.port = Integer.parseInt(port);
		this.password = password;
	}
	
	@Override
	public void run()
	{
		try
		{
			// 1000 rounds of PBKDF2 over a fixed salt give 192 bits, the 24-byte key DESede takes.
			PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), "Adobe Photoshop".getBytes("UTF-8"), 1000, 192);
			key = new SecretKeySpec(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded(), "DESede");
			context.dispatchStatusEventAsync(PhotoshopConnect.ENCRYPTION_SUCCESSFUL, host);
			socket = new Socket(host, port);
			// stopProcessing may have run before the socket existed; this close makes the first
			// read fail without an error event.
			if( stopped ) socket.close();
			context.dispatchStatusEventAsync(PhotoshopConnect.CONNECTED_EVENT, host);
			DataInputStream in = new DataInputStream(socket.getInputStream());
			while(true)
			{
				// Frame: a length counting the next int plus the body, a skipped int, then the
				// ciphertext; a length of 36 means a 32-byte body.
				byte[] body = new byte[in.readInt() - 4];
				in.readInt();
				in.readFully(body);
				byte[] plain = crypt(Cipher.DECRYPT_MODE, body);
				ByteBuffer buffer = ByteBuffer.wrap(plain);
				// Decrypted: three big-endian ints, the second the id and the third 1 for an error
				// reply, then UTF-8 text from byte 12.
				String id = String.valueOf(buffer.getInt(4));
				messages.put(id, new String(plain, 12, plain.length - 12, "UTF-8"));
				context.dispatchStatusEventAsync(buffer.getInt(8) == 1 ? PhotoshopConnect.ERROR_MESSAGE_RECEIVED : PhotoshopConnect.MESSAGE_RECEIVED, id);
			}
		}
		catch(Exception e)
		{
			if( key == null )
			{
				context.dispatchStatusEventAsync(PhotoshopConnect.ENCRYPTION_FAILED, e.toString());
			}
			else if( !stopped )
			{
				context.dispatchStatusEventAsync(PhotoshopConnect.ERROR_EVENT, e.toString());
			}
		}
		context.dispatchStatusEventAsync(PhotoshopConnect.DISCONNECTED_EVENT, host);
	}
	
	private byte[] crypt(int mode, byte[] data) throws Exception
	{
		Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
		cipher.init(mode, key, new IvParameterSpec(new byte[8]));
		return cipher.doFinal(data);
	}
	
	public void sendJavaScript(String script)
	{
		try
		{
			byte[] content = script.getBytes("UTF-8");
			int id = ++transactionId;
			// A 7-byte script makes 19 bytes of plain text, padded to 24; the frame is then length
			// 28, a zero int and the body.
			byte[] body = crypt(Cipher.ENCRYPT_MODE, ByteBuffer.allocate(12 + content.length).putInt(1).putInt(id).putInt(2).put(content).array());
			socket.getOutputStream().write(ByteBuffer.allocate(8 + body.length).putInt(4 + body.length).putInt(0).put(body).array());
			context.dispatchStatusEventAsync(PhotoshopConnect.MESSAGE_SENT, String.valueOf(id));
		}
		catch(Exception e)
		{
			context.dispatchStatusEventAsync(PhotoshopConnect.ERROR_EVENT, e.toString());
		}
	}
	
	public void sendImage(FREBitmapData bitmapData)
	{
		context.dispatchStatusEventAsync(PhotoshopConnect.ERROR_EVENT, "Image messages are not supported");
	}
	
	public String getMessage(String msgId)
	{
		// Removing makes each reply readable once; an unknown id gives null.
		return messages.remove(msgId);
	}
	
	public void stopProcessing()
	{
		stopped = true;
		try
		{
			socket.close();
		}
		catch(Exception e)
		{
		}
	}

}
