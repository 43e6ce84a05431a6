/*
 * Lays out a container's children in one of two custom arrangements, or defers to the standard
 * flow layout. When the wrapping mode is NOWRAP and align is LEFT, layoutContainer places every
 * child in a single row. When align is TOP, it stacks them in a single column, and
 * preferredLayoutSize reports a matching size. Any other combination is handled by FlowLayout for
 * both layout and sizing. layoutContainer always calls preferredLayoutSize first, and uses that
 * result only for the fit-to-width option of the column.
 */
package com.welmeno.jct;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;

/** Special Layout manager */
public class JctFlowLayout extends FlowLayout {


	/**
	 * Copies of the constructor arguments, which the custom row and column paths read in place of
	 * the superclass settings.
	 */
	private int         ivAlign;
	private int   		ivHgap;
	private int   		ivVgap;

	public JctFlowLayout( int align, int hgap, int vgap, int wrappingMode  ) {
   		super( align, hgap, vgap );
		ivAlign = align;
		ivHgap  = hgap;
		ivVgap  = vgap;
		ivWrappingMode = wrappingMode;
	}


   public void layoutContainer( Container target ) {
      	Dimension   dim  = preferredLayoutSize( target );
      	Insets      insts = target.insets();

      	int   x=0, y=0;
      	x = ivHgap + insts.left;
      	// Single row at preferred sizes, with no wrapping, so children that run past the right
      	// edge are still placed there. For example, left inset 2, hgap 5 and widths 40 and 30 give
      	// x positions 7 and 52.
      	if ( ivWrappingMode == NOWRAP && ivAlign == FlowLayout.LEFT ) {

	   		for ( int j = 0; j < target.countComponents(); j++ ) {
	      		Component		comp = target.getComponent(j);
	      		Dimension		dCom = comp.preferredSize();
	   
	      		comp.reshape( x, insts.top + ivVgap, dCom.width, dCom.height );
	      		x += dCom.width + ivHgap;
	   		}
      		return;
      }

	   // Column layout: each child sits one vgap below the bottom of the previous one. With top
	   // inset 0, vgap 4 and heights 20 and 20, the children land at y 4 and y 28. Horizontally,
	   // each starts at the left inset plus hgap.
	   if ( ivAlign == JctFlowLayout.TOP ) {
	   		y = insts.top;
	   		x = insts.left;
	   
	   		for ( int j = 0; j < target.countComponents(); j++ ) {
	      		Component		comp = target.getComponent(j);
	      		Dimension		dCom = comp.preferredSize();
	      		int			width = dCom.width;
	      
	      		// Stretches each child to the preferred container width minus 2, not to the
	      		// container's actual current width.
	      		if ( ivFitToWidth == true ) {
	      			width = dim.width - 2;
	      		}
	      		comp.reshape( x + ivHgap, y + ivVgap, width, dCom.height );
	      		y += dCom.height + ivVgap;
	   		}
	   		return;
	   }

	   // Every case that is neither the single row nor the column uses FlowLayout's wrapping
	   // layout.
	   super.layoutContainer( target );
   }

   public Dimension preferredLayoutSize( Container target ) {

      // Height is the sum of each child's height plus vgap, then the bottom inset and one more
      // vgap. Zero insets, vgap 4 and heights 20 and 20 give 52. Width is the widest child plus
      // both side insets and two hgaps.
      if ( ivAlign == JctFlowLayout.TOP ) {
			Insets      insts = target.insets();
			int y = insts.top;
			int maxx = insts.left;

	   		for ( int j = 0; j < target.countComponents(); j++ ) {
	      		Component		comp = target.getComponent(j);
	      		Dimension		dCom = comp.preferredSize();

	      		y += dCom.height + ivVgap;
	      		maxx = Math.max( maxx, dCom.width  + insts.left + insts.right  + ivHgap * 2 );
	   		}
	   		y += insts.bottom + ivVgap;

	   		return new Dimension( maxx, y );
		}

	   return super.preferredLayoutSize( target );

   }

	/**
	 * Only read by the TOP column layout; the row and default layouts ignore it.
	 */
	public void setFitToWidth( boolean trueFalse ) {
		ivFitToWidth = trueFalse;
	}



	static public final int WRAP = 1;
	static public final int NOWRAP = 2;

	/**
	 * Compared only against the align value given to the constructor, which selects the column
	 * layout and sizing.
	 */
	static public final int TOP  = 42;

	/**
	 * Defaults to WRAP; only NOWRAP, together with LEFT alignment, changes the layout.
	 */
	private int ivWrappingMode = WRAP;

	private boolean ivFitToWidth = false;
}
