/*
 * Shows a borderless window, centered on the screen, in which a list of strings scrolls upward
 * over a black background, each visible string shrinking by one point per tick. A Timer posts
 * action events to the window; handleEvent routes them to timer1_TimerEvent, which redraws the
 * scene into an off-screen image through drawOffScreen and then copies it to the screen. The
 * constructor must create the peer and record the bounds in rect before initVars builds the image,
 * the fonts and one symName per string. A click in the top-right corner, or the stop flag, stops
 * the timer, sends WINDOW_DESTROY to the parent and hides the window.
 */
package symantec.dti;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Window;

import symantec.itools.util.Timer;

public class StarBox extends Window {

	/**
	 * Serves both as the largest point size and as the number of fonts built: fonts[i] has size
	 * 100 - i, so index 0 is 100 points and index 99 is 1 point.
	 */
	private final int INIT_FONT_SIZE= 100;
	private final int dy= 3;  //dy: amount to move up
	/**
	 * Vertical gap between the starting positions of successive strings; at 3 pixels per tick,
	 * each string follows the previous one by about 34 ticks.
	 */
	private final int INIT_dy= INIT_FONT_SIZE;

	// constants/variables related to drawing strings
	private final int CFONT= Font.BOLD;
	Color textColor= Color.blue;
	int loopNum;   //which iteration of the timer
	Graphics screenGraphics, offScreenGraphics;

	//** STUFF TO DRAW **
	// draw these names in the dialog
	String[] names= new String[]{ "Visual Cafe", "brought to you by...",
		"Aaron Abbott", "Bella Barnes", "Caleb Crane", "Daria Drummond",
		"Elias Ellery", "Fiona Fenwick", "Gavin Greer", "Hazel Hartley",
		"Ivan Ingram", "Jasper Jennings", "Kara Keating", "Leon Lindqvist",
		"Mara Merritt", "Nolan Norwood", "Olive Oakes",
		"Pavel Pruitt", "Quinn Quarles", "Rosa Rainier", "Silas Stroud",
		"Tessa Thornbury", "Umar Upton", "Vera Vance", "Wade Whitcomb",
		"Xena Yarrow", "Yusuf Zeller", "Zora Ashby", "Arlo Bramwell",
		"Bianca Corliss", "Cyrus Delaney", "Delia Easton", "Emil Fortune",
		"Flora Gilchrist", "Gideon Halloway", "Helena Irwin", "Igor Jessup",
		"Juno Kendrick", "Kai Lockhart", "Lena Marlowe", "Milo Nash",
		"Nadia Orton", "Otto Pembrook", "Petra Quimby", "Rufus Radcliffe",
		"Sabine Sorrell", "Tobias Tillman", "Una Vickery", "Victor Wainwright",
		"Willa Yardley", "Xavier Zimmer", "Yara Aldridge", "Zane Blackwood",
		"Alma Cartwright", "Boris Dalton", "Celia Everly", "Dmitri Fallon",
		"Esme Garrick", "and ok ...", "Felix Hargrove" };

	public StarBox( Frame parent ) {
		super(parent);
		setLayout(null);
		// Creates the peer here, so that insets() below and createImage in initVars return usable
		// values.
		addNotify();
		resize(insets().left + insets().right + 518, insets().top + insets().bottom + 341);

		setBackground(new Color(0));
		timer1= new symantec.itools.util.Timer(this,50,true);
		timer1.start();
		timer1.stop();
		// Centers the window; for example, a 1024-pixel-wide screen and a 518-pixel window give x
		// = (1024 - 518) / 2 = 253.
		Dimension screenSize= getToolkit().getScreenSize();
		rect= bounds();
		move( (screenSize.width - rect.width)/2,
			(screenSize.height - rect.height) / 2 );
		initVars();
		timer1.start();
	}


	symName[] symNames;
	Font[] fonts;
	FontMetrics[] fontMetrics;
	boolean stop=false;
	Rectangle rect;
	java.awt.Image offScreenImage; //buffers for double buffer graphics


	private void initVars() {
		offScreenImage= createImage(rect.width,rect.height);
		offScreenGraphics= offScreenImage.getGraphics();

		//create 100 fonts of different sizes
		fonts= new Font[INIT_FONT_SIZE];
		fontMetrics= new FontMetrics[INIT_FONT_SIZE];
		for (int i=0; i<INIT_FONT_SIZE; i++) {
			fonts[i]= new Font("System",CFONT,INIT_FONT_SIZE-i);
			fontMetrics[i]= getFontMetrics(fonts[i]);
		}

		symNames= new symName[names.length];
		for (int i=0; i<names.length; i++) {
			// String i starts i * 100 pixels below the bottom edge, so the strings rise into view
			// in array order.
			symNames[i]= new symName(names[i],rect.width,rect.height,rect.height+i*INIT_dy);
			// Every string starts at font index 0; drawOffScreen moves a string to smaller fonts
			// only while it is on screen.
			symNames[i].setFont(fonts[0],fontMetrics[0],0);
		}

	}


	void timer1_TimerEvent(java.awt.Event event) {

		if (stop) {
			timer1.stop();
			// Closes through this window's own handleEvent, so the stop flag takes the same path
			// as a WINDOW_DESTROY event.
			handleEvent( new Event(this, Event.WINDOW_DESTROY,null ) );
			return;
		} else {
			// A new screen Graphics is fetched and disposed on each tick, while the off-screen
			// Graphics is kept for the life of the window.
			screenGraphics= getGraphics();
			drawOffScreen( offScreenGraphics );
			screenGraphics.drawImage(offScreenImage,0,0,null);
			screenGraphics.dispose();
		}
	}


	private void drawOffScreen(Graphics g) {
		g.setColor(Color.red);
		g.clearRect(0, 0, rect.width, rect.height);

		//draw the negative button ("go away")
		g.setFont(fonts[INIT_FONT_SIZE - 10]);
		g.drawString("[go away]",rect.width - 75,20);
		g.setColor(textColor);
		boolean decayFlag=false; //if set, the visible strings shrink to the next font on this pass

		// loopNum is 0 only on the first pass, so from the second pass on, every tick shrinks each
		// visible string by one point.
		if (loopNum >= 1) {
			decayFlag= true;
			loopNum= 0;
		}

		for (int i=0; i<symNames.length; i++) {
			int nextIndex= symNames[i].index() + 1;
			// A string is painted only while it is on screen and its index is below 99; after it
			// reaches the 1-point font it is no longer drawn.
			if (symNames[i].onScreen() && nextIndex < INIT_FONT_SIZE) {
				symNames[i].paint(g);
				if (decayFlag)
					symNames[i].setFont(fonts[nextIndex],
							    fontMetrics[nextIndex],nextIndex);
			}
			// Every string moves up on every tick, visible or not, so strings still below the
			// window keep their spacing.
			symNames[i].moveUp(dy);
		}
		loopNum++;
	}

	public synchronized void show() {
		super.show();
		timer1.start();
	}

	public boolean handleEvent( Event evt ) {
		if ( evt.id  ==  Event.WINDOW_DESTROY ) {
			timer1.stop();
			getParent().handleEvent( evt );
			hide();
			return true;
		}
		if( evt.target == timer1 && evt.id == Event.ACTION_EVENT )	{
			timer1_TimerEvent(evt);
			return(true);
		}
		if( evt.id == Event.MOUSE_DOWN )	{
			// test for mouse down in [go away] box
			if ( ((evt.x) > ( rect.width - 100 )) && ( evt.y < 30)) {
				timer1.stop();
				getParent().handleEvent( new Event(this,Event.WINDOW_DESTROY,null) );
				hide();
			}
			// Every mouse-down is consumed here, whether or not it closes the window.
			return true;
		}
		return super.handleEvent(evt);
	}   // end of handleEvent()

	//************** Data Members *************************
	Timer timer1;


}
