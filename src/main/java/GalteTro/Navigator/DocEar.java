package GalteTro.Navigator;

import Garrinia.Msg.Msg;

import java.awt.EventQueue;

/**
 * This class receives server messages and process them.
 *
 */
public class DocEar extends Thread
{
   /////////////////////////////////////
   //   Code Constants
   /////////////////////////////////////
   protected final static String MESSAGE_RECEIVED  = "-----> (DocClient) Message Received: ";
   protected final static String MESSAGE_SENT      = "-----> (DocClient) Message Sent: ";
   protected final static String SEND_ERROR        = "(DocClient) Unable to send message: ";

   DocControl client;

   /**
    * The constructor starts the thread itself, so client must already have a usable msgClient
    * before a DocEar is created.
    */
   public DocEar(DocControl client)
   {
      this.client = client;
      this.setPriority(DocResource.THREAD_PRIORITY);
      this.start();
   }

   /**
    * Run while the object exists
    */
   public void run()
   {
      // Reads until getNextMsg returns null; each message is processed on the AWT event thread,
      // where the tree is changed only.
      while(true)
      {
         final Msg inCommingMsg = client.msgClient.getNextMsg();
         //no more messages, stop reading
         if(inCommingMsg == null)
            break;

         inCommingMsg.getName();

         EventQueue.invokeLater(new Runnable() { public void run() { client.doProcessMessage(inCommingMsg); } });
      }
   } //end run

   //wakes a thread waiting on this object
   public synchronized void wakeUp()
   {
      notify();
   }
}
