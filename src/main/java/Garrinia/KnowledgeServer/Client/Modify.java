/*
 * Shows a modal dialog that builds a working copy of the checked items from client.cn.tree, lets
 * the user toggle their check images, and on OK passes each copied item back through
 * client.cn.doSetNode. The constructor lays out the tree and four buttons, then fills the tree via
 * doModify. handleEvent records each mouse-down in the tree so that a later selection can tell
 * whether the click landed on the node's image. The View and Settings buttons open further modal
 * dialogs over this one.
 */
package Garrinia.KnowledgeServer.Client;

import com.welmeno.jct.JctNode;
import com.welmeno.jct.JctViewContainer;
import com.welmeno.jct.JctViewContainerMessageEvent;
import com.welmeno.jct.JctViewContainerMessageListener;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;

/////////////////////////////////////////////////////////////////////////////////////
//
//	Modify Dialog
//
/////////////////////////////////////////////////////////////////////////////////////



class Modify extends Dialog implements JctViewContainerMessageListener {

/**
 * Last mouse-down point in the tree; a selection overwrites it with a translated, node-relative
 * point.
 */
Point mouseClick;
JctViewContainer tree;
Panel buttonPanel;
Button canBtn;
Button OKBtn;
Button setBtn;
Button viewBtn;
Frame parentFrame;
Client client;
/**
 * Set by any image click; OK only pushes changes back when this is true.
 */
boolean wasModified;

void viewBtn_Clicked(Event evt) {
	// Passes true and this dialog's tree, so the View works from the working copy and not the
	// source tree.
	new View(parentFrame, null, true, client, true, tree).show();
}

void setBtn_Clicked(Event evt) {
	new Settings(parentFrame, null, true, client).show();
}

void OKBtn_Clicked(Event evt) {
	if(wasModified)doOK();
	// The source tree is repainted even when nothing was changed.
	client.cn.tree.repaint();
	hide();
	dispose();
}

void canBtn_Clicked(Event evt) {
	hide();
	dispose();
}


public void jctViewContainerMessage(JctViewContainerMessageEvent e) {
}
public boolean handleEvent(Event evt) {
	// get current mouse loc in case image click
	if(evt.target==tree && evt.id==Event.MOUSE_DOWN) {
		// Saved because the later LIST_SELECT event is what decides whether the image was hit.
		mouseClick.x= evt.x;
		mouseClick.y= evt.y;
	}

	//
	// check box
	//
	if(evt.target == tree && evt.id == Event.LIST_SELECT) {
		JctNode node= (JctNode)evt.arg;
		Dimension sz= node.getImageSize();
		Rectangle rcCur= node.getCursorBBox();
		// Keeps the cursor box's origin but sizes it to the image, so only the image area counts
		// as a hit.
		rcCur.height= sz.height;
		rcCur.width= sz.width;
		mouseClick= tree.translateToTreeCoordinates(mouseClick);
		mouseClick.x-= evt.x;
		// Example: a click at tree point (30,12) with the event at (20,10) becomes (10,2), which
		// falls inside a 16x16 box starting at (0,0).
		mouseClick.y-= evt.y;
		if(rcCur.inside(mouseClick.x,mouseClick.y)) {
			doImageClicked(node);
		}
		// The selection is consumed whether or not the image was hit.
		return true;
	}

	// Closing the window counts as Cancel, so no changes are applied.
	if ( (evt.target== canBtn && evt.id== Event.ACTION_EVENT) || evt.id==Event.WINDOW_DESTROY )
	{
		canBtn_Clicked(evt);
		return true;
	}

	if ( evt.target== OKBtn && evt.id== Event.ACTION_EVENT )
	{
		OKBtn_Clicked(evt);
		return true;
	}

	if ( evt.target== setBtn && evt.id== Event.ACTION_EVENT )
	{
		setBtn_Clicked(evt);
		return true;
	}

	if ( evt.target== viewBtn && evt.id== Event.ACTION_EVENT )
	{
		viewBtn_Clicked(evt);
		return true;
	}

	return super.handleEvent(evt);
}

void doImageClicked(JctNode node) {
	// Set before the image is checked, so a click on a node with any other image still counts as a
	// change.
	wasModified= true;
	Image img= node.getImage();
	// Cycles unchecked to checked and checked to unchecked; gray-checked also becomes unchecked,
	// and any other image is left alone.
	if(img==client.cn.unchecked)node.setImage(client.cn.checked);
	else if(img==client.cn.checked)node.setImage(client.cn.unchecked);
	else if(img==client.cn.grayChecked)node.setImage(client.cn.unchecked);
}

public Modify(Frame parent, String title, boolean modal, Client client) {
	super (parent, title, modal);
	parentFrame= parent;
	setLayout(new BorderLayout(0,0));
	// Creating the peer first lets insets() return the real border sizes used in the sizing below.
	addNotify();
	resize(insets().left + insets().right + 507, insets().top + insets().bottom + 312);
	setFont(new Font("Dialog", Font.PLAIN, 12));
	setBackground(new Color(12632256));
	tree = new JctViewContainer();
	tree.setLayout(null);
	tree.reshape(insets().left,insets().top,507,281);
	tree.setBackground(new Color(16777215));
	add("Center", tree);
	tree.setBorderVisible(true);
	buttonPanel = new Panel();
	buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT,4,4));
	buttonPanel.reshape(insets().left,insets().top + 281,507,31);
	add("South", buttonPanel);
	canBtn = new Button("");
	canBtn.reshape(431,5,14,21);
	buttonPanel.add(canBtn);
	OKBtn = new Button("");
	OKBtn.reshape(450,5,14,21);
	buttonPanel.add(OKBtn);
	setBtn = new Button("");
	setBtn.reshape(469,5,14,21);
	buttonPanel.add(setBtn);
	viewBtn = new Button("");
	viewBtn.reshape(488,5,14,21);
	buttonPanel.add(viewBtn);

	setTitle("");
	canBtn.setLabel(Resource.CANCEL_BUTTON);
	OKBtn.setLabel(Resource.OK_BUTTON);
	setBtn.setLabel(Resource.SETTINGS_BUTTON);
	viewBtn.setLabel(Resource.VIEW_BUTTON);
	setTitle(Resource.MODIFY_DIALOG_TITLE);
	tree.addJctViewContainerMessageListener(this);
	this.client= client;
	wasModified= false;
	mouseClick= new Point(0,0);
	// Runs last because doModify reads client.cn.
	doModify();
}

/**
 * Walks the source tree through six nested levels below the root, copying only categories and leaf
 * items. A segment or sub-level node is entered only when it is checked or gray-checked, and a
 * leaf is copied only when fully checked. The result is each category with a flat list of its
 * checked leaves, each starting checked and carrying the source leaf's user data. Categories with
 * no such leaves are still added.
 */
void doModify() {
	JctNode root= new JctNode("Modify",null);
	tree.setRoot(root);
	root.setExpanded(true);
	JctNode sRoot= client.cn.tree.getRoot();
	for(int i1=0; i1<sRoot.getNumChildren(); ++i1) {
		JctNode sCat= sRoot.getChildAt(i1);
		JctNode cat= new JctNode(sCat.getCaption(),null);
		root.addChild(cat);
		cat.setExpanded(true);
		for(int i2=0; i2<sCat.getNumChildren(); ++i2) {
			JctNode sCon= sCat.getChildAt(i2);
			for(int i3=0; i3<sCon.getNumChildren(); ++i3) {
				JctNode sSec= sCon.getChildAt(i3);
				for(int i4=0; i4<sSec.getNumChildren(); ++i4) {
					JctNode sSeg= sSec.getChildAt(i4);
					if(sSeg.getImage()==client.cn.checked || sSeg.getImage()==client.cn.grayChecked) {
						for(int i5=0; i5<sSeg.getNumChildren(); ++i5) {
							JctNode sSub= sSeg.getChildAt(i5);
							if(sSub.getImage()==client.cn.checked || sSub.getImage()==client.cn.grayChecked) {
								for(int i6=0; i6<sSub.getNumChildren(); ++i6) {
									JctNode sItem= sSub.getChildAt(i6);
									if(sItem.getImage()==client.cn.checked)
									{
										JctNode item= new JctNode(sItem.getCaption(), client.cn.checked);
										cat.addChild(item);
										item.setUserData(sItem.getUserData());
									}
								}
							}
						}
					}
				}
			}
		}
	}
}

/**
 * Every copied item is passed to doSetNode, including ones the user has unchecked, so their
 * current image is what gets applied.
 */
void doOK() {
	JctNode root= tree.getRoot();

// Concepts
	for(int i=0; i<root.getNumChildren(); ++i)
	{
		JctNode cat= root.getChildAt(i);
		for (int j=0; j<cat.getNumChildren(); ++j)
		{

			JctNode con= cat.getChildAt(j);
			client.cn.doSetNode(con);
		}
	}
}
}
