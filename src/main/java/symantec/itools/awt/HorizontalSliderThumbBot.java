/*
 * Draws a slider thumb after initDraw, first in the color initDraw leaves set, then black, then
 * gray, with each side's segments meeting at the depth kdist.
 */
package symantec.itools.awt;

import java.awt.Color;
import java.awt.Graphics;

class HorizontalSliderThumbBot extends HorizontalSliderThumb
{
    void draw( Graphics g, HorizontalSliderTick ticks )
    {
        super.initDraw( g, ticks );
        // kdist is height less 6 and less y/5 rounded down.
        int kdist = height - 4 - 1 - 1 - y / 5;
        draw(  x,    1,  -x,    1 );
        draw( -x,    1,  -x, kdist );
        draw( -x, kdist,   0, y-1 );

        g.setColor( Color.black );
        draw(  0, y,       x, kdist );
        draw(  x, kdist,   x,    1 );

        g.setColor( Color.gray );
        draw( 0,   y-1,  x-1, kdist );
        draw( x-1, kdist, x-1,   2 );
    }
}
