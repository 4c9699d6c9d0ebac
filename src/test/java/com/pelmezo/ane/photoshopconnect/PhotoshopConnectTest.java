/*
 * Drives the extension's functions the way AIR would against an echo server on port 49494 and
 * checks the status events they raise, read in order from the context's queue.
 */
package com.pelmezo.ane.photoshopconnect;

import static org.junit.Assert.*;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The example: plays AIR's part against the Photoshop stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PhotoshopConnectTest {

	private FREContext context = new PhotoshopConnectExtension().createContext(null);

	private FREObject call(String name, String... args) throws Exception {
		FREObject[] objects = new FREObject[args.length];
		for (int i = 0; i < args.length; i++)
			objects[i] = FREObject.newObject(args[i]);
		return context.getFunctions().get(name).call(context, objects);
	}

	private String await(String code) throws Exception {
		String event = context.events.take();
		if (event.startsWith(code + " "))
			return event.substring(code.length() + 1);
		// Other codes are skipped, but an ERROR event fails the test unless ERROR is the code
		// awaited.
		assertFalse(event, event.startsWith(PhotoshopConnect.ERROR_EVENT));
		return await(code);
	}

	@Test(timeout = 60000)
	public void playsTheAppsPart() throws Exception {
		new Thread(new FutureTask<Object>(() -> {
			photoshop.PhotoshopServer.main(new String[] { "49494" });
			return null;
		})).start();
		assertTrue(call("isSupported").getAsBool());
		call("logConsole", "hello");
		assertTrue(ShadowLog.getLogsForTag(PhotoshopConnectExtension.TAG).stream().anyMatch(log -> log.msg.equals("hello")));
		call("connect", "localhost", "49494", "secret");
		await(PhotoshopConnect.CONNECTED_EVENT);
		call("sendTextMessage", "app.name");
		// The server echoes the encrypted frame, so the reply carries the script and its id, and
		// its type 2 counts as no error.
		String id = await(PhotoshopConnect.MESSAGE_RECEIVED);
		assertEquals("app.name", call("getMessage", id).getAsString());
		// getMessage removed the reply, so a second fetch finds nothing.
		assertNull(call("getMessage", id).getAsString());
		call("disconnect");
		await(PhotoshopConnect.DISCONNECTED_EVENT);
		// Nothing is expected to listen on port 1, so connecting must raise an ERROR event.
		call("connect", "localhost", "1", "secret");
		await(PhotoshopConnect.ERROR_EVENT);
	}
}
