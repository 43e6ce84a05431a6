/*
 * Shows a read-only dialog holding a query expression. The expression is built from the tree in
 * the given container when opened from the modify dialog, or by client.cn.doBuildEQ() otherwise.
 * handleEvent sends AWT 1.0 events to the two button handlers. Close hides and disposes the
 * dialog. Modify disposes it and opens a Modify dialog, unless this dialog came from one.
 */
package Garrinia.KnowledgeServer.Client;

import Garrinia.Common.WrapTextArea;

import com.welmeno.jct.JctNode;
import com.welmeno.jct.JctViewContainer;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.Window;

class View extends Dialog
{
	Panel buttonPanel;
	Button modifyBtn;
	Button closeBtn;
	WrapTextArea textArea;
	Frame parentFrame;
	Client client;
	boolean fromModify;
	
	void closeBtn_Clicked(Event event)
	{
		hide();
		dispose();
	}

	void modifyBtn_Clicked(Event event)
	{
	if (fromModify)
		{
		hide();
		dispose();
		return;  //to get rid of endless modify-view-modify-loop
		}
	// The Modify dialog is created before this dialog is disposed and is shown only afterwards,
	// reusing the stored parent frame and client.
	Window d = new Modify(parentFrame, null, true, client);
		hide();
		dispose();
		d.show();
	}
	
	public boolean handleEvent(Event event)
	{
		// && binds tighter than ||, so a WINDOW_DESTROY event closes the dialog whatever its
		// target is.
		if ((event.target == closeBtn) && (event.id == Event.ACTION_EVENT) || (event.id == Event.WINDOW_DESTROY))
		{
			closeBtn_Clicked(event);
			return true;
		}
		if ((event.target == modifyBtn) && (event.id == Event.ACTION_EVENT))
		{
			modifyBtn_Clicked(event);
			return true;
		}
		return super.handleEvent(event);
	}
	
	public View(Frame parent, String title, boolean modal, Client client, boolean fromModify, JctViewContainer container)
	{
		super(parent, title, modal);
		String [] eqText = null;
		this.fromModify = fromModify;
		parentFrame = parent;
		this.client = client;
		
		if (fromModify)
			eqText = doBuildEQ(container);
		else
			eqText = client.cn.doBuildEQ();
		
		setLayout(new BorderLayout(0, 0));
		
		// addNotify creates the peer first, so the insets() values used for sizing and placement
		// are real ones.
		addNotify();
		resize(insets().left + insets().right + 551, insets().top + insets().bottom + 336);
		setFont(new Font("Dialog", Font.PLAIN, 12));
		setBackground(new Color(0xC0C0C0));
		buttonPanel = new Panel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 4, 4));
		buttonPanel.reshape(insets().left, insets().top + 305, 551, 31);
		add("South", buttonPanel);
		
		modifyBtn = new Button("");
		modifyBtn.reshape(513, 5, 14, 21);
		buttonPanel.add(modifyBtn);
		closeBtn = new Button("");
		closeBtn.reshape(532, 5, 14, 21);
		buttonPanel.add(closeBtn);
		setTitle("");
		// The WrapTextArea argument is half the expression length, so a 40-character expression
		// gives 20.
		textArea = new WrapTextArea((eqText[0].length() / 2));
		textArea.setEditable(false);
		textArea.reshape(insets().left + 12, insets().top + 12, 528, 276);
		textArea.setBackground(new Color(0xC0C0C0));
		add("Center", textArea);
		
		closeBtn.setLabel(Resource.CLOSE_BUTTON);
		modifyBtn.setLabel(Resource.MODIFY_BUTTON); 
		setTitle(Resource.VIEW_DIALOG_TITLE); 
		
		textArea.appendText(eqText[0]);
	}
	
	/**
	 * Each root child opens a group with its caption, and ") & " separates groups. Example: A with
	 * checked x and "y z", then B with checked w, gives (A|x|"y z") & (B|w). With no children the
	 * result is just ")".
	 */
	String[] doBuildEQ(JctViewContainer container)
	{
			String [] EQ = new String[1];
			EQ[0] = new String();
			
			JctNode root = container.getRoot();
			
			for(int i=0; i<root.getNumChildren(); i++)
			{
	    		if (i!=0)
	    			EQ[0] += ")" + " " + "&" + " ";
	    		
	    		EQ[0] += "(";
					    			    		
	    		JctNode child = root.getChildAt(i);
	    		    			    		
	    		EQ[0] += child.getCaption();

				for(int j=0; j<child.getNumChildren(); j++)
				{
					JctNode granChild = child.getChildAt(j);
		    			    		
		    		// Images are compared by reference, so only the exact checked or grayChecked
		    		// image objects count.
		    		if ((granChild.getImage() == client.cn.checked) ||	(granChild.getImage() == client.cn.grayChecked))
		    		{
		    			String str = granChild.getCaption();
		    			
		    			if (str.lastIndexOf(" ") != -1)
		    			{
		    				str = "\"" + str + "\"";
		    			}
		    			
		    			EQ[0] += "|" + str;
		    		}
				}
			}
	    	
	    	EQ[0] += ")";
			return EQ;
	}
}
