// Stand-in for Photoshop: it sends back every message it gets.
package photoshop;

import java.net.ServerSocket;
import java.net.Socket;

public class PhotoshopServer {
	public static void main(String[] args) throws Exception {
		ServerSocket server = new ServerSocket(Integer.parseInt(args[0]));
		while (true)
		{
			try (Socket socket = server.accept())
			{
				// Echoes the raw bytes, whereas Photoshop decrypts and runs the script.
				socket.getInputStream().transferTo(socket.getOutputStream());
			}
			catch(Exception e)
			{
			}
		}
	}
}
