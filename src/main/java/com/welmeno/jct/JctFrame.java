/*
 * A top-level AWT window with a File menu holding Close and Exit, placed and sized from the screen
 * height, and holding its content in a 1x1 grid so a single child fills it. The window-destroy
 * event and the Close item both hide and dispose the frame, then call JctManager's unmanageWindow
 * for it. Exit hides, disposes and terminates the JVM.
 */
package com.welmeno.jct;

import java.awt.Dimension;
import java.awt.Event;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Toolkit;

public class JctFrame extends Frame {
  

      public JctFrame( String caption ) {
      super( caption );

      MenuBar menuBar = new JctMenuBar();

      Menu m = new Menu("File");
      m.add(new MenuItem("Close"));
      // In AWT, a menu item labelled "-" is shown as a separator line.
      m.add(new MenuItem("-"));
      m.add(new MenuItem("Exit"));
      menuBar.add(m);
      setMenuBar(menuBar);

      Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      // On a screen 900 pixels high, this gives 300, so the frame sits at (300,300) and is 600 by
      // 600.
      int iHeight = screenSize.height / 3;
      reshape(iHeight, iHeight, iHeight*2, iHeight*2);

      setLayout(new GridLayout(1,1));

      }
  
  public void hide() {
      super.hide();
      }
  

  public synchronized void ping() {
  
  }
  


  public void paint( java.awt.Graphics g ) {
      super.paint( g );
  }


  public boolean handleEvent( java.awt.Event ev) {
  
      if ( ev.id == Event.WINDOW_DESTROY ) {
         hide();
         dispose();
         JctManager.getManager().unmanageWindow( this );
         return true;
      }
      // Menu items are matched by label text, so renaming "Close" or "Exit" stops its action from
      // firing here.
      if ( ev.target instanceof MenuItem && ((MenuItem)ev.target).getLabel().equals("Close") ) {
         hide();
         dispose();
         JctManager.getManager().unmanageWindow( this );
         return true;
      }
      if ( ev.target instanceof MenuItem && ((MenuItem)ev.target).getLabel().equals("Exit") ) {
         hide();
         dispose();
		 // The JVM ends here, so the return below is not reached.
		 System.exit(0);
         return true;
      }

      return super.handleEvent( ev );
  }
  
}
