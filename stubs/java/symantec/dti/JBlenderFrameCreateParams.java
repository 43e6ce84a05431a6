// Stand-in for the IDE's form-frame creation parameters (filled by request 4, read by request 2).
package symantec.dti;

class JBlenderFrameCreateParams
{
	int			top = 0;
	int			left = 0;
	int			right = 400;
	int			bottom = 300;
	int			parent;
	int			gridWidth = 8;
	int			gridHeight = 8;
	boolean		displayGrid;
}
