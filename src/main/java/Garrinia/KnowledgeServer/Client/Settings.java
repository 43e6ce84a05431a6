/*
 * Dialog that switches up to eight relations and three translation languages on or off in the
 * client's cn object. The constructor builds one checkbox for each relation in cn.myRelations, up
 * to eight, plus three language checkboxes; initSettings then copies labels and states from cn
 * into them. Clicking a relation checkbox shows its help text. OK writes the states back into cn
 * and recounts numRelsChecked and numLanguagesChecked; Cancel or closing the window changes
 * nothing. Both paths hide and dispose the dialog.
 */
package Garrinia.KnowledgeServer.Client;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Event;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextArea;

import symantec.itools.awt.BorderPanel;

class Settings extends Dialog
{
	Button cancelBtn;
	Button OKBtn;
	BorderPanel relationsBorderPanel;
	Checkbox cb1;
	Checkbox cb2;
	Checkbox cb3;
	Checkbox cb4;
	Checkbox cb5;
	Checkbox cb6;
	Checkbox cb7;
	Checkbox cb8;
	TextArea descText;
	Label descStatic;
	BorderPanel langsBorderPanel;
	Checkbox Lcb1;
	Checkbox Lcb2;
	Checkbox Lcb3;
	Client client;
	/**
	 * Length of cn.myRelations, read once in the constructor. Each per-relation branch tests it,
	 * so checkboxes that are not needed are neither created nor read. cb1 to cb8 map to relations
	 * 0 to 7.
	 */
	int relCount;

	void cancelBtn_Clicked(Event event)
	{
		hide();
		dispose();
	}

	void OKBtn_Clicked(Event event)
	{
		doUpdateSettings();
		hide();
		dispose();
	}

	/**
	 * Routes the old-style AWT events by target. A relation checkbox action only shows that
	 * relation's help text and leaves every state alone. A checkbox that was never created stays
	 * null, so its test never matches.
	 */
	@Override
	public boolean handleEvent(Event event)
	{
		if (event.target == OKBtn && 
				event.id == Event.ACTION_EVENT)
		{
			OKBtn_Clicked(event);
			return true;
		}

		// Closing the window takes the same path as Cancel, so nothing is written back to cn.
		if ((event.target == cancelBtn && 
				event.id == Event.ACTION_EVENT)||
				event.id == Event.WINDOW_DESTROY)
		{
			cancelBtn_Clicked(event);
			return true;
		}

		if (event.target == cb1 && 
				event.id == Event.ACTION_EVENT)
		{
			descText.setText(client.cn.myRelations[0].help);
			return true;
		}

		if (event.target == cb2 && 
				event.id == Event.ACTION_EVENT)
		{
			descText.setText(client.cn.myRelations[1].help);
			return true;
		}

		if (event.target == cb3 && 
				event.id == Event.ACTION_EVENT)
		{
			descText.setText(client.cn.myRelations[2].help);
			return true;
		}

		if (event.target == cb4 && 
				event.id == Event.ACTION_EVENT)
		{
			descText.setText(client.cn.myRelations[3].help);
			return true;
		}

		if (event.target == cb5 && 
				event.id == Event.ACTION_EVENT)
		{
			descText.setText(client.cn.myRelations[4].help);
			return true;
		}

		if (event.target == cb6 && 
				event.id == Event.ACTION_EVENT)
		{
			descText.setText(client.cn.myRelations[5].help);
			return true;
		}

		if (event.target == cb7 && 
				event.id == Event.ACTION_EVENT)
		{
			descText.setText(client.cn.myRelations[6].help);
			return true;
		}

		if (event.target == cb8 && 
				event.id == Event.ACTION_EVENT)
		{
			descText.setText(client.cn.myRelations[7].help);
			return true;
		}

		return super.handleEvent(event);
	}

	public
	Settings(Frame parent, String title, boolean modal, Client lclient)
	{
		super(parent, title, modal);
		client = lclient;

		relCount = client.cn.myRelations.length;
		setLayout(null);
		// addNotify creates the native peer, so insets() returns real border sizes for the sizing
		// and placement below.
		addNotify();
		setFont(new Font("Dialog", Font.PLAIN, 12));
		resize(insets().left + insets().right + 637,
				insets().top + insets().bottom + 379);
		setBackground(new Color(0xc0c0c0));
		cancelBtn = new Button("");
		cancelBtn.reshape(insets().left + 552,
				insets().top + 336, 80, 21);
		add(cancelBtn);
		OKBtn = new Button("");
		OKBtn.reshape(insets().left + 444, insets().top + 336, 80, 21);
		add(OKBtn);
		relationsBorderPanel = new BorderPanel();
		relationsBorderPanel.setLayout(null);
		relationsBorderPanel.reshape(insets().left + 24, insets().top + 24,
				336, 336);
		add(relationsBorderPanel);
		relationsBorderPanel.setLabel("");
		relationsBorderPanel.setAlignStyle(0);

		// Relation checkboxes form two columns of four, 24 pixels apart: relations 0 to 3 at x 0
		// and relations 4 to 7 at x 168, each at y 12, 36, 60 and 84. Only the first eight entries
		// of cn.myRelations get a checkbox.
		if( relCount > 0 )
		{
			cb1 = new Checkbox("");
			cb1.reshape(0, 12, 150, 28);
			relationsBorderPanel.add(cb1);
		}

		if( relCount > 1 )
		{
			cb2 = new Checkbox("");
			cb2.reshape(0, 36, 150, 28);
			relationsBorderPanel.add(cb2);
		}

		if( relCount > 2 )
		{
			cb3 = new Checkbox("");
			cb3.reshape(0, 60, 150, 28);
			relationsBorderPanel.add(cb3);
		}

		if( relCount > 3 )
		{
			cb4 = new Checkbox("");
			cb4.reshape(0, 84, 150, 28);
			relationsBorderPanel.add(cb4);
		}

		if( relCount > 4 )
		{
			cb5 = new Checkbox("");
			cb5.reshape(168, 12, 150, 28);
			relationsBorderPanel.add(cb5);
		}

		if( relCount > 5 )
		{
			cb6 = new Checkbox("");
			cb6.reshape(168, 36, 150, 28);
			relationsBorderPanel.add(cb6);
		}

		if( relCount > 6 )
		{
			cb7 = new Checkbox("");
			cb7.reshape(168, 60, 150, 28);
			relationsBorderPanel.add(cb7);
		}

		if( relCount > 7 )
		{
			cb8 = new Checkbox("");
			cb8.reshape(168, 84, 150, 28);
			relationsBorderPanel.add(cb8);
		}

		descText = new TextArea();
		descText.reshape(2, 204, 312, 95);
		relationsBorderPanel.add(descText);
		descStatic = new Label("");
		descStatic.reshape(2, 179, 150, 21);
		relationsBorderPanel.add(descStatic);
		langsBorderPanel = new BorderPanel();
		langsBorderPanel.setLayout(null);
		langsBorderPanel.reshape(insets().left + 360, insets().top + 24,
				264, 144);
		add(langsBorderPanel);
		langsBorderPanel.setLabel("");
		langsBorderPanel.setAlignStyle(0);
		// The three language checkboxes are always created, at y 12, 48 and 84, so cn.langs must
		// hold at least three entries.
		Lcb1 = new Checkbox("");
		Lcb1.reshape(0, 12, 150, 28);
		langsBorderPanel.add(Lcb1);
		Lcb2 = new Checkbox("");
		Lcb2.reshape(0, 48, 150, 28);
		langsBorderPanel.add(Lcb2);
		Lcb3 = new Checkbox("");
		Lcb3.reshape(0, 84, 150, 28);
		langsBorderPanel.add(Lcb3);
		// The components were built with empty labels; their text comes from the Resource
		// constants here.
		cancelBtn.setLabel(Resource.CANCEL_BUTTON);
		OKBtn.setLabel(Resource.OK_BUTTON);
		descStatic.setText(Resource.RELATION_DESCRIPTION);
		setTitle(Resource.SETTINGS_DIALOG_TITLE);
		langsBorderPanel.setLabel( Resource.TRANSLATE_LANGS );
		relationsBorderPanel.setLabel( Resource.RELATIONS_TITLE );

		// Must run after every checkbox exists, because it writes into them.
		initSettings();
	}

	void initSettings()
	{
		if( relCount > 0 )
		{
			cb1.setLabel( client.cn.myRelations[0].relString );
			cb1.setState(client.cn.myRelations[0].state);
		}

		if( relCount > 1 )
		{
			cb2.setLabel( client.cn.myRelations[1].relString );
			cb2.setState(client.cn.myRelations[1].state);
		}

		if( relCount > 2 )
		{
			cb3.setLabel( client.cn.myRelations[2].relString );
			cb3.setState(client.cn.myRelations[2].state);
		}

		if( relCount > 3 )
		{
			cb4.setLabel( client.cn.myRelations[3].relString );
			cb4.setState(client.cn.myRelations[3].state);
		}

		if( relCount > 4 )
		{
			cb5.setLabel( client.cn.myRelations[4].relString );
			cb5.setState(client.cn.myRelations[4].state);
		}

		if( relCount > 5 )
		{
			cb6.setLabel( client.cn.myRelations[5].relString );
			cb6.setState(client.cn.myRelations[5].state);
		}

		if( relCount > 6 )
		{
			cb7.setLabel( client.cn.myRelations[6].relString );
			cb7.setState(client.cn.myRelations[6].state);
		}

		if( relCount > 7 )
		{
			cb8.setLabel( client.cn.myRelations[7].relString );
			cb8.setState(client.cn.myRelations[7].state);
		}

		Lcb1.setLabel( client.cn.langs[0].lang );
		Lcb1.setState(client.cn.langs[0].state);
		Lcb2.setLabel( client.cn.langs[1].lang );
		Lcb2.setState(client.cn.langs[1].state);
		Lcb3.setLabel( client.cn.langs[2].lang );
		Lcb3.setState(client.cn.langs[2].state);

		// Shows the help text of the first relation that is on; if none is on, descText stays
		// empty. Example: states false, true, true show the help of relation 1.
		for( int c = 0; c < client.cn.myRelations.length; ++c )
		{
			if( client.cn.myRelations[c].state )
			{
				descText.setText(client.cn.myRelations[c].help);

				break;
			}
		}

	}

	/**
	 * Example: with five relations and boxes 0 and 2 ticked, states become true, false, true,
	 * false, false and numRelsChecked becomes 2.
	 */
	void doUpdateSettings()
	{
		if( relCount > 0 )
			client.cn.myRelations[0].state = cb1.getState();
		if( relCount > 1 )
			client.cn.myRelations[1].state = cb2.getState();
		if( relCount > 2 )
			client.cn.myRelations[2].state = cb3.getState();
		if( relCount > 3 )
			client.cn.myRelations[3].state = cb4.getState();
		if( relCount > 4 )
			client.cn.myRelations[4].state = cb5.getState();
		if( relCount > 5 )
			client.cn.myRelations[5].state = cb6.getState();
		if( relCount > 6 )
			client.cn.myRelations[6].state = cb7.getState();
		if( relCount > 7 )
			client.cn.myRelations[7].state = cb8.getState();

		client.cn.numRelsChecked = 0;
		// Relations past the eighth keep their old state but are still counted when on.
		for( int i = 0; i < relCount; ++i )
			if( client.cn.myRelations[i].state )
				client.cn.numRelsChecked++;

		client.cn.langs[0].state = Lcb1.getState();
		client.cn.langs[1].state = Lcb2.getState();
		client.cn.langs[2].state = Lcb3.getState();

		// Counted over the whole langs array, not only the three entries shown.
		client.cn.numLanguagesChecked = 0;

		for( int i = 0; i < client.cn.langs.length; ++i )
			if( client.cn.langs[i].state )
				client.cn.numLanguagesChecked++;
	}
}
