package com.welmeno.jct;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.Window;
import java.net.URL;

public class JctMsgBox extends JctDialog {

    public static final int ICON_EXCLAMATION = 2;

    private static final int ICON_HAND = 3; // not for public use

    public static final int ICON_QUESTION = 4;

    public static final int ICON_INFORMATION = 5;

    public static final int ICON_STOP = 6;

    public static final int BUTTONS_OK = 0x1;

    public static final int BUTTONS_OKCANCEL = 0x2;

    public static final int BUTTONS_YESNO = 0x3;

    public static final int BUTTONS_YESNOCANCEL = 0x4;

    public static final int BUTTONS_ABORTRETRYIGNORE = 0x5;

    public static final int BUTTONS_RETRYCANCEL = 0x6;

    public static final int BUTTONS_HELP = 0x100;

    private static final int BUTTONS_TYPEMASK = 0xF;

    public static final int ACTION_PENDING = -1; // Internal use

    /**
     * Constructor variant.
     * Default message is the empty string.
     * Default type is modal.
     */
    public JctMsgBox(Frame parent) {
	this(parent, true);
    }

    /**
     * Constructor variant.
     * Default message is the empty string.
     * @param type  type (modal, nonmodal, etc.)
     */
    public JctMsgBox(Frame parent, boolean type) {
	this(parent, "", "Message", ICON_INFORMATION, BUTTONS_OK, type);
    }

    /**
     * Constructor variant. Default type and button
     * configuration are modal and OK, respectively.
     * @param msg message to display on message box
     */
    public JctMsgBox(Frame parent, String msg) {
	this(parent, msg, "Message", ICON_INFORMATION, BUTTONS_OK, true);
    }

    /**
     * Constructor variant. Default button configuration is OK.
     * @param msg message to display on message box
     * @param type  type (modal, nonmodal, etc.)
     */
    public JctMsgBox(Frame parent, String msg, boolean type) {
	this(parent, msg, "Message", ICON_INFORMATION, BUTTONS_OK, type);
    }

    /**
     * Constructor variant. Default type and button configuration
     * are modal and OK, respectively.
     * @param msg message to display on message box
     * @param title message box title
     */
    public JctMsgBox(Frame parent, String msg, String title) {
	this(parent, msg, title, ICON_INFORMATION, BUTTONS_OK, true);
    }
	
    /**
     * Constructor variant. Default button configuration is OK.
     * @param msg message to display on message box
     * @param title message box title
     * @param type  type (modal, nonmodal, etc.)
     */
    public JctMsgBox(Frame parent, String msg, String title, boolean type) {
	this(parent, msg, title, ICON_INFORMATION, BUTTONS_OK, type);
    }

    /**
     * Constructor variant. Default type is modal.
     * @param msg message to display on message box
     * @param title message box title
     * @param nIcon the type of icon to display
     * @param nButtons button configuration for message box
	 *
	 * @see #ICON_INFORMATION
	 * @see #ICON_QUESTION
	 * @see #ICON_EXCLAMATION
	 * @see #ICON_STOP
	 * @see #BUTTONS_OK
	 * @see #BUTTONS_OKCANCEL
	 * @see #BUTTONS_YESNO
	 * @see #BUTTONS_YESNOCANCEL
	 * @see #BUTTONS_RETRYCANCEL
     */
    public JctMsgBox(Frame parent, String msg, String title, int nIcon, int nButtons) {
	this(parent, msg, title, nIcon, nButtons, true);
    }

    /**
     * Constructor.
     * @param msg message to display on message box
     * @param title message box title
     * @param nIcon the type of icon to display
     * @param nButtons button configuration for message box
	 *
	 * @see #ICON_INFORMATION
	 * @see #ICON_QUESTION
	 * @see #ICON_EXCLAMATION
	 * @see #ICON_STOP
	 * @see #BUTTONS_OK
	 * @see #BUTTONS_OKCANCEL
	 * @see #BUTTONS_YESNO
	 * @see #BUTTONS_YESNOCANCEL
	 * @see #BUTTONS_RETRYCANCEL
     */
    public JctMsgBox(Frame parent, String msg, String title, int nIcon, int nButtons, boolean type) {
	// The title is passed as empty here and set later inside msgbox(). msgbox() must run after
	// super() because it fills the panels that this object owns.
	super(parent, "", type);

	msgbox(parent, msg, title, nIcon, nButtons);
	return;
    }

    /**
     * Constructor variant. Default type and button configuration
     * are modal and OK, respectively.
     * @param msg message to display on message box
     * @param title message box title
     * @param icon the icon to display
     */
    public JctMsgBox(Frame parent, String msg, String title, Image icon) {
	this(parent, msg, title, icon, BUTTONS_OK, true);
    }

    /**
     * Constructor variant. Default button configuration is OK.
     * @param msg message to display on message box
     * @param title message box title
     * @param icon the icon to display
     * @param type  type (modal, nonmodal, etc.)
     */
    public JctMsgBox(Frame parent, String msg, String title, Image icon, boolean type) {
	this(parent, msg, title, icon, BUTTONS_OK, type);
    }

    /**
     * Constructor variant. Default type is modal.
     * @param msg message to display on message box
     * @param title message box title
     * @param icon the icon to display
     * @param nButtons button configuration for message box
	 *
	 * @see #ICON_INFORMATION
	 * @see #ICON_QUESTION
	 * @see #ICON_EXCLAMATION
	 * @see #ICON_STOP
	 * @see #BUTTONS_OK
	 * @see #BUTTONS_OKCANCEL
	 * @see #BUTTONS_YESNO
	 * @see #BUTTONS_YESNOCANCEL
	 * @see #BUTTONS_ABORTRETRYIGNORE
     */
    public JctMsgBox(Frame parent, String msg, String title, Image icon, int nButtons) {
	this(parent, msg, title, icon, nButtons, true);
    }

    /**
     * Constructor.
     * @param msg message to display on message box
     * @param title message box title
     * @param icon the icon to display
     * @param nButtons button configuration for message box
	 *
	 * @see #ICON_INFORMATION
	 * @see #ICON_QUESTION
	 * @see #ICON_EXCLAMATION
	 * @see #ICON_STOP
	 * @see #BUTTONS_OK
	 * @see #BUTTONS_OKCANCEL
	 * @see #BUTTONS_YESNO
	 * @see #BUTTONS_YESNOCANCEL
	 * @see #BUTTONS_ABORTRETRYIGNORE
     */
    public JctMsgBox(Frame parent, String msg, String title, Image icon, int nButtons, boolean type) {
	super(parent, "", type);

	this.setIcon(icon);
	// An icon number of 0 matches no ICON_ constant. assignIcon still uses the supplied image
	// because it only loads a file when ivIconImage is null, and setIcon must therefore be called
	// before msgbox().
	msgbox(parent, msg, title, 0, nButtons);
	return;
    }

    /**
     * Constructor variant. Default type and button configuration
     * are modal and OK/Cancel, respectively.
     * @param msg message to display on message box
     * @param title message box title
     * @param defValue the default string in the input field
     */
    public JctMsgBox(Frame parent, String msg, String title, String defValue) {
	this(parent, msg, title, defValue, true);
    }

    /**
     * Constructor variant. Default button configuration is OK/Cancel.
     * @param msg message to display on message box
     * @param title message box title
     * @param defValue the default string in the input field
     * @param type  type (modal, nonmodal, etc.)
     */
    public JctMsgBox(Frame parent, String msg, String title, String defValue, boolean type) {
	this(parent, msg, title, defValue, BUTTONS_OKCANCEL, type);
    }

    /**
     * Constructor.
     * @param msg message to display on message box
     * @param title message box title
     * @param defValue the default string in the input field
     * @param nButtons button configuration for message box
     * @param type  type (modal, nonmodal, etc.)
	 *
	 * @see #BUTTONS_OKCANCEL
	 * @see #BUTTONS_YESNOCANCEL
     */
    public JctMsgBox(Frame parent, String msg, String title, String defValue, int nButtons, boolean type) {
	super(parent, "", type);

	// msgbox() builds ivpSouth first, and enableInput then inserts the input panel into it.
	// Reversing these calls would add to a panel that has not been laid out yet.
	msgbox(parent, msg, title, ICON_QUESTION, nButtons);

	// setInput also records the text that a cancel press restores.
	this.setInput(defValue);
	this.enableInput(true);

	return;
    }

    /**
     * Adds the specified action listener to receive action
     * events from this message box.
     * @param l the action listener.
     */
    public void addJctMsgBoxActionListener(JctMsgBoxActionListener l) {
	// The listener is registered together with an event of this type, so the delivery utility can
	// match the listener kind.
	ivPostMan.addListener(l, new JctMsgBoxActionEvent(this));
    }

    /**
     * Removes the specified action listener so that it no longer
     * receives action events from this message box.
     * @param l the action listener.
     */
    public void removeJctMsgBoxActionListener(JctMsgBoxActionListener l) {
	ivPostMan.removeListener(l, new JctMsgBoxActionEvent(this));
    }

    protected void sendEvent(JctMsgBoxActionEvent evt) {
	ivPostMan.sendEvent(evt);
    }

    /**
     * Returns the index of the button pressed, so that no
     * comparisons of button names are needed to find out which
     * button was pressed.
     * @return the button pressed
     * @see #ACTION_PENDING
     */
    public int getPressed() {
	return ivnPressed;
    }

    /**
     * Retrieves a value indicating if the Help button is pressed.
     * @return true if the Help button is pressed.
     */
    public boolean getHelpWasPressed() {
	int nPressedIndex = getPressed();
	// ivnPressed stays -1 until a button is pressed. Without this check, indexing ivBtns with -1
	// would throw.
	if (ACTION_PENDING != nPressedIndex) {
	    // When no Help button was requested, ivBtnHelp is null, so this comparison is false for
	    // any filled slot.
	    if (ivBtns[nPressedIndex] == ivBtnHelp) {
		return true;
	    }
	}
	return false;
    }

    private void handleButtonPress(int nButton) {
	if (isInputEnabled()) {
	    // ivnCancelBtn is 0 when only OK exists, so OK at index 0 is never treated as a cancel.
	    // Only a real Cancel, No or Ignore button at index 1 or 2 restores the default input text.
	    if (nButton == ivnCancelBtn && ivnCancelBtn != 0) {
		ivInputFld.setText(ivInputDefaultText);
	    }
	}

	// The pressed index is recorded before the dialog closes and listeners are notified, so
	// getPressed() and getHelpWasPressed() already report this button when a modal show() returns
	// and inside the listener callback.
	ivnPressed = nButton;

	// Every button except Help closes the dialog. Help leaves it open, so the user can press
	// another button after asking for help.
	if (ivBtns[nButton] != ivBtnHelp) {
	    dispose();
	}

	JctMsgBoxActionEvent evt = new JctMsgBoxActionEvent(this);
	evt.initButtonPress(ivBtns[nButton]);
	sendEvent(evt);
	return;
    }

    /**
     * Retrieves the number of buttons on the JctMsgBox.
     * @return number of buttons on the JctMsgBox.
     */
    public int getNumButtons() {
	return GetNumButtons();
    }

    public int GetNumButtons() { // older-style name, kept for compatibility
	return ivnMaxIndex + 1;
    }

    /**
     * Retrieves the button at a give index.
     * @param i the index of the button to return
     * @return JctButton instance at given index.
     */
    public JctButton getButtonAt(int i) {
	return ivBtns[i];
    }

    public JctButton GetButtonAt(int i) { // older-style name, kept for compatibility
	return getButtonAt(i);
    }

    /**
     * Sets the icon that the JctMsgBox uses.
     * @param icon Image to use as the icon
     */
    public void setIcon(Image icon) {
	ivIconImage = icon;
	return;
    }

    /**
     * Returns a reference to the image being used as the icon.
     * @return a reference to the image being used as the icon.
     */
    public Image getIcon() {
	return ivIconImage;
    }

    /**
     * Sets the icon's horizontal inset (margin).
     * @param nInset the horizontal inset
     */
    public void setIconHInset(int nInset) {
	ivIconInsets.width = nInset;
	// Both GridLayout arguments here are the inset value, so the spacer's size grows with the
	// inset number instead of being a fixed pixel margin.
	iconHSpacer.setLayout(new GridLayout(1,ivIconInsets.width,1,1));
	return;
    }

    /**
     * Returns the icon's horizontal inset (margin).
     * @return the icon's horizontal inset (margin).
     */
    public int getIconHInset() {
	return ivIconInsets.width;
    }

    /**
     * Sets the icon's vertical inset (margin).
     * @param nInset the vertical inset
     */
    public void setIconVInset(int nInset) {
	ivIconInsets.height = nInset;
	iconVSpacer.setLayout(new GridLayout(ivIconInsets.height,1,1,1));
	return;
    }

    /**
     * Returns the icon's vertical inset (margin).
     * @return the icon's vertical inset (margin).
     */
    public int getIconVInset() {
	return ivIconInsets.height;
    }

    /**
     * Sets the text area's horizontal inset (margin).
     * @param nInset the horizontal inset
     */
    public void setTextHInset(int nInset) {
	// These insets are read only by msgbox() while the dialog is being built, so changing them
	// afterwards has no visible effect.
	ivTextInsets.width = nInset;
	return;
    }

    /**
     * Returns the text area's horizontal inset (margin).
     * @return the text area's horizontal inset (margin).
     */
    public int getTextHInset() {
	return ivTextInsets.width;
    }

    /**
     * Sets the text area's vertical inset (margin).
     * @param nInset the vertical inset
     */
    public void setTextVInset(int nInset) {
	ivTextInsets.height = nInset;
	return;
    }

    /**
     * Returns the text area's vertical inset (margin).
     * @return the text area's vertical inset (margin).
     */
    public int getTextVInset() {
	return ivTextInsets.height;
    }

    /**
     * Sets the default button.
     * @param nDefaultButton button to set as the default button
     */
    public void setDefaultButton(int nDefaultButton) {
	// The index is clamped to 0..ivnMaxIndex. With three buttons, 7 becomes 2 and -1 becomes 0,
	// which keeps layout() from indexing an empty slot.
	ivnDefaultButton = Math.max(0, Math.min(ivnMaxIndex, nDefaultButton));
	return;
    }

    /**
     * Retrieves the default button.
     * @return the default button.
     */
    public int getDefaultButton() {
	return ivnDefaultButton;
    }

    /**
     * Gets the text in the input field.
     * @return the text in the input field.
     */
    public String getInput() {
	return ivInputFld.getText();
    }

    /**
     * Sets the default input text.
     * @param defInput default input string
     */
    public void setInput(String defInput) {
	ivInputDefaultText = defInput;
	ivInputFld.setText(defInput);
	ivInputFld.selectAll();
    }

    /**
     * Retrieves a reference to the TextField instance used
     * for the input box.
     * @return a reference to the text field being used.
     * However, using this reference may interfere with proper
     * operation of the JCTs unless you really know what you're doing.
     */
    public TextField getInputField() {
	return ivInputFld;
    }

    /**
     * Returns true if the input box is being used.
     * @return true if the input box is enabled.
     */
    public boolean isInputEnabled() {
	return ivbInputMode;
    }

    /**
     * Enables or disables the input box that the JctMsgBox is displaying,
     * depending on the value of <code>bEnable</code>.
     * @param bEnable true to show the input box, false to remove it
     */
    public void enableInput(boolean bEnable) {
	if (bEnable) { // enable input
	    // The panels are built only on the first enable, so enabling twice does not add the field
	    // twice.
	    if (!ivbInputMode) { // not enabled yet
		ivpInput.setLayout(new BorderLayout(ivInputInsets.width, ivInputInsets.height));

		JctPanel ivpWestSpacer = new JctPanel(false);
		ivpWestSpacer.setLayout(new GridLayout(1,1,ivInputInsets.width,ivInputInsets.height));

		JctPanel ivpEastSpacer = new JctPanel(false);
		ivpEastSpacer.setLayout(new GridLayout(1,1,ivInputInsets.width,ivInputInsets.height));

		JctPanel ivpSouthSpacer = new JctPanel(false);
		ivpSouthSpacer.setLayout(new GridLayout(1,1,ivInputInsets.width,ivInputInsets.height));
	    
		ivpInput.add("Center", ivInputFld);
		ivpInput.add("West", ivpWestSpacer);
		ivpInput.add("East", ivpEastSpacer);
		ivpInput.add("South", ivpSouthSpacer);

		ivpSouth.add("Center", ivpInput);
	    }
	    ivInputFld.selectAll();
	}
	else { // disable input
	    // Disabling removes the input panel but keeps its children. A later re-enable would
	    // rebuild them only if ivbInputMode had been false, which it is after this branch.
	    ivpSouth.remove(ivpInput);
	}

	ivbInputMode = bEnable;
	// pack() is needed because adding or removing the input row changes the dialog's preferred
	// height.
	pack();
	return;
    }

    public void setBackground(Color c) {
	super.setBackground(c);
	setBackground(this, c);
	return;
    }

    public JctLabelArea getTextArea() {
	return ivlaMsg;
    }

    public void setAlignment(int newAlignment) {
	getTextArea().setAlignment(newAlignment);
	return;
    }

    public int getAlignment() {
	return getTextArea().getAlignment();
    }

    /**
     * This walks the tree depth-first and recolors nested containers but not JctButtons, so
     * buttons keep their own colors. Components that are not containers are skipped.
     */
    private void setBackground(Container cntnr, Color c) {
	int i;
	int nNumComps = cntnr.countComponents();
	for (i = 0; i < nNumComps; i++) {
	    Component comp = cntnr.getComponent(i);
	    if (comp instanceof Container && !(comp instanceof JctButton)) // propogate, except to JctButtons
		{
		comp.setBackground(c);
		setBackground((Container)comp, c);
	    }
	}
	return;
    }

    private void msgbox(Frame parent, String msg, String title, int nIcon, int nButtons) {
	// lightGray is the default background. A caller's setBackground made after construction
	// overrides it.
	super.setBackground(Color.lightGray);

	super.setTitle(title);

	ivlaMsg.setText(msg); // set text area to displayed text

	ivIcon = nIcon; // what icon to display
	ivButtons = nButtons; // buttons to display

	// build dialog box

	this.setLayout(new BorderLayout());

	// add the icon
	
	assignIcon(ivCanvas);
		
	ivpIcon.setLayout(new BorderLayout());					
	iconHSpacer.setLayout(new GridLayout(1,ivIconInsets.width,1,1));
	iconVSpacer.setLayout(new GridLayout(ivIconInsets.height,1,1,1));
	ivpIcon.add("West", iconHSpacer);
	ivpIcon.add("North", iconVSpacer);
	ivpIcon.add("Center", ivCanvas);
	this.add("West", ivpIcon);

	// display message text
	ivpMsg.setLayout(new BorderLayout(ivTextInsets.width, ivTextInsets.height));
	textVSpacer.setLayout(new GridLayout(1,1,ivTextInsets.width,ivTextInsets.height));
	ivpMsg.add("North", textVSpacer);
	ivlaMsg.setLeftMargin(ivTextInsets.width);
	ivlaMsg.setRightMargin(ivTextInsets.width);
	ivlaMsg.setTopMargin(0);
	ivlaMsg.setBottomMargin(0);
	ivpMsg.add("Center", ivlaMsg);
	this.add("Center", ivpMsg);

	// add bottom (button, etc) panel
	
	this.add("South", ivpSouth);
	ivpSouth.setLayout(new BorderLayout());
	ivpSouth.add("South", ivpBtns);
						
	ivpBtns.setLayout(new FlowLayout(FlowLayout.CENTER, 2,2));

	assignButtons(ivpBtns);

	sizeBox();
	return;
    }


    public Dimension preferredSize() {
	Dimension d = super.preferredSize();
	int nMin;

	nMin = ivpBtns.preferredSize().width;
	// These are fixed allowances for the dialog's insets on each side.
	nMin += 4; // insets and sizes (need to find these automatically)
	nMin += 4;
	// FlowLayout leaves a 2-pixel gap between buttons, so n buttons add 2*(n-1). For example,
	// three buttons add 4 pixels.
	nMin += 2*(GetNumButtons() - 1); // button spacing
			
	d.width= Math.max(d.width, nMin);
	// 64 pixels of slack keep the title from being clipped in the window bar.
	d.width= Math.max(d.width, super.getFontMetrics(super.getFont()).stringWidth(super.getTitle()) + 64);
		
	// Height is at least the bottom row plus the icon plus 30 pixels, so a short message still
	// shows the whole icon.
	nMin= ivpSouth.preferredSize().height + ivpIcon.preferredSize().height + 30;
	d.height= Math.max(d.height, nMin);
		
	return d;
    }

    private void sizeBox() {

	// pack repeatedly so the layout settles on its final size
	for (int i = 0; i < 20; ++i) {
	    // The text area's wrapping changes preferred sizes after each layout pass, so a single
	    // pack() can leave a stale size.
	    pack();
	}

	Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
	// This places the top-left corner at one third of the screen in each direction, for example
	// (640, 360) on 1920x1080. It does not center the dialog.
	move(d.width/3, d.height/3);

    }

    private void assignIcon(JctCanvas canvas) {
	try {
	    // The stock image is chosen only when the caller gave none. Unknown icon codes, including
	    // ICON_HAND, fall back to Information.
	    if (ivIconImage == null) {	

		String imgName = "";
		if (ivIcon == ICON_INFORMATION) {
		    imgName = "Information.gif";
		}
		else if (ivIcon == ICON_QUESTION) {
		    imgName = "Question.gif";
		}
		else if (ivIcon == ICON_STOP) {
		    imgName = "Error.gif";
		}
		else if (ivIcon == ICON_EXCLAMATION) {
		    imgName = "Exclamation.gif";
		}
		else { // default
		    imgName = "Information.gif";
		}

		// Image files are resolved against the path held by JctManager. If that path is unset or
		// the URL is malformed, the exception is printed and the canvas gets no image.
		ivIconImage = Toolkit.getDefaultToolkit().getImage(new URL(JctManager.getManager().getJctDataPath(), "com/welmeno/jct/JctMsgBox/" + imgName));

	    }
	    canvas.setImage(ivIconImage);
	} catch (Exception e) {
	    e.printStackTrace(System.out);
	}
    }

    private void assignButtons( Panel pnl ) {
	int i = 0;
		
	// Only the low four bits select the button set. BUTTONS_HELP (0x100) lies above the mask and
	// is combined with a set by OR. For example, BUTTONS_YESNO | BUTTONS_HELP gives 0x103, which
	// yields Yes, No and Help.
	switch (ivButtons & BUTTONS_TYPEMASK) {
	case BUTTONS_OKCANCEL:
	    ivBtns[i++] = new JctButton(ivsOK);
	    ivBtns[i++] = new JctButton(ivsCancel);
	    ivnCancelBtn = 1;
	    break;
	case BUTTONS_YESNO:
	    ivBtns[i++] = new JctButton(ivsYes);
	    ivBtns[i++] = new JctButton(ivsNo);
	    ivnCancelBtn = 1;
	    break;
	case BUTTONS_YESNOCANCEL:
	    ivBtns[i++] = new JctButton(ivsYes);
	    ivBtns[i++] = new JctButton(ivsNo);
	    ivBtns[i++] = new JctButton(ivsCancel);
	    ivnCancelBtn = 2;
	    break;
	case BUTTONS_ABORTRETRYIGNORE:
	    ivBtns[i++] = new JctButton(ivsAbort);
	    ivBtns[i++] = new JctButton(ivsRetry);
	    ivBtns[i++] = new JctButton(ivsIgnore);
	    ivnCancelBtn = 2;
	    break;
	case BUTTONS_RETRYCANCEL:
	    ivBtns[i++] = new JctButton(ivsRetry);
	    ivBtns[i++] = new JctButton(ivsCancel);
	    ivnCancelBtn = 1;
	    break;
	// Any unmatched value falls back to a single OK button, including 0 and BUTTONS_OK itself.
	default:
	    ivBtns[i++] = new JctButton(ivsOK);
	    ivnCancelBtn = 0;
	    break;
	}

	// Help is always appended last, after the cancel-position button, so ivnCancelBtn never points
	// at Help.
	if ((ivButtons & BUTTONS_HELP) != 0) {
	    ivBtnHelp = new JctButton(ivsHelp);
	    ivBtns[i++] = ivBtnHelp;
	}

	// ivnMaxIndex is the last filled slot. GetNumButtons(), setDefaultButton clamping and the
	// loops in action() all depend on it, so it must be set before any of them run.
	ivnMaxIndex = i - 1;

	for (i = 0; i < GetNumButtons(); i++)
	    {
	    pnl.add(ivBtns[i]);
	}
	return;
    }

    public void layout() {
	super.layout();

	// force some minimal resizes
	ivpIcon.repaint(10);		
	ivpBtns.repaint(10);
	if (ivpInput != null) {
	    ivpInput.repaint(10);
	}

	if (ivbInputMode) // there is an input field...
	    {
	    // In input mode the text field takes focus, so the default button is not highlighted.
	    ivInputFld.requestFocus();
	    ivInputFld.selectAll();
	}
	else {
	    // ivnDefaultButton starts at 0, which always exists after assignButtons.
	    ivBtns[ivnDefaultButton].requestFocus();
	    ivBtns[ivnDefaultButton].setHasFocus(true);
	    ivBtns[ivnDefaultButton].repaint(10);

	}

	return;
    }

    /**
     * Events whose target is not one of this dialog's buttons return false so they continue to
     * propagate.
     */
    public boolean action(Event evt, Object arg) { 
	int num = GetNumButtons();
	for (int i = 0; i < num; i++) {
	    if (evt.target == ivBtns[i]) {
		handleButtonPress(i);
		return true;
	    }
	}
	return false;
    }

    public boolean handleEvent(Event evt) {
	if (evt.id == Event.WINDOW_DESTROY && evt.target == this) {
	    // Closing the window counts as pressing the cancel-position button. With only OK,
	    // ivnCancelBtn is 0, so closing the window acts like pressing OK.
	    handleButtonPress(ivnCancelBtn);
	    return true;
	}

	return super.handleEvent(evt);
    }

    // test stub
    public static void main(String args[]) {
	JctLoaderUtil jlu = new JctLoaderUtil(args);
	try {
	    JctManager.getManager().setJctDataPath(new URL(jlu.getStartPath(), "dat/"));
	} catch (Exception e) {
	    e.printStackTrace(System.out);
	}

	Window f = new JctFrame("JctMsgBox test stub");
	JctMsgBox msg= new JctMsgBox(null, "Hello y'all", false);
	f.pack();
	f.show();
	msg.setIconVInset(50);
	msg.setIconHInset(50);
	msg.show();
    }

    // ivars:
    private int ivnPressed = -1; // button most recently activated by user, if any

    private int ivnCancelBtn; // index to the cancel button, if there is one

    private int ivnDefaultButton; // the button to highlight by default (can be changed prior to show())

    private int ivnMaxIndex = -1; // for concise button searches and related bookkeeping

    /**
     * There are 16 slots, but at most four buttons are ever created: three from a set plus Help.
     */
    private JctButton[] ivBtns = new JctButton[16]; // OK, Cancel, etc.

    private JctButton ivBtnHelp; // the help button (if a help button is requested), or null (if one wasn't requested).

    private Image ivIconImage; // image for the icon to the left of the text, if any
    private Dimension ivTextInsets = new Dimension(8, 0); // spacing between text and dialog box edge (<-->)
    private Dimension ivIconInsets = new Dimension(5, 5); // spacing between icon and dialog edge, or dialog bar and icon (<-->, ^v)
    private Dimension ivInputInsets = new Dimension(8, 16); // spacing between input box and other things
	
    private String ivsOK = "Ok";
    private String ivsCancel = "Cancel";
    private String ivsYes = "Yes";
    private String ivsNo = "No";
    private String ivsAbort = "Abort";
    private String ivsRetry = "Retry";
    private String ivsIgnore = "Ignore";
    private String ivsInformation = "Information";
    private String ivsHelp = "Help";

    private JctPanel ivpSouth = new JctPanel(false);
    private JctPanel ivpMsg = new JctPanel(false);
    private JctPanel ivpBtns = new JctPanel(false);
    private JctPanel ivpIcon = new JctPanel(false);

    // "spacers":
    private JctPanel textVSpacer = new JctPanel(false);
    private JctPanel iconHSpacer = new JctPanel(false);
    private JctPanel iconVSpacer = new JctPanel(false);

    private JctPanel ivpInput = new JctPanel(false); // input field


    private int ivIcon;
    private int ivButtons; // button configuration

    private JctEventDeliveryUtil ivPostMan = new JctEventDeliveryUtil();

    private JctCanvas ivCanvas = new JctCanvas();
    private JctLabelArea ivlaMsg = new JctLabelArea();

    private TextField ivInputFld = new TextField();
    private boolean ivbInputMode = false; // input mode bool
    private String ivInputDefaultText = "";

}
