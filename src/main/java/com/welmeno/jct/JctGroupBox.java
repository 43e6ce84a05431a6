/*
 * A 3D-bordered panel whose caption is drawn at the top. The no-argument and caption-only
 * constructors pass mode 2 and 1 for every thickness and spacing, and every constructor sets
 * CAPTION_TOP after the superclass is built.
 */
package com.welmeno.jct;

public class JctGroupBox extends Jct3DPanel {

	public JctGroupBox() {
		super( 2, 1, 1, 1, 1, "" );
		setCaptionMode( CAPTION_TOP );
	}

	public JctGroupBox( int mode, int PanelBorder1Thickness, int PanelBorder2Thickness, int PanelSpaceThickness, int internalSpacing, String caption ) {
		super( mode, PanelBorder1Thickness, PanelBorder2Thickness, PanelSpaceThickness, internalSpacing, caption );
		setCaptionMode( CAPTION_TOP );
	}


	public JctGroupBox( String caption ) {
		super( 2, 1, 1, 1, 1, caption );
		setCaptionMode( CAPTION_TOP );
	}


}
