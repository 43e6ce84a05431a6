/*
 * A small progress dialog that animates its message while other work runs. show centers it over
 * the parent frame and starts a new thread running run, which appends " ." to the label every 200
 * ms. hide sets stopRequested, so that thread ends at its next check.
 */
package Garrinia.KnowledgeServer.Client;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Event;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Rectangle;

public class TickDialog extends Dialog implements Runnable
{
	Label label;
	String labelString;
	int labelLength;
	/**
	 * Set by hide and read by the animation loop; show clears it before it starts each thread.
	 */
	boolean stopRequested;

	private
	TickDialog(Frame parent, boolean modal)
	{
		super(parent, modal);
		
		GridBagLayout gridbag = new GridBagLayout();
		setLayout(gridbag);
		addNotify();
		resize(insets().left + insets().right + 329, insets().top + insets().bottom + 64);
		setBackground(new Color(0xffffff));

		label = new Label("Initializing");
		label.reshape(insets().left + 47, insets().top, 235, 64);
		label.setFont(new Font("Helvetica", Font.BOLD, 16));
		label.setForeground(new Color(0));
		
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 0;
		c.weightx = 1.0;
		c.weighty = 1.0;
		c.fill = GridBagConstraints.NONE;
		c.insets = new Insets(0, 36 , 0, 36);
		c.ipadx = 144;
		c.ipady = 36;
		gridbag.setConstraints(label, c);
		add(label);

		setTitle("TickDialog");
		
	}

	public
	TickDialog(Frame parent, String msgTitle, String message)
	{
		// The private constructor builds the layout. pack then sizes the dialog to the label's
		// preferred size plus the grid insets and padding, replacing the earlier resize.
		this(parent, false);

		setTitle(msgTitle);
		labelString = message;
		labelLength = labelString.length();
		label.setText(message);
		pack();
	}

	public synchronized void show()
	{
		Rectangle bounds = getParent().bounds();
		Rectangle abounds = bounds();

		move(bounds.x + (bounds.width - abounds.width) / 2,
				bounds.y + (bounds.height - abounds.height) / 2);
		super.show();
		stopRequested = false;
		(new Thread(this)).start();
	}

	public synchronized void hide()
	{
		stopRequested = true;
		super.hide();
	}

	public void run()
	{
		String newLabelString;

		while(!stopRequested)
		{
			newLabelString = label.getText();
			// Grows the text by two characters each tick until it is 30 characters longer than the
			// message, then starts over. Example: after 15 ticks the extra length is 30, so the
			// 16th tick restores the message.
			if(newLabelString.length() - labelLength < 30)
				label.setText(newLabelString + " .");
			else
				label.setText(labelString);

			doWait();
		}
	}

	/**
	 * Synchronized because wait needs this object's monitor; an interrupt only ends the pause
	 * early.
	 */
	public synchronized
	void doWait()
	{
		try
		{
			wait(200);
		}
		catch(InterruptedException e) {};
	}

//  Override update() to not do the default behavior of clearing the window,
//  but to paint into an offscreen image first to reduce flicker.
	public void update(Graphics g)
	{
		Image offScreenImage = createImage(size().width, size().height);
		paint(offScreenImage.getGraphics());
		g.drawImage(offScreenImage, 0, 0, null);
	}

	public void paint(Graphics g)
	{
		super.paint(g);
	}

	public boolean handleEvent(Event event)
	{
		// Closing the window only hides the dialog, which also stops the animation.
		if (event.id == Event.WINDOW_DESTROY)
		{
			hide();
			return true;
		}
		return super.handleEvent(event);
	}
}
