// Stand-in for the IDE's custom property editor window (request 17); shown once created.
package symantec.dti;

class JCustomPropFrame extends CustomPropEditFrame
{
	JCustomPropFrame(int x, int y, int width, int height, String title)
	{
		super(x, y, width, height, title);
		show();
	}
}
