/*
 * Runs as a background thread that takes each message from the client's message source and hands
 * it to the AWT event thread for dispatch. The constructor starts the thread itself, and run loops
 * until the source yields null. handle picks a handler by the message's name string and routes it
 * to the client, its concept part (cn), its results view or the optional search component. Several
 * replies also stop the client's tick, and any name that no branch matches shows an
 * invalid-message notice.
 */
package Garrinia.KnowledgeServer.Client;

import Garrinia.KnowledgeServer.Msg.CNConceptResult;
import Garrinia.KnowledgeServer.Msg.CNDoMorphResult;
import Garrinia.KnowledgeServer.Msg.CNInitClientResult;
import Garrinia.KnowledgeServer.Msg.CNNLIQuery;
import Garrinia.KnowledgeServer.Msg.CNWordResult;
import Garrinia.KnowledgeServer.Msg.CookieName;
import Garrinia.KnowledgeServer.Msg.Hits;
import Garrinia.KnowledgeServer.Msg.HitsAndTopics;
import Garrinia.KnowledgeServer.Msg.InitializeClientResults;
import Garrinia.KnowledgeServer.Msg.QRError;
import Garrinia.KnowledgeServer.Msg.Topics;
import Garrinia.Msg.Msg;

import java.awt.EventQueue;

/////////////////////////////////////////////////////////////////////////////////////
//
//	Ear.java
//
//	Reads Message objects and executes corresponding methods
//
/////////////////////////////////////////////////////////////////////////////////////




public class Ear extends Thread
{
	protected static final String MESSAGE_RECEIVED= "-----> (Client) Message Received: ";
	protected static final String MESSAGE_SENT= "-----> (Client) Message Sent: ";
	protected static final String SEND_ERROR= "(Client) Unable to send message: ";

	/**
	 * Shared with every handler; the dispatch reaches into client.cn, client.results and
	 * client.searchComponent.
	 */
	Client client;
	/**
	 * Captured once at construction; it stays null when there is no search component, so the
	 * prefix branch in handle can never match.
	 */
	String searchComponentFilter;

	public Ear(Client client)
	{
		this.client= client;
		setPriority(Resource.THREAD_PRIORITY);
		if(client.searchComponent!=null)
			searchComponentFilter= client.searchComponent.getMsgPrefix();
		// The thread starts inside the constructor, so both fields must already be set by this
		// point.
		start();
	}

	public void run()
	{
		while(true)
		{
			final Msg msg=  client.msgClient.getNextMsg();
			// A null message ends the loop and with it the thread.
			if(msg==null)return;
			// Replies are handled on the AWT event thread, so widgets change there only.
			EventQueue.invokeLater(new Runnable() { public void run() { handle(msg); } });
		}
	}

	void handle(Msg msg)
	{
		{
			// Names are compared against fully qualified class names, and each branch's cast
			// relies on the name matching the message's real type.
			String s= msg.getName();
			System.out.println(MESSAGE_RECEIVED+s);
			if(s.equals("Garrinia.KnowledgeServer.Msg.InitializeClientResults"))
			{
				client.doInitializeClientResults((InitializeClientResults)msg);
				// The tick stops only after the initialization results have been applied.
				client.stopTick();
			}
			else if(s.equals("Garrinia.KnowledgeServer.Msg.CNInitClientResult"))
			{
				client.doCNInitClientResult((CNInitClientResult)msg);
				// The same result goes both to the client and to its concept part, in that order.
				client.cn.doInitClientResult((CNInitClientResult)msg);
			}
			else if(s.equals("Garrinia.KnowledgeServer.Msg.CNConceptResult"))
			{
				client.cn.doConceptResult((CNConceptResult)msg);
			}
			else if(s.equals("Garrinia.KnowledgeServer.Msg.CNRelationResult"))
			{
				// relation results are accepted but not handled
			}
			else if(s.equals("Garrinia.KnowledgeServer.Msg.CNWordResult"))
			{
				client.cn.doWordResult((CNWordResult)msg);
				// Only one follow-up runs per word result: a pending modify dialog wins over a
				// view dialog, and either one wins over waking a waiting caller. Each flag is
				// cleared before its modal dialog blocks the event thread.
				if(client.cn.doModifyDlg)
				{
					client.cn.doModifyDlg= false;
					new Modify(client.frame,null,true,client).show();
				}
				else if(client.cn.doViewDlg)
				{
					client.cn.doViewDlg= false;
					new View(client.frame,null,true,client,false,null).show();
				}
				else if(client.cn.waitForResume)
				{
					client.cn.wakeUp();
				}
			}
			else if(s.equals("Garrinia.KnowledgeServer.Msg.CNDoMorphResult"))
			{
				client.cn.doMorphResult((CNDoMorphResult)msg);
				// A morph result opens no dialog; it only wakes a caller that is waiting to
				// resume.
				if(client.cn.waitForResume)
				{
					client.cn.wakeUp();
				}
			}
			else if(s.equals("Garrinia.KnowledgeServer.Msg.CNNLIQuery"))
			{
				client.cn.doCNNLIQuery((CNNLIQuery)msg);
			}
			else if(s.equals("Garrinia.KnowledgeServer.Msg.Hits"))
			{
				client.results.processMessage((Hits)msg);
				client.stopTick();
			}
			else if(s.equals("Garrinia.KnowledgeServer.Msg.HitsAndTopics"))
			{
				client.results.processMessage((HitsAndTopics)msg);
				client.stopTick();
			}
			else if(s.equals("Garrinia.KnowledgeServer.Msg.Topics"))
			{
				client.results.processMessage((Topics)msg);
				client.stopTick();
			}
			else if(s.equals("Garrinia.KnowledgeServer.Msg.CookieName"))
			{
				client.doLoadCookie((CookieName)msg);
			}
			else if(s.equals("Garrinia.KnowledgeServer.Msg.QRError"))
			{
				// Here the tick is stopped before the error handler runs, whereas the result
				// branches stop it after processing.
				client.stopTick();
				client.HandleServerErrorMessage((QRError)msg);
			}
			else if(searchComponentFilter!=null && s.startsWith(searchComponentFilter))
			{
				client.searchComponent.doProcessMessage(msg);
			}
			else
			{
				// Any other name, including one arriving while no search component exists, only
				// produces a notice.
				client.displayMessage(Resource.INVALID_MSG);
			}
		}

	}
}
