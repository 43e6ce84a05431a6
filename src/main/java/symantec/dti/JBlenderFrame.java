/*
 * Top-level frame holding one JBlenderPanel, sized from the edges in the create params and shown
 * on construction; grid changes and resizes are passed on to the panel.
 */
package symantec.dti;

import java.awt.Frame;

class JBlenderFrame extends Frame
{
	private JBlenderFrameCreateParams m_frame_param;
	private JBlenderPanel m_panel;

	JBlenderFrame(JBlenderFrameCreateParams parm)
	{
		m_frame_param = parm;
		setTitle("Blender Frame");
		
		// Width and height are edge differences; for example, left 10 and right 310 give a width
		// of 300.
		reshape(m_frame_param.left, m_frame_param.top, 
			m_frame_param.right - m_frame_param.left,
			m_frame_param.bottom - m_frame_param.top);

		m_panel = new JBlenderPanel(m_frame_param.parent);
		m_panel.SetGridInfo(m_frame_param.displayGrid, 
			m_frame_param.gridWidth, m_frame_param.gridHeight, false);
		add("Center", m_panel);
		
		pack();
		show();
	}

	JBlenderPanel GetPanel()
	{
		return m_panel;
	}

	public void OnGridChanged(boolean draw, int gx, int gy)
	{
		m_panel.SetGridInfo(draw, gx, gy, true);
	}

	public synchronized void resize(int r, int b)
	{
		super.resize(r, b);
		if (m_panel != null)
			m_panel.resize(r, b);
	}
}
