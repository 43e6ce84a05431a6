/*
 * A mutable record with no behavior: package code writes a request code into m_request and that
 * request's inputs into the typed slots below, then reads the outcome from m_result and the output
 * fields. Nothing here ties a code to the fields it uses, so any field left unset keeps its
 * default of 0, false or null.
 */
package symantec.dti;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Panel;
import java.util.Vector;

/*
 * JBlenderRequest
 * Java Blender request object. It carries a request code, its
 * parameters and the result between the native blender and the
 * Java Blender.
 */

class JBlenderRequest
{
	/**
	 * Request codes run contiguously from 1 to 32, and these are the values meant for m_request; 0
	 * is not among them.
	 */
	public static final int kReqQuit						= 1;
	public static final int kReqCreateFrame				= 2;
	public static final int kReqDeleteFrame				= 3;
	public static final int kReqCreateFrameParams  	= 4;
	public static final int kReqCreateControl  	   = 5;
	public static final int kReqGetControlInfo     = 6;
	public static final int kReqDeleteControl    	= 7;
	public static final int kReqMoveComponent    	= 8;
	public static final int kReqSizeComponent    	= 9;
	public static final int kReqReshapeComponent 	= 10;
	public static final int kReqGetComponent 			= 11;
	public static final int kReqGetClassInfo			= 12;
	public static final int kReqSetProperty			= 13;
	public static final int kReqGetProperty			= 14;
	public static final int kReqCreateDefaultValue  = 15;
	public static final int kReqGeneratePropCode	   = 16;
	public static final int kReqCreateEditFrame	   = 17;
	public static final int kReqDestroyEditFrame	   = 18;
	public static final int kReqLoadProperty			= 19;
	public static final int kReqSaveProperty			= 20;
	public static final int kReqSendFrameGridChange	= 21;
	public static final int kReqResizeFrame			= 22;
	public static final int kReqObjectStrValue		= 23;
	public static final int kReqComponentDrawFeedBack= 24;
	public static final int kReqGetPropertyDynamic		= 25;
	public static final int kReqResume 						= 26;
	public static final int kReqSuspend						= 27;
	public static final int kReqMouseClick			      = 28;
	public static final int kReqGetMethodList 			= 29;
	public static final int kReqInvokeMethod 				= 30;
	public static final int kReqFastSetProperty 			= 31;
	public static final int kReqFastSetDynamicProperty = 32;

	/**
	 * Result codes for m_result are 0 for success and -1 for failure, and neither clashes with a
	 * request code.
	 */
	public static final int kResOk							= 0;
	public static final int kResErr						= -1;

	int					m_request;
	int					m_result;
	Frame					m_frame;
	Panel					m_panel;
	/**
	 * Five integer slots whose meaning depends on m_request, as do the string and object slots
	 * that follow.
	 */
	int					m_param_int_1;
	int					m_param_int_2;
	int					m_param_int_3;
	int					m_param_int_4;
	int					m_param_int_5;
	String				m_param_str_1;
	String				m_param_str_2;
	Object				m_param_obj_1;
	Vector				m_propInfo;
	Vector				m_eventInfo;
	String				m_codeTemplate;
	String[]				m_ClassList;
	ControlDesignTimeInterface		m_designTimeInterface;
	Component			m_Component;
	PropInfoCustom                m_propInfoCustom;
	PropInfo             m_singlepropInfo;
	JCustomPropFrame     m_propEditFrame;
	byte[		]			m_propByteArray;
	JBlenderFrameCreateParams	m_createFrameParams;		// Frame creation parameters
}
