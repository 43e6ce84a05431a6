package com.welmeno.jct;

import java.awt.GridBagConstraints;

public class JctGridBagConstraints extends GridBagConstraints {

   /*
   int anchor  
   The place in the cell where the component is placed
   
   int fill 
   Whether the component should resize in the presence of extra space
   
   int gridheight 
   Specifies how many cells tall the component's display area should be
   
   int gridwidth 
   Specifies how many cells wide the component's display area should be
   
   int gridx 
   The x position in the component grid
   
   int gridy 
   The y position in the component grid
   
   Insets insets 
   How much space to leave between the component and the display area
   
   int ipadx 
   The internal padding of the component width
   
   int ipady 
   The internal padding of the component height
   
   double weightx 
   How the component grows horizontally to fill in extra horizontal space
   
   double weighty 
   How the component grows vertically to fill in extra vertical space
   
   int RELATIVE 
   Place component next to the the previous in the row
   
   int REMAINDER 
   Place component at the end of a row
   
   */

	public JctGridBagConstraints( int gridx, int gridy, int gridheight, int gridwidth, int weightx, int weighty, int anchor ) {
		super();
		this.gridx      = gridx;
		this.gridy      = gridy;
		this.gridheight = gridheight;
		this.gridwidth  = gridwidth;
		// The weights are taken as ints and widened to the double fields, so fractional weights
		// cannot be passed.
		this.weightx    = weightx;
		this.weighty    = weighty;
		this.anchor     = anchor;
	}


}
