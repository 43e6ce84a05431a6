/*
 * Draws a slider thumb after initDraw in three colors, current, then black, then gray, with side
 * segments meeting at kdist.
 */
package symantec.itools.awt;

import java.awt.Color;
import java.awt.Graphics;

class HorizontalSliderThumbTop extends HorizontalSliderThumb
{
    void draw( Graphics g, HorizontalSliderTick ticks )
    {
        super.initDraw( g, ticks );
        // A fifth of y, rounded down.
        int kdist = y / 5;
        draw( -x, y, -x, kdist );
        draw( -x, kdist, 0, 1);

        g.setColor( Color.black );
        draw( 0,      1, x, kdist );
        draw( x, kdist, x,    y );
        draw( x,    y, -x,    y );

        g.setColor( Color.gray );
        draw(  0,  2, x-1,kdist );
        draw(x-1,kdist,x-1,y-1 );
        draw(x-1,y-1, 1-x,y-1 );
    }
}
