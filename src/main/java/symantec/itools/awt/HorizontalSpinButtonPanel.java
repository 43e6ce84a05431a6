/*
 * Sets the two spin buttons side by side, decrement on the left half and increment on the right,
 * with a default size of 32 by 16.
 */
package symantec.itools.awt;

public class HorizontalSpinButtonPanel extends SpinButtonPanel
{
    public HorizontalSpinButtonPanel()
    {
        resize(32, 16);
    }

    public void reshape(int x, int y, int width, int height)
    {
        incButton.reshape(width/2, 0, width/2, height);
        decButton.reshape(0, 0, width/2, height);
        super.reshape(x, y, width, height);
    }
}
