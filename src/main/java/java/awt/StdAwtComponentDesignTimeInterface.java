/*
 * Describes an AWT component to a design-time tool: it lists editable properties under negative
 * IDs, lists mouse, key and focus events, and offers Next and Previous Card methods when a
 * card-layout panel applies. SetProperty and GetProperty switch on those IDs and act on
 * m_Component, which this class only initialises to null. Colour and font changes cascade into
 * children of a Panel that inherit the value, while place and grid-bag properties edit the
 * parent's layout and lay the parent out again. GetMethodList must run before InvokeMethod,
 * because it assigns the IDs that InvokeMethod compares against.
 */
package java.awt;

import java.util.StringTokenizer;
import java.util.Vector;

import symantec.dti.ControlDesignTimeInterface;
import symantec.dti.EventInfo;
import symantec.dti.EventParamInfo;
import symantec.dti.PropInfoBoolean;
import symantec.dti.PropInfoColor;
import symantec.dti.PropInfoDouble;
import symantec.dti.PropInfoInteger;
import symantec.dti.PropInfoString;
import symantec.dti.PropMethod;

/**
 Design-time interface exposing the standard properties, events and card layout
 methods of an AWT component
 */
public abstract class StdAwtComponentDesignTimeInterface implements ControlDesignTimeInterface {
	public StdAwtComponentDesignTimeInterface() {
	}
	
	/**
	 * Acts only when the ID equals kNextCard or kPreviousCard from the latest GetMethodList call;
	 * before any such call both are 0, so method 0 means next card. Any other ID, or no qualifying
	 * panel, does nothing.
	 */
	public void InvokeMethod(int method) {
		Container panel = getCardLayoutPanel();
		CardLayout cardLayout = null;
		if (panel != null) {
			// The cast holds because getCardLayoutPanel only returns panels whose layout is a
			// CardLayout.
			cardLayout = (CardLayout) (panel.getLayout());
		}
		if (cardLayout != null) {
			if (method == kNextCard) {
				cardLayout.next(panel);
			} else if (method == kPreviousCard) {
				cardLayout.previous(panel);
			}
		}
	}

	/**
	 * Accepts the panel only if its layout is a CardLayout and it holds at least two components;
	 * otherwise returns null.
	 */
	private Panel getCardLayoutPanel2(Panel panel) {
		LayoutManager lm = panel.getLayout();
		if ((lm != null) && (lm instanceof CardLayout) && (panel.countComponents() > 1)) {
			return panel;
		}
		else {
			return null;
		}
	}
	  
	/**
	 * Tries the component itself, then its parent. A ClassCastException from a non-Panel, or a
	 * NullPointerException from a null component, is swallowed, so the result is null when neither
	 * qualifies.
	 */
	private Panel getCardLayoutPanel() {
		Panel panel = null;
		try {
			panel = getCardLayoutPanel2((Panel) m_Component);
		} catch (Exception e) { }
		try {
			if (panel == null) {
				panel = getCardLayoutPanel2((Panel) m_Component.getParent());
			}
		} catch (Exception e) { }
		return panel;
	}

	public Vector GetMethodList() {
		// The same Vector is cleared and refilled on every call; with no qualifying card panel it
		// comes back empty.
		methodlist.removeAllElements();
		Container panel = getCardLayoutPanel();
		CardLayout cardLayout = null;
		if (panel != null) {
			cardLayout = (CardLayout) (panel.getLayout());
		}
		if (cardLayout == null) {
			return methodlist;
		}
		// startingMethodIndex is static and never reset, so each call that finds a card panel
		// assigns two new IDs. Starting from 0, the first call yields 0 and 1, and the next yields
		// 2 and 3.
		kNextCard = startingMethodIndex++;
		kPreviousCard = startingMethodIndex++;
		methodlist.addElement(new PropMethod("Next Card", kNextCard));
		methodlist.addElement(new PropMethod("Previous Card", kPreviousCard));
		return methodlist;
	}
  
	/**
	 * Each entry pairs a display name and property name with the negative ID that SetProperty
	 * switches on, plus a default value. GetProperty also answers -17, the font, which has no
	 * entry here.
	 */
	public Vector GetPropertyList() {
		Vector v=new Vector();
		v.addElement(new PropInfoInteger("XPos", "x", -10, false, 0));
		v.addElement(new PropInfoInteger("YPos", "y", -11, false, 0));
		v.addElement(new PropInfoInteger("Width", "width", -12, false, 0));
		v.addElement(new PropInfoInteger("Height", "height", -13, false, 0));
		v.addElement(new PropInfoColor("Foreground color", "foreground", -19, false, new Color(0, 0, 0)));
		v.addElement(new PropInfoColor("Background color", "background", -20, false, new Color(255, 255, 255)));
		v.addElement(new PropInfoString("Font name", "fontName", -21, false, "Dialog"));
		v.addElement(new PropInfoInteger("Font size", "fontSize", -22, false, 10));
		v.addElement(new PropInfoBoolean("Bold", "bold", -23, false, false));
		v.addElement(new PropInfoBoolean("Italic", "italic", -24, false, false));
		v.addElement(new PropInfoBoolean("Use Parent's Font", "useParentsFont", -25, false, true));
		v.addElement(new PropInfoBoolean("Use Parent's Foreground", "useParentsForeground", -26, false, true));
		v.addElement(new PropInfoBoolean("Use Parent's Background", "useParentsBackground", -27, false, true));
		v.addElement(new PropInfoBoolean("Use Preferred Size", "usePreferredSize", -42, false, false));
		v.addElement(new PropInfoString("place", "place", -18, false, ""));
		v.addElement(new PropInfoString("Font Group", "fontGroup", -43, false, ""));
		
		// IDs -28 to -41 map onto this component's GridBagConstraints in its parent's
		// GridBagLayout; the two weights are doubles and the rest are integers.
		v.addElement(new PropInfoInteger("GBCGridX", "GBCGridX", -28, false, 0));
		v.addElement(new PropInfoInteger("GBCGridY", "GBCGridY", -29, false, 0));
		v.addElement(new PropInfoInteger("GBCGridWidth", "GBCGridWidth", -30, false, 0));
		v.addElement(new PropInfoInteger("GBCGridHeight", "GBCGridHeight", -31, false, 0));
		v.addElement(new PropInfoDouble("GBCWeightX", "GBCWeightX", -32, false, 0));
		v.addElement(new PropInfoDouble("GBCWeightY", "GBCWeightY", -33, false, 0));
		v.addElement(new PropInfoInteger("GBCAnchor", "GBCAnchor", -34, false, 0));
		v.addElement(new PropInfoInteger("GBCFill", "GBCFill", -35, false, 0));
		v.addElement(new PropInfoInteger("GBCInsetTop", "GBCInsetTop", -36, false, 0));
		v.addElement(new PropInfoInteger("GBCInsetLeft", "GBCInsetLeft", -37, false, 0));
		v.addElement(new PropInfoInteger("GBCInsetBottom", "GBCInsetBottom", -38, false, 0));
		v.addElement(new PropInfoInteger("GBCInsetRight", "GBCInsetRight", -39, false, 0));
		v.addElement(new PropInfoInteger("GBCIPadX", "GBCIPadX", -40, false, 0));
		v.addElement(new PropInfoInteger("GBCIPadY", "GBCIPadY", -41, false, 0));
		return v;
	}

	public Vector GetEventList() {
		Vector v = new Vector();
		// Mouse events carry the AWT event plus x and y, key events carry the key code, and focus
		// events carry the event's arg object; the third string of each entry names its Event id
		// constant.
		EventParamInfo[] p1 = {
						 new EventParamInfo("java.awt.Event", null, "evt", false),
						 new EventParamInfo("int", "x", "x", false),
						 new EventParamInfo("int", "y", "y", false)
		};
		v.addElement(new EventInfo("MouseEnter", null, "Event.MOUSE_ENTER", p1));
		v.addElement(new EventInfo("MouseExit", null, "Event.MOUSE_EXIT", p1));
		v.addElement(new EventInfo("MouseMove", null, "Event.MOUSE_MOVE", p1));
		v.addElement(new EventInfo("MouseDown", null, "Event.MOUSE_DOWN", p1));
		v.addElement(new EventInfo("MouseDrag", null, "Event.MOUSE_DRAG", p1));
		v.addElement(new EventInfo("MouseUp", null, "Event.MOUSE_UP", p1));
		EventParamInfo[] p2 = {
						 new EventParamInfo("java.awt.Event", null, "evt", false),
						 new EventParamInfo("int", "key", "key", false)
		};
		v.addElement(new EventInfo("KeyDown", null, "Event.KEY_PRESS", p2));
		v.addElement(new EventInfo("KeyUp", null, "Event.KEY_RELEASE", p2));
		EventParamInfo[] p3 = {
						 new EventParamInfo("java.awt.Event", null, "evt", false),
						 new EventParamInfo("java.lang.Object", "arg", "what", false)
		};
		v.addElement(new EventInfo("GotFocus", null, "Event.GOT_FOCUS", p3));
		v.addElement(new EventInfo("LostFocus", null, "Event.LOST_FOCUS", p3));
		return v;
	}

	/**
	 * Canvas and Panel are simply repainted; any other component is hidden and shown again
	 * instead.
	 */
	public void repaintComponent(Component comp) {
		if (!((comp instanceof Canvas) || (comp instanceof Panel))) {
			comp.hide();
			comp.show();
			return;
		}
		comp.repaint();
	}
  
	/**
	 * Sets the colour, then walks a Panel's children. A child whose own background field is null,
	 * meaning it inherits, is recursed into with null so the change reaches its inheriting
	 * children too; a child with its own colour is only repainted. Reading that package-private
	 * field works because this class sits in package java.awt. Any exception ends the walk
	 * silently.
	 */
	private void setBackground(Component comp, Color color) {
	  try {
		comp.setBackground(color);
		if (comp instanceof Panel) {
	  	 Container cont = (Panel) comp;
	  	 for (int i=0;i<cont.countComponents();i++) {
		  Component c = cont.getComponent(i);
		  if (c==null) continue;
		  if (c.background == null) {
			setBackground(c, null);
		  }
		  else repaintComponent(c);
	  	 }
		}
		repaintComponent(comp);
	  } catch (Exception e) { }
	}
  
	/**
	 * Same cascade as setBackground, driven by each child's foreground field.
	 */
	private void setForeground(Component comp, Color color) {
	  try {
		comp.setForeground(color);
		if (comp instanceof Panel) {
	  	 Container cont = (Panel) comp;
	  	 for (int i=0;i<cont.countComponents();i++) {
		  Component c=cont.getComponent(i);
		  if (c==null) continue;
		  if (c.foreground == null) {
			 setForeground(c, null);
		  }
		  else repaintComponent(c);
	  	 }
		}
		repaintComponent(comp);
	  } catch (Exception e) { }
	}
  
	/**
	 * Same cascade for fonts, except that the component is repainted both before and after its
	 * children are handled.
	 */
	private void setFont(Component comp, Font font) {
	  	 try {
		comp.setFont(font);
		repaintComponent(comp);
		if (comp instanceof Panel) {
	  	 Container cont = (Panel) comp;
	  	 for (int i=0;i<cont.countComponents();i++) {
		  Component c=cont.getComponent(i);
		  if (c==null) continue;
		  if (c.font == null) {
			setFont(c, null);
		  }
		  else repaintComponent(c);
	  	 }
		}
		repaintComponent(comp);
	  }catch (Exception e){ }
    }
    
  /**
   * obj must have the type its ID implies: Integer for geometry and font size, Color, String,
   * Boolean, or Double for grid-bag weights. A wrong type throws ClassCastException, and IDs with
   * no case are ignored.
   */
  public void SetProperty(int PropertyID, Object obj)
  {
    switch(PropertyID) {
      case -10: {
        // IDs -10 to -13 replace one field of the current bounds and reshape with the rest kept;
        // for example x=5 on bounds (0,0,100,20) gives (5,0,100,20).
        Rectangle r = m_Component.bounds();
        r.x = ((Integer)obj).intValue();
        m_Component.reshape(r.x, r.y, r.width, r.height);
        return;
	
  	   }
      case -11: {
        Rectangle r = m_Component.bounds();
        r.y = ((Integer)obj).intValue();
        m_Component.reshape(r.x, r.y, r.width, r.height);
        return;
  	   }
      case -12: {
        Rectangle r = m_Component.bounds();
        r.width = ((Integer)obj).intValue();
        m_Component.reshape(r.x, r.y, r.width, r.height);
        return;
  	   }
	 case -13: {
        Rectangle r = m_Component.bounds();
        r.height = ((Integer)obj).intValue();
        m_Component.reshape(r.x, r.y, r.width, r.height);
        return;
  	   }
	 // Moves the component to the BorderLayout region named by obj, removing and re-adding it so
	 // the layout records the new place, then lays the parent out again. Under any other layout
	 // nothing changes, and a null parent throws NullPointerException.
	 case -18: {
        Container cont = m_Component.getParent();
        if ((cont.getLayout() != null) && (cont.getLayout() instanceof BorderLayout)) {
          BorderLayout bl = (BorderLayout)(cont.getLayout());
          String s = (String)obj;
          bl.removeLayoutComponent(m_Component);
          bl.addLayoutComponent(s, m_Component);
          cont.invalidate();
          cont.validate();
          }
        break;
  	   }
	 case -19: {
        // The colour is only applied when it differs, so re-sending the current value triggers no
        // cascade or repaint.
        if (!(m_Component.getForeground().equals((Color)obj))) {
          setForeground(m_Component, (Color)obj);
        }
        return;
  	   }
	 case -20: {
        if (!(m_Component.getBackground().equals((Color)obj))) {
          setBackground(m_Component, (Color)obj);
        }
        return;
  	   }
      // Font IDs rebuild the current font with one attribute replaced: -21 the name, -22 the size,
      // -23 and -24 the BOLD or ITALIC bit.
      case -21: {
        Font f = m_Component.getFont();
        setFont(m_Component, new Font((String)obj, f.getStyle(), f.getSize()));
        }
        return;
	 case -22: {
        Font f = m_Component.getFont();
        setFont(m_Component, new Font(f.getName(), f.getStyle(), ((Integer)obj).intValue()));
        }
        return;
	 case -23: {
        Font f = m_Component.getFont();
        // The bit is cleared first and then added back only when true; for example style
        // BOLD|ITALIC with Bold=false gives ITALIC.
        setFont(m_Component, new Font(f.getName(), f.getStyle() & ~Font.BOLD | ( (((Boolean)obj).booleanValue() ? Font.BOLD : 0 )), f.getSize()));
        }
        return;
	 case -24: {
        Font f = m_Component.getFont();
        setFont(m_Component, new Font(f.getName(), f.getStyle() & ~Font.ITALIC | ( (((Boolean)obj).booleanValue() ? Font.ITALIC : 0 )), f.getSize()));
        }
        return;
	 // IDs -25 to -27 act only on true, clearing the component's own value so that AWT falls back
	 // to the parent's; false leaves the current value as it is.
	 case -25: {
        if( ((Boolean)obj).booleanValue() ) {
          m_Component.setFont(null);
          }
        return;
        }
	 case -26: {
        if( ((Boolean)obj).booleanValue() ) {
          m_Component.setForeground(null);
          }
        return;
        }
	 case -27: {
        if( ((Boolean)obj).booleanValue() ) {
          m_Component.setBackground(null);
          }
        return;
        }
	 // True resizes to the current preferred size; false keeps the present size.
	 case -42: {
		Dimension dim = m_Component.preferredSize();
		boolean b = ((Boolean)obj).booleanValue();
		if (b) {
		    m_Component.resize( dim.width, dim.height);
		}
		break;
	 }
    case -43: {
		SetFontGroup((String)obj);
		return;
	 }
    case -28:
	 case -29:
	 case -30:
	 case -31:
	 case -32:
	 case -33:
	 case -34:
	 case -35:
	 case -36:
	 case -37:
	 case -38:
	 case -39:
	 case -40:
	 case -41:
	 {
        setGridBagProperty( PropertyID, obj );
        break;
  	   }
    }
  }

  /**
   * An Integer fills temp and any other value is cast to Double for dval, so only the field
   * matching the ID uses the value. Without a GridBagLayout parent nothing changes, and a null
   * parent throws NullPointerException.
   */
  public void setGridBagProperty(int propid, Object obj) {
    int temp = 0;
    double dval = 0.0;
    if (obj instanceof Integer) {
        temp = ((Integer)obj).intValue();
    }
    else dval = ((Double)obj).doubleValue();
    Container cont = m_Component.getParent();
    GridBagLayout bl;
    if ((cont.getLayout() != null) && (cont.getLayout() instanceof GridBagLayout)) {
      bl = (GridBagLayout)(cont.getLayout());
    } else return;
    // getConstraints hands back a copy, so the edited copy must be written back with
    // setConstraints before the layout pass or the change is lost.
    GridBagConstraints constraints = bl.getConstraints(m_Component);
    switch (propid) {
    case -28:
      constraints.gridx = temp;
      break;
    case -29:
      constraints.gridy = temp;
      break;
    case -30:
      constraints.gridwidth = temp;
      break;
    case -31:
      constraints.gridheight = temp;
      break;
    case -32:
      constraints.weightx = dval;
      break;
    case -33:
      constraints.weighty = dval;
      break;
    case -34:
      constraints.anchor = temp;
      break;
    case -35:
      constraints.fill = temp;
      break;
    case -36:
      constraints.insets.top = temp;
      break;
    case -37:
      constraints.insets.left = temp;
      break;
    case -38:
      constraints.insets.bottom = temp;
      break;
    case -39:
      constraints.insets.right = temp;
      break;
    case -40:
      constraints.ipadx = temp;
      break;
    case -41:
      constraints.ipady = temp;
      break;
    default:
      break;
    }
    bl.setConstraints(m_Component, constraints);
    cont.layout();
    return;
    }

  /**
   * Returns values only for -17, -19, -20 and -25 to -27, and null for every other ID, including
   * geometry and grid-bag ones.
   */
  public Object GetProperty(int PropertyID) {
	switch(PropertyID) {
	  case -17: {
		return m_Component.getFont();
	  }
	  case -19: {
		return m_Component.getForeground();
	  }
	  case -20: {
		return m_Component.getBackground();
	  }
	  case -25: {
		// The 'use parent's' flags are derived by comparing with the parent's value, so they read
		// true whenever the values match, even if set explicitly; with no parent they are false.
		return new Boolean(m_Component.getParent() != null && m_Component.getFont().equals(m_Component.getParent().getFont()));
	  }
	  case -26: {
		return new Boolean(m_Component.getParent() != null && m_Component.getForeground().equals(m_Component.getParent().getForeground()));
	  }
	  case -27: {
		return new Boolean(m_Component.getParent() != null && m_Component.getBackground().equals(m_Component.getParent().getBackground()));
	  }
	}
    return null;
    }

  public Component GetComponent() {
    return m_Component;
    }

  /**
   * Always reports the click as not handled.
   */
  public boolean mouseClick(int x,int y)
  {
  return false;
  }

  /**
   * Splits the text on brackets, commas and spaces: the first token is the name, the second the
   * size, and any later token equal to Bold or Italic, ignoring case, sets that style. For example
   * "[Serif, 14, italic]" gives Serif, ITALIC, size 14. Fewer than two tokens throws
   * NoSuchElementException and a non-numeric size throws NumberFormatException; neither is caught
   * here.
   */
  void SetFontGroup(String s) {
	String nam = "";
	int style = 0;
	int size = 0;
	boolean bold = false;
	boolean italic = false;
	StringTokenizer tokens = new StringTokenizer(s, "[], ");

	nam = tokens.nextToken();
	String sSize = tokens.nextToken();
	while (tokens.hasMoreElements()) {
		s = tokens.nextToken();
		if (s.equalsIgnoreCase("Bold")) {
			bold = true;
		}
		if (s.equalsIgnoreCase("Italic")) {
			italic = true;
		}
	}
	if (bold) {
		style |= Font.BOLD;
	}
	if (italic) {
		style |= Font.ITALIC;
	}
	Integer iSize = new Integer(sSize);
	size = iSize.intValue();
	Font f = new Font(nam, style, size);
	setFont(m_Component, f);
  }
  
  public abstract String GetCodeTemplate();
  public abstract Component CreateComponent(String type, Container cont, Point loc, Dimension dim, int optflags);
  
  /**
   * Every GetMethodList call returns this same Vector.
   */
  protected Vector methodlist = new Vector();
    
  /**
   * The described component; every property method dereferences it, so it must be set before they
   * are called.
   */
  protected Component m_Component = null;
  
  private static int kFirstCard;
  /**
   * Static, so the card method IDs are shared by all instances and reflect the most recent
   * GetMethodList call that found a card panel.
   */
  private static int kNextCard;
  private static int kPreviousCard;
  private static int kLastCard;
  /**
   * Each GetMethodList call that finds a card panel advances this by two.
   */
  private static int startingMethodIndex;
}
