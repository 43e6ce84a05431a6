// Stand-in for the vendor's GridLayout accessor: gaps, rows and columns read from the layout's
// toString text, like AccessCardLayout and AccessFlowLayout.
package java.awt;

public class AccessGridLayout extends Accessor {
	public AccessGridLayout(GridLayout theLayout) {
		String s = theLayout.toString();
		hgap = getTaggedInteger(s, "hgap");
		vgap = getTaggedInteger(s, "vgap");
		rows = getTaggedInteger(s, "rows");
		cols = getTaggedInteger(s, "cols");
	}

	public final int getHGap() {
		return hgap;
	}

	public final int getVGap() {
		return vgap;
	}

	public final int getRows() {
		return rows;
	}

	public final int getCols() {
		return cols;
	}

	int hgap;
	int vgap;
	int rows;
	int cols;
}
