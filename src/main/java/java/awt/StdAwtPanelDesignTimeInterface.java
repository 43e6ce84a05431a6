/*
 * Exposes an AWT Panel to the designer as a set of layout properties and applies edits to them.
 * GetPropertyList appends six entries after the inherited ones and works out their ids at run time
 * from the inherited list's size. Those ids are stored in static fields shared by every instance,
 * and SetProperty compares incoming ids against them, so it relies on GetPropertyList having run
 * first. A Layout edit replaces the panel's LayoutManager, while row, column, gap and alignment
 * edits rebuild the current layout with one value changed. Other ids, and all reads, go to the
 * base class.
 */
package java.awt;

import java.util.Vector;

import symantec.dti.PropInfoInteger;
import symantec.dti.PropInfoString;

/**
 * Panel control design time interface. Used to expose design
 * and run time component behavior to the designer.
 */
public class StdAwtPanelDesignTimeInterface extends StdAwtComponentDesignTimeInterface
{
  /**
   * These ids stay 0 until GetPropertyList runs, and because they are static, the latest call on
   * any instance sets them for all instances.
   */
  static private int startingIndex;
	static private int kLayoutName;
	static private int kAlignment;
	static private int kRows;
	static private int kCols;
	static private int kHGap;
	static private int kVGap;
  
  public StdAwtPanelDesignTimeInterface(Component comp, String name) {
    m_Component = comp;
    // todo, decide if chain will work here.
  }
  
  public StdAwtPanelDesignTimeInterface(Component comp) {
    m_Component = comp;
    // todo, decide if chain will work here.
  }
  
  /**
   * Leaves the component null until CreateComponent supplies one.
   */
  public StdAwtPanelDesignTimeInterface() {
    m_Component = null;
  }

	/////////////////////////////////////////////////////////////////
	// ControlDesignTimeInterface methods exposed to the BlendMGR
	/////////////////////////////////////////////////////////////////

	/**
	 * Return property page list
	 */
	public Vector GetPropertyList()
	{
		Vector  proplist = super.GetPropertyList();
		// Ids continue from the inherited count. For example, 5 inherited entries give Layout 5,
		// Alignment 6, Rows 7, Cols 8, HGap 9 and VGap 10, even though the entries below are added
		// in a different order.
		startingIndex = proplist.size();
		kLayoutName = startingIndex++;
		kAlignment = startingIndex++;
		kRows = startingIndex++;
		kCols = startingIndex++;
		kHGap = startingIndex++;
		kVGap = startingIndex++;
		
		// Layout type (None, BorderLayout, GridLayout, GridBagLayout, FlowLayout, CardLayout)
		proplist.addElement(new PropInfoString("Layout",			// Display name
												"layout",				// Built in name
												kLayoutName,			// Prop value
												false,					// FALSE == Runtime prop TRUE == Design time prop
												"None"));				// default value
		proplist.addElement(new PropInfoInteger("Rows",
												"rows",
												kRows,
												false,
												1));
		proplist.addElement(new PropInfoInteger("Cols",
												"cols",
												kCols,
												false,
												1));
		
		proplist.addElement(new PropInfoInteger("HGap",
												"hgap",
												kHGap,
												false,
												1));
		
		proplist.addElement(new PropInfoInteger("VGap",
												"vgap",
												kVGap,
												false,
												1));
		
		// The default of 1 is FlowLayout.CENTER when this value reaches the FlowLayout
		// constructor.
		proplist.addElement(new PropInfoInteger("Alignment",
												"alignment",
												kAlignment,
												false,
												1));
		return proplist;
	}

	public String GetCodeTemplate()
	{
		// An empty template means the panel adds no construction code to the generated source.
		return 	"";
	}

	/**
	 * Set a property value on the component
	 */
	public void SetProperty(int id, Object value)
	{
    String layoutName;
		Panel me = (Panel)m_Component;

		// Layout names are matched case-insensitively; an unrecognized name leaves the layout as
		// it is but still revalidates the panel.
		if ( id == kLayoutName ) {
		  LayoutManager lm;
		  if ( (layoutName = ((String)value)).equalsIgnoreCase("None") ) {
		    me.setLayout(null);
		  }
		  else if ( layoutName.equalsIgnoreCase("BorderLayout") ) {
		    me.setLayout(new BorderLayout());
		  }
		  else if ( layoutName.equalsIgnoreCase("FlowLayout") ) {
		    me.setLayout(new FlowLayout());
		  }
		  else if ( layoutName.equalsIgnoreCase("GridLayout") ) {
		    me.setLayout(new GridLayout(1,1));
		  }
		  else if ( layoutName.equalsIgnoreCase("GridBagLayout") ) {
		    // The previous layout is captured before it is replaced, so weights are reset only
		    // when switching from a different layout type.
		    lm = me.getLayout();
		    GridBagLayout gbl;
		    me.setLayout(gbl = new GridBagLayout());
		    if ( !(lm instanceof GridBagLayout) ) {
		      for (int i = me.countComponents()-1; i >= 0; i-- ) {
		        // Each child gets weightx and weighty of 1.0, so the new GridBagLayout spreads
		        // spare space across all of them.
		        GridBagConstraints gbc = gbl.getConstraints(me.getComponent(i));
		        gbc.weightx = 1.0;
		        gbc.weighty = 1.0;
		        gbl.setConstraints(me.getComponent(i), gbc);
		      }
		    }
		  }
		  else if ( layoutName.equalsIgnoreCase("CardLayout") ) {
		    me.setLayout(new CardLayout());
		  }
		  me.validate();
		  return;
		} 
		else if ( id == kAlignment ) {
		  // Alignment takes effect only on a FlowLayout, and the new FlowLayout gets FlowLayout's
		  // default gaps.
		  if ( me.getLayout() instanceof FlowLayout ) {
		    int align = 1;
		    align = ((Integer)value).intValue();
		    me.setLayout(new FlowLayout(align));
		    me.validate();
		    return;
		  }
		}
		else if ( id == kRows || id == kCols || id == kVGap || id == kHGap || id == kAlignment ) {
		  int vgap = 0;
		  int hgap = 0;
		  int rows = 1;
		  int cols = 1;
		  int newval = 0;
		  
		  // With no layout manager none of the branches below runs, so the panel is left
		  // unchanged.
		  if ( me.getLayout() == null ) {
		    // use defaults.
		  }
		  else if ( me.getLayout() instanceof GridLayout ) {
		    // The current rows, columns and gaps are read back so a new GridLayout can be built
		    // with only the edited value changed. For example, a 2x3 grid with Cols set to 4
		    // becomes 2x4 with the same gaps.
		    AccessGridLayout al = new AccessGridLayout((GridLayout)me.getLayout());
		    vgap = al.getVGap();
		    hgap = al.getHGap();
		    rows = al.getRows();
		    cols = al.getCols();
		    newval = ((Integer)value).intValue();
		    
		    if ( id == kRows )
		      rows = newval;
		    else if ( id == kCols )
		      cols = newval;
		    else if ( id == kHGap )
		      hgap = newval;
		    else if ( id == kVGap )
		      vgap = newval;
		      
		    me.setLayout(new GridLayout(rows, cols, hgap, vgap));
		    me.layout();
		    return;
	    }
		  else if ( me.getLayout() instanceof FlowLayout ) {
		    // The same rebuild is done for FlowLayout, keeping its alignment; Rows and Cols match
		    // none of the overrides, so they recreate the same layout.
		    AccessFlowLayout al = new AccessFlowLayout((FlowLayout)me.getLayout());
		    vgap = al.getVGap();
		    hgap = al.getHGap();
		    int align = al.getAlign();
		    newval = ((Integer)value).intValue();
		    
		    if ( id == kHGap )
		      hgap = newval;
		    else if ( id == kVGap )
		      vgap = newval;
		    else if ( id == kAlignment )
		      align = newval;
		      
		    me.setLayout(new FlowLayout(align, hgap, vgap));
		    me.layout();
		    
		    return;
		  }
		  else if ( me.getLayout() instanceof CardLayout ) {
		    // CardLayout keeps only gaps, so any other id that reaches here rebuilds it unchanged.
		    AccessCardLayout al = new AccessCardLayout((CardLayout)me.getLayout());
		    vgap = al.getVGap();
		    hgap = al.getHGap();
		    newval = ((Integer)value).intValue();
		    
		    if ( id == kHGap )
		      hgap = newval;
		    else if ( id == kVGap )
		      vgap = newval;
		      
		    me.setLayout(new CardLayout(hgap, vgap));
		    me.layout();
		    return;
		  }
		}
		else
			super.SetProperty(id, value);
	}

	/**
	 * Get a property value from the component
	 */
	public Object GetProperty(int id)
	{
		// Every id, including this class's layout ids, is read from the base class.
		switch(id)
		{
		default: 
			return super.GetProperty(id);
		}
	}

	/**
	 * typeId is passed as the insertion index in the parent's child list.
	 */
	public Component CreateComponent(String resName, Container parentContainer, Point pt, Dimension size, int typeId)
	{
		m_Component = new Panel();

		if (m_Component != null)
			parentContainer.add(m_Component, typeId);
		
		return m_Component;
	}
}
