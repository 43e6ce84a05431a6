/*
 * Reads a FlowLayout's alignment and gaps by parsing its toString text; alignment stays LEFT
 * unless the align tag reads center or right, ignoring case, and a missing gap reads 0.
 */
package java.awt;

class AccessFlowLayout extends Accessor {
	AccessFlowLayout (FlowLayout theLayout) {
		String s = theLayout.toString();
		align = FlowLayout.LEFT;
		String ss = getTaggedString(s, "align");
		if (ss.equalsIgnoreCase("center")) {
			align = FlowLayout.CENTER;
		} else if (ss.equalsIgnoreCase("right")) {
			align = FlowLayout.RIGHT;
		}
		vgap = getTaggedInteger(s, "vgap");
		hgap = getTaggedInteger(s, "hgap");
	}
	
	public final int getAlign() {
		return align;
	}
	
	public final int getHGap() {
		return hgap;
	}
	
	public final int getVGap() {
		return vgap;
	}
	
	int hgap;
	int vgap;
	int align;
}
