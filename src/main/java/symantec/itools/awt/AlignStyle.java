/*
 * Declares the three alignment codes, 0 to 2, and the setter and getter a component uses for them.
 */
package symantec.itools.awt;

//=================================================================
public interface AlignStyle {

	static final int ALIGN_LEFT      = 0;
	static final int ALIGN_CENTERED  = 1;
	static final int ALIGN_RIGHT     = 2;

	public void setAlignStyle(int style);
	public int  getAlignStyle();
}
