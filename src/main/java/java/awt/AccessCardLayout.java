/*
 * Reads a CardLayout's gaps by parsing the "hgap=" and "vgap=" tags of its toString text; a
 * missing tag yields 0.
 */
package java.awt;

class AccessCardLayout extends Accessor {
	AccessCardLayout (CardLayout theLayout) {
		String s = theLayout.toString();
		vgap = getTaggedInteger(s, "vgap");
		hgap = getTaggedInteger(s, "hgap");
	}
	
	public final int getHGap() {
		return hgap;
	}
	
	public final int getVGap() {
		return vgap;
	}
	
	int hgap;
	int vgap;
}
