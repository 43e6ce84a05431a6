/*
 * Command-line entry point of the knowledge server: main reads an optional port and an optional
 * two-letter upper-case UI language code, then constructs a Server. The constructor opens a
 * MsgSocketServer on that port, or on its default port, and starts itself as a thread. The run
 * loop waits for each client and gives it a new QueryRouter, initialised with the shared language
 * code and the QueryRouter debug flag. If the socket server cannot be created, the constructor
 * returns before start(), so no thread ever runs.
 */
package Garrinia.KnowledgeServer.Server;

import Garrinia.Msg.MsgClient;
import Garrinia.Msg.MsgResource;
import Garrinia.Msg.MsgSocketServer;

import java.io.IOException;

//! Accepts connections from clients and assigns them a QueryRouter
/** The Server started from the command line and autonomously runs from there.
*/
public class Server extends Thread
	{
	/**
	 * Static, set by main before the Server exists, and passed unchanged to every QueryRouter.
	 */
	private static String uiLanguageCode = null;

	private MsgSocketServer msgServer;

	private static final char FILE_SEPARATOR;

		static
			{
			if( QueryRouter.debugKey )
				MsgResource.setDebugMode( true, false );
			FILE_SEPARATOR = System.getProperty( "file.separator" ).charAt( 0 );
			};

	private void debugPrint( String class_name, String method_name, String string) 
		{
		if( QueryRouter.debugKey == true )
			{
			// Pads so the colon falls after about 23 name characters: "Server" plus "run" is 9,
			// giving 14 spaces; when the names total 23 or more, no padding is added.
			int spaces = 23 - (class_name.length() + method_name.length());
			System.out.print(class_name);
			System.out.print(" (" + method_name + ")");
			for(int i=0; i<spaces; i++) System.out.print(" ");
			System.out.println(": " + string);
			}
		}

	/**
	 * Same layout as debugPrint but gated by errorKey, so errors can print while debug output is
	 * off.
	 */
	private void errorPrint( String class_name, String method_name, String string) 
		{
		if( QueryRouter.errorKey == true )
			{
			int spaces = 23 - (class_name.length() + method_name.length());
			System.out.print(class_name);
			System.out.print(" (" + method_name + ")");
			for(int i=0; i<spaces; i++) System.out.print(" ");
			System.out.println(": " + string);
			}
		}
	
	/** A Server binds itself to a port on startup, then runs in a service mode, waiting for:

* Setup messages from clients */
	public Server( int port )
		{ 
		// Zero or negative (main's "not set" value) selects MsgSocketServer's default port.
		if( port > 0 )
			{
			try 
				{
				// Start Knowledge Server's message server
				debugPrint("Server", "constructor", "Creating MsgSocketServer(" + port + ")");
				msgServer = new MsgSocketServer( port );
				} 
			catch(IOException e) 
				{
				errorPrint("Server", "contructor", "ERROR- Unable to start msgServer");
				return;
				}
			}
		else
			{
			try 
				{
				// Start Knowledge Server's message server
				debugPrint("Server", "constructor", "Creating MsgSocketServer() with default port");
				msgServer = new MsgSocketServer();
				} 
			catch(IOException e) 
				{
				errorPrint("Server", "contructor", "ERROR- Unable to start msgServer");
				return;
				}
			}
		// Reached only after msgServer was created, since both failure branches return first; this
		// keeps run from using a null server.
		start();			
	}

/** Server is called from the command-line, with an optinonal port number argument */
	public static void main(String[] args)
		{
		if( QueryRouter.debugKey == true )
			System.out.println("------------------------------------------");

		int port = 0;  //0 means it wasnt set on the commandline

		// The port comes from args[0], or from args[1] only when args[0] is not a number. The
		// language code is whichever of the two is exactly two characters A to Z, with args[0]
		// taking precedence. "EN 5000" and "5000 EN" both give port 5000 and code EN.
		if( args.length > 0 )
			{
			try
				{
				port = Integer.parseInt(args[0]);
				System.out.println("port (from console) == "+port);
				}
	 		 catch (NumberFormatException ePort)
				{
				port = 0;
				if( args.length > 1 )
					{
					try
						{
						port = Integer.parseInt(args[1]);
						System.out.println("port (from console) == "+port);
						}
 		 		catch (NumberFormatException ePort1)
						{
						port = 0;
						}
					}
				}

			if((args[0]).length() == 2)
				{
				char c1 = (args[0]).charAt(0);
				char c2 = (args[0]).charAt(1);

				if( (c1 >= 'A') && (c1 <= 'Z') &&
				    (c2 >= 'A') && (c2 <= 'Z') ) 
					uiLanguageCode = new String(args[0]);
				}
			if((uiLanguageCode == null) && (args.length > 1) && ((args[1]).length() == 2))
				{
				char c1 = (args[1]).charAt(0);
				char c2 = (args[1]).charAt(1);

				if( (c1 >= 'A') && (c1 <= 'Z') &&
				    (c2 >= 'A') && (c2 <= 'Z') ) 
					uiLanguageCode = new String(args[1]);
				}
			}
		new Server( port );
		}

	public void run()
		{
		debugPrint("Server", "run", "Server running. Waiting for client connection.");
		// Runs forever; a null client is ignored and the loop waits again. Server keeps no
		// reference to the QueryRouters it creates.
		while(true)
			{
			MsgClient client = msgServer.getNextClient();	
			if(client != null)
				{
				debugPrint("Server", "run", "-----> Connection Logged: " + client);
				if( uiLanguageCode != null )
					debugPrint("Server", "run", "UI Language Code = \""+uiLanguageCode+"\" from command line.");
				else
					debugPrint("Server", "run", "No UI Language Code from command line.");
				QueryRouter queryRouter = new QueryRouter();
				queryRouter.init( client, uiLanguageCode, QueryRouter.debugKey );
				}
			}
		}
	}
