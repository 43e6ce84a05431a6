/*
 * Runs a loop on its own thread that takes numbered requests from native code, carries each one
 * out against AWT frames, components and their design-time interfaces, and sends the outcome back.
 * run calls Connect, then repeats three steps: GetNextRequest fills a fresh JBlenderRequest, a
 * switch on m_request hands it to one handler, and SendRequestResult returns the same object.
 * Handlers read their inputs from the request's fields and write their outputs and result code
 * into that object. Handlers share per-class JClassLoader instances, property and event caches
 * keyed by design-time interface, and a list of live interfaces that drives loader reference
 * counts. A control must be created before it can be moved, sized, reshaped or deleted, and
 * REQUEST_QUIT ends the loop only after its reply has been sent.
 */
package symantec.dti;

import java.awt.CardLayout;
import java.awt.CheckboxGroup;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Scrollbar;
import java.awt.StdAwtListDesignTimeInterface;
import java.awt.StdAwtPanelDesignTimeInterface;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * JBlenderReqQueue receives requests from the native side and handles
 * them with the java class loader.
 * The class uses JNI to do the communication and it is run as its
 * own thread.
 */
class JBlenderReqQueue implements Runnable
{

    /* ============================== Thread Stuff ====================================*/

    private int m_queue_param;


    /**
     * Stores queue_param, then starts the request loop on a new thread and returns at once, so run
     * executes concurrently with the caller.
     */
    JBlenderReqQueue(int queue_param)
    {
        m_queue_param = queue_param;
        // The thread gets a new thread group of its own, so HandleSuspend and HandleResume, which
        // enumerate the running thread's group, reach only threads in this group and its
        // subgroups.
        Thread t = new Thread(new ThreadGroup("SymJBlender"), this, "SymJBlenderReqQ");
        t.setPriority(Thread.MAX_PRIORITY);
        // start is called after m_queue_param is assigned, so the loop thread sees the value from
        // its first step.
        t.start();
    }

    /**
     * Declared for debugging; none of the code shown here reads it.
     */
    final static boolean DEBUG = true;
    /**
     * Static, so the request count toward the next garbage-collection check is shared by every
     * instance of this class.
     */
    static int count = 0;
    /**
     * Time in milliseconds of the last garbage-collection check. It is static, like count.
     */
    static long lastGC = 0;

    public void run()
    {
        JBlenderRequest request;
        // The native connection is opened on the loop thread itself, before the first
        // GetNextRequest call.
        Connect();
        // Each pass starts with a brand-new request object. Output fields left by one handler
        // therefore never reach the next reply.
        for (request = null; ; request = null)
        {
            // Do periodic garbage collection
            if (++count >= 50)
            {
                // The check runs on every 50th request, but System.gc is called only if more than
                // 1000 ms have passed since lastGC. lastGC is reset on every check whether or not
                // gc ran. For example, 50 requests in 600 ms cause no collection and restart the
                // timer.
                if ((System.currentTimeMillis() - lastGC) > 1000)	// only if 1 sec.
                    System.gc();
                lastGC = System.currentTimeMillis();
                count = 0;
            }
            request = new JBlenderRequest();
            // The native method fills the request in place. The switch below then reads the
            // request code from m_request.
            GetNextRequest(request);
            try
            {
                // The result is preset to success, so handlers only need to write kResErr on
                // failure. A handler may still overwrite the result either way, as
                // HandleCreateControl does.
                request.m_result = JBlenderRequest.kResOk;

                // Each code must match the constants below. Any code not listed falls to default
                // and is still answered with kResOk.
                switch (request.m_request)
                {
                case REQUEST_QUIT:
                    HandleQuit(request);
                    break;

                case REQUEST_CREATE_FRAME:	// param=m_createFrameParams, fill in m_frame, m_panel
                    HandleCreateFrame(request);
                    break;

                case REQUEST_DELETE_FRAME:	// param=m_frame, no output needed
                    HandleDeleteFrame(request);
                    break;

                case REQUEST_CREATE_FRAME_PARAMS:	// param=none, fill in m_createFrameParams
                    HandleCreateFrameParams(request);
                    break;

                case REQUEST_CREATE_CONTROL: // param=param_str_1,param_str_2, fill in m_designTimeInterface,propInfo,eventInfo
                    HandleCreateControl(request);
                    break;

                case REQUEST_GET_CONTROL_INFO: // param=m_designTimeInterface, fill in propInfo,eventInfo
                    HandleGetControlInfo(request);
                    break;

                case REQUEST_DELETE_CONTROL: // param=m_designTimeInterface
                    HandleDeleteControl(request);
                    break;

                case REQUEST_MOVE_COMPONENT: // param=m_designTimeInterface,param_int_1=x,param_int_2=y
                    HandleMoveComponent(request);
                    break;

                case REQUEST_SIZE_COMPONENT: // param=m_designTimeInterface,param_int_1=width,param_int_2=height
                    HandleSizeComponent(request);
                    break;

                case REQUEST_MOUSE_CLICK: // param=m_designTimeInterface,param_int_1=x,param_int_2=y
                    HandleMouseClick(request);
                    break;

                case REQUEST_RESHAPE_COMPONENT: // param=m_designTimeInterface,param_int*=x,y,width,height
                    HandleReshapeComponent(request);
                    break;

                // The control-list request is handled by HandleGetClassInfo, which looks up a
                // cached class loader by package name.
                case REQUEST_GET_CONTROL_LIST: // param=param_str_1
                    HandleGetClassInfo(request);
                    break;

                case REQUEST_GET_COMPONENT: // param=m_designTimeInterface, fill in m_Component
                    HandleGetComponent(request);
                    break;

                case REQUEST_GET_PROPERTY_DYNAMIC: // param=strings, fill in m_singlepropInfo
                    HandleGetPropertyDynamic(request);
                    break;

                case REQUEST_SET_PROPERTY: // param=m_singlepropInfo,param_str_1
                    HandleSetProperty(request);
                    break;

                case REQUEST_GET_PROPERTY: // param=param_int_1(which prop), fill in param_obj_1;
                    HandleGetProperty(request);
                    break;

                case REQUEST_GET_OBJECT_STR_VALUE: // param=param_obj_1, fill in param_str_1;
                    HandleGetObjectStringValue(request);
                    break;

                case REQUEST_CREATE_DEFAULT_VALUE: // param=m_propInfoCustom,fill in param_obj_1
                    HandleCreateDefaultValue(request);
                    break;

                case REQUEST_GENERATE_PROP_CODE: // param=m_propInfoCustom,param_obj_1,fill in param_str_1
                    HandleGeneratePropCode(request);
                    break;

                case REQUEST_CREATE_EDIT_FRAME: // param=m_propInfoCustom,param_int*=x,y,width,height,param_str_1
                    HandleCreateEditFrame(request);
                    break;

                case REQUEST_DESTROY_EDIT_FRAME: // param=m_propEditFrame
                    HandleDestroyEditFrame(request);
                    break;

                case REQUEST_SAVE_PROPERTY:
                    HandleSaveProperty(request);
                    break;

                case REQUEST_LOAD_PROPERTY:
                    HandleLoadProperty(request);
                    break;

                case REQUEST_FRAME_GRID_CHANGE: // param=frame,param_int*=boolean(in,hide),distance,dotColor
                    HandleFrameGridChange(request);
                    break;

                case REQUEST_RESIZE_FRAME: // param=frame,param_int*=width,height
                    HandleFrameResize(request);
                    break;

                case REQUEST_GET_METHODLIST:
                    HandleGetMethodList(request);
                    break;

                case REQUEST_DRAW_FEEDBACK: // param=m_panel,param_int_1..3,m_designTimeInterface, fill in param_int_1
                    HandleDrawFeedBack(request);
                    break;

                // Suspend and resume use no request fields. The reply is still sent after they
                // return.
                case REQUEST_SUSPEND:	// param=none
                    HandleSuspend();
                    break;
                case REQUEST_RESUME:	// param=none
                    HandleResume();
                    break;
                case REQUEST_INVOKE_METHOD:
                    HandleInvokeMethod(request);
                    break;
                case REQUEST_FAST_SET_PROPERTY:
                    HandleFastSetProperty(request);
                    break;
                case REQUEST_FAST_SET_DYNAMIC_PROPERTY:
                    HandleFastSetDynamicProperty(request);
                    break;
                default:	// Unknown request or no-op
                    break;
                }

            }
            catch (Throwable t)
            {
                // Any Throwable from a handler, including a NullPointerException from a missing
                // field, is printed and turns the result into kResErr. The loop then goes on, so
                // the native side always gets a reply.
                System.out.println("JBlender Exception (req="
                                   + request.m_request + ") :");
                t.printStackTrace();
                request.m_result = JBlenderRequest.kResErr;
            }

            // Send the request result back
            SendRequestResult(request);
            
            // Check if we are done
            if (request.m_request == REQUEST_QUIT)
                break;
        }
    }


    /* ================== Java Class Loader Management Code ============================*/

    private Hashtable m_loaderList = new Hashtable();	// List of classloaders for classes
    // Property/Event Info Cache
    private Hashtable m_PropTable = new Hashtable();	// Property info cache (key=DTI)
    /**
     * Both caches use the design-time interface object as the key. They are filled by
     * HandleGetControlInfo and HandleCreateControl, and entries are removed by
     * HandleDeleteControl.
     */
    private Hashtable m_EventTable = new Hashtable();	// Event info cache (key=DTI)
    /**
     * An interface is added here on each control creation and removed on deletion. knowAboutParent
     * searches this list, and the add and remove calls also update the class loader reference
     * counts.
     */
    private Vector m_controlList = new Vector();	// List of live design-time interfaces


    /* ============================== Thread suspend/resume ====================================*/

    private void HandleSuspend()
    {
        // Suspends every thread in this thread's own group except the loop thread and the three
        // named threads. The loop thread must stay running, or it could never receive
        // REQUEST_RESUME.
        Thread self = Thread.currentThread();
        ThreadGroup parent_group = self.getThreadGroup();

        // The array is sized by activeCount, and enumerate fills it with the group's threads,
        // subgroups included.
        Thread antecedents[] = new Thread[parent_group.activeCount()];
        parent_group.enumerate(antecedents);
        for (int cthread = 0; cthread < antecedents.length; cthread++)
        {
            Thread t = antecedents[cthread];
            if (t == self || t.getName().equals("SymJInvokeThread")
                    || t.getName().equals("AWT-Win32")
                    || t.getName().equals("AWT-Callback-Win32"))
                continue;
            System.out.println("before " + t.toString());
            t.suspend();
            System.out.println("after " + t.toString());
        }
    }

    /**
     * Mirrors HandleSuspend with the same skip list. It therefore resumes the threads that suspend
     * would have stopped, as long as the group's membership has not changed in between.
     */
    private void HandleResume()
    {
        System.out.println("resume...");

        Thread self = Thread.currentThread();
        ThreadGroup parent_group = self.getThreadGroup();

        Thread antecedents[] = new Thread[parent_group.activeCount()];
        parent_group.enumerate(antecedents);
        for (int cthread = 0; cthread < antecedents.length; cthread++)
        {
            Thread t = antecedents[cthread];
            if (t == self || t.getName().equals("SymJInvokeThread")
                    || t.getName().equals("AWT-Win32")
                    || t.getName().equals("AWT-Callback-Win32"))
                continue;
            System.out.println("before " + t.toString());
            t.resume();
            System.out.println("after " + t.toString());
        }
    }

    /* ================================ Requests ========================================*/

    private native void Connect();
    /**
     * These native methods are bound to the library that the static initializer loads.
     */
    private native void GetNextRequest(JBlenderRequest request);
    private native void SendRequestResult(JBlenderRequest request);

    /**
     * Request codes shared with the native side. Their values are not in declaration order: 11 is
     * GET_COMPONENT, 28 is MOUSE_CLICK, and 31 and 32 are the fast setters.
     */
    final static int REQUEST_QUIT = 1;

    // Panel/Frame Managment Requests
    final static int REQUEST_CREATE_FRAME = 2;
    final static int REQUEST_DELETE_FRAME = 3;
    final static int REQUEST_CREATE_FRAME_PARAMS = 4;
    // Control Ctrl,Add,Del,Move requests
    final static int REQUEST_CREATE_CONTROL = 5;
    final static int REQUEST_GET_CONTROL_INFO = 6;
    final static int REQUEST_DELETE_CONTROL = 7;
    final static int REQUEST_MOVE_COMPONENT = 8;
    final static int REQUEST_SIZE_COMPONENT = 9;
    final static int REQUEST_RESHAPE_COMPONENT = 10;
    final static int REQUEST_MOUSE_CLICK = 28;
    // Get Information about the class loader
    final static int REQUEST_GET_CONTROL_LIST = 12;
    final static int REQUEST_GET_COMPONENT = 11;
    // Property Edit Requests
    final static int REQUEST_SET_PROPERTY = 13;
    final static int REQUEST_GET_PROPERTY = 14;
    final static int REQUEST_FAST_SET_PROPERTY = 31;
    final static int REQUEST_FAST_SET_DYNAMIC_PROPERTY =32 ;
    // Property Edit Helper Requests
    final static int REQUEST_CREATE_DEFAULT_VALUE = 15;
    final static int REQUEST_GENERATE_PROP_CODE = 16;

    // Property Edit Dialog Custom Draw Requests
    final static int REQUEST_CREATE_EDIT_FRAME = 17;
    final static int REQUEST_DESTROY_EDIT_FRAME = 18;
    final static int REQUEST_LOAD_PROPERTY = 19;
    final static int REQUEST_SAVE_PROPERTY = 20;
    final static int REQUEST_GET_PROPERTY_DYNAMIC = 25;
    // Grid Requests
    final static int REQUEST_FRAME_GRID_CHANGE = 21;
    final static int REQUEST_RESIZE_FRAME = 22;
    // Misc Requests
    final static int REQUEST_GET_OBJECT_STR_VALUE = 23;

    // Method list requests
    final static int REQUEST_GET_METHODLIST = 29;
    final static int REQUEST_INVOKE_METHOD = 30;

    // Drag Feedback Requests
    final static int REQUEST_DRAW_FEEDBACK = 24;

    // Suspend/resume the other threads of this thread group
    final static int REQUEST_SUSPEND = 27;
    /**
     * RESUME is 26 and SUSPEND is 27, the reverse of their declaration order.
     */
    final static int REQUEST_RESUME = 26;


    /* ==============================================================================================*/

    /* ==================================== Request Handlers =========================================*/
    // Each request has a handler with a parameter of the input JBlenderRequest.

    private void HandleQuit(JBlenderRequest req) {}
    /**
     * Gives the native side a default parameter object to fill in. It is then passed back with
     * REQUEST_CREATE_FRAME.
     */
    private void HandleCreateFrameParams(JBlenderRequest req)
    {
        req.m_createFrameParams = new JBlenderFrameCreateParams();
    }
    /**
     * Requires m_createFrameParams from an earlier request. It returns the new frame, its panel
     * and the panel's design-time interface, which later control requests pass back as m_panel and
     * m_frame.
     */
    private void HandleCreateFrame(JBlenderRequest req)
    {
        if(req.m_createFrameParams != null)
        {
            JBlenderFrame frame = new JBlenderFrame(req.m_createFrameParams);
            JBlenderPanel panel = frame.GetPanel();

            req.m_frame = frame;
            req.m_panel = panel;
            req.m_designTimeInterface = panel.GetPanelDesignInterface();
        }
        else
            req.m_result = JBlenderRequest.kResErr;
    }

    /**
     * Disposes the frame passed in m_frame. Nothing is written back apart from the preset result
     * code.
     */
    private void HandleDeleteFrame(JBlenderRequest req)
    {
        req.m_frame.dispose();
    }

    /**
     * Refreshes the property list, event list and code template for an existing interface. With a
     * null interface nothing is filled in, and the result stays kResOk.
     */
    private void HandleGetControlInfo(JBlenderRequest req)
    {
        if (req.m_designTimeInterface != null)
        {
            req.m_propInfo = req.m_designTimeInterface.GetPropertyList();
            req.m_eventInfo = req.m_designTimeInterface.GetEventList();
            req.m_codeTemplate = req.m_designTimeInterface.GetCodeTemplate();

            // Hashtable rejects null values, so each list is cached only when the interface
            // returned one.
            if (req.m_propInfo != null)
                m_PropTable.put(req.m_designTimeInterface, req.m_propInfo);
            if (req.m_eventInfo != null)
                m_EventTable.put(req.m_designTimeInterface, req.m_eventInfo);
        }
    }

    /**
     * param_str_1 names the class and param_str_2 goes to CreateComponent. param_int_1 to
     * param_int_4 give the bounds in panel coordinates, and param_int_5 is passed through. A class
     * that cannot be loaded still yields a placeholder interface, so the control always exists on
     * the native side.
     */
    private void HandleCreateControl(JBlenderRequest req)
    {
        // Create the design time interface control for the specified class
        try
        {
            req.m_designTimeInterface =
                CreateDesignTimeInterface(req.m_param_str_1);
        }
        catch (Throwable t)
        {
            System.out.println("Exception while creating design-time component:");
            t.printStackTrace();
            // If creation throws, a BogusComponent wrapped in the default component interface
            // stands in. It carries the requested class name.
            req.m_designTimeInterface =
                new DefaultAwtComponentDesignTimeInterface(
                new BogusComponent(req.m_param_str_1), req.m_param_str_1);
        }

        // If we failed, substitute a placeholder component
        if (req.m_designTimeInterface == null)
        {
            System.out.println("Cannot create " + req.m_param_str_1 +
                               ", substituting default component.");
            req.m_designTimeInterface =
                new DefaultAwtComponentDesignTimeInterface(
                new BogusComponent(req.m_param_str_1), req.m_param_str_1);
            // The placeholder was just constructed and cannot be null, so this always sets kResOk.
            req.m_result =
                (req.m_designTimeInterface == null) ? JBlenderRequest.kResErr : JBlenderRequest.kResOk;
        }

        if (req.m_designTimeInterface != null)
        {
            // Save off the property and event lists
            req.m_propInfo = req.m_designTimeInterface.GetPropertyList();
            req.m_eventInfo = req.m_designTimeInterface.GetEventList();
            req.m_codeTemplate =
                req.m_designTimeInterface.GetCodeTemplate();

            if (req.m_propInfo != null)
                m_PropTable.put(req.m_designTimeInterface, req.m_propInfo);
            if (req.m_eventInfo != null)
                m_EventTable.put(req.m_designTimeInterface, req.m_eventInfo);

            // Registers the interface and raises its class loader's instance count.
            // HandleDeleteControl undoes both through RemoveFromObjectList.
            AddToObjectList(req.m_designTimeInterface);

            // Create the AWT component instance
            if (req.m_panel != null)
            {
                // The component is created under the panel at the requested panel-relative point
                // and size. It may be placed inside a nested container of that panel.
                Component testcomp =
                    req.m_designTimeInterface.CreateComponent(
                    req.m_param_str_2, req.m_panel,
                    new Point( req.m_param_int_1, req.m_param_int_2)
                , new Dimension(req.m_param_int_3, req.m_param_int_4)
                    , req.m_param_int_5);

                if (testcomp != null)
                {

                    int xOffset = req.m_param_int_1;
                    int yOffset = req.m_param_int_2;
                    int nWidth = req.m_param_int_3;
                    int nHeight = req.m_param_int_4;

                    // Make the position relative to the nearest known parent
                    Component parent = testcomp.getParent();
                    // Walks up to the enclosing JBlenderPanel. It subtracts the location of each
                    // ancestor that belongs to a registered interface and skips the others. For
                    // example, a request at x=100 inside a known container at x=40 gives x=60.
                    while(parent != null && !(parent instanceof JBlenderPanel) )
                    {
                        Point temp = parent.location();
                        if(knowAboutParent(parent))
                        {
                            xOffset -= temp.x;
                            yOffset -= temp.y;
                        }
                        parent = parent.getParent();
                    }

                    // Applies the converted position with the requested width and height, so the
                    // component appears where it was dropped within its direct parent.
                    testcomp.reshape(xOffset, yOffset, nWidth, nHeight);
                    testcomp.show();
                    testcomp.validate();
                    // The direct parent is cast to Panel. If that parent uses CardLayout, last()
                    // switches it to its last card; otherwise the component is validated again.
                    Panel pan = (Panel)testcomp.getParent();
                    if(pan.getLayout() != null && pan.getLayout() instanceof CardLayout)
                    {
                        ((CardLayout)pan.getLayout()).last(pan);
                    }
                    else
                    {
                        testcomp.validate();
                    }
                }

                // The frame is revalidated when one is supplied, otherwise the panel, so that
                // layout and painting include the new component.
                if (req.m_frame != null)
                {
                    req.m_frame.invalidate();
                    req.m_frame.validate();
                    req.m_frame.repaint();
                }
                else
                {
                    req.m_panel.invalidate();
                    req.m_panel.validate();
                    req.m_panel.repaint();
                }
            }
        }
    }

    /**
     * Drops the cached lists and the loader reference first. The AWT component is removed only
     * when m_panel is supplied.
     */
    private void HandleDeleteControl(JBlenderRequest req)
    {
        m_PropTable.remove(req.m_designTimeInterface);
        m_EventTable.remove(req.m_designTimeInterface);

        RemoveFromObjectList(req.m_designTimeInterface);
        // Remove the AWT component from its parent
        if (req.m_panel != null)
        {
            Component comp = req.m_designTimeInterface.GetComponent();
            Container parent = comp.getParent();

            // A component with no parent is removed from the panel instead.
            if (parent == null)
                parent = req.m_panel;		// assume it fell on the floor
            // In a CardLayout the view moves to the previous card before removal, so the card
            // being removed is no longer the one shown.
            if (parent.getLayout() != null && parent.getLayout() instanceof CardLayout)
            {
                ((CardLayout)parent.getLayout()).previous(parent);
            }
            parent.remove(comp);
            parent.invalidate();
            parent.validate();
            parent.repaint();
        }
    }

    /**
     * The coordinates are used as given, relative to the component's direct parent. Unlike
     * reshape, no conversion is done here.
     */
    private void HandleMoveComponent(JBlenderRequest req)
    {
        Component comp = req.m_designTimeInterface.GetComponent();
        comp.move(req.m_param_int_1, req.m_param_int_2);
        comp.validate();
        comp.repaint();
    }

    private void HandleSizeComponent(JBlenderRequest req)
    {
        Component comp = req.m_designTimeInterface.GetComponent();
        comp.resize(req.m_param_int_1, req.m_param_int_2);
        comp.validate();
    }

    /**
     * Passes the click point to the interface's mouseClick and returns 1 in param_int_1 if it
     * returned true, else 0. This overwrites the x input.
     */
    private void HandleMouseClick(JBlenderRequest req)
    {
        Component comp = req.m_designTimeInterface.GetComponent();
        Component parent = comp.getParent();
        ControlDesignTimeInterface ctrl = req.m_designTimeInterface;
        req.m_param_int_1 = (ctrl.mouseClick(req.m_param_int_1, req.m_param_int_2)) ? 1 : 0;
    }

    /**
     * Converts panel coordinates into the component's direct-parent coordinates by subtracting the
     * location of every ancestor below the JBlenderPanel. It does this whether or not the ancestor
     * is registered, and it writes the converted values back into param_int_1 and param_int_2.
     */
    private void HandleReshapeComponent(JBlenderRequest req)
    {
        Component comp = req.m_designTimeInterface.GetComponent();

        Component parent = comp.getParent();
        while(parent != null && ! (parent instanceof JBlenderPanel) )
        {
            Point temp = parent.location();
            req.m_param_int_1 -= temp.x;
            req.m_param_int_2 -= temp.y;
            parent = parent.getParent();
        }
        comp.reshape(req.m_param_int_1, req.m_param_int_2,
                     req.m_param_int_3, req.m_param_int_4);
        // After the walk, parent is the JBlenderPanel or null. The whole panel is repainted, then
        // the direct parent over the new bounds plus 5 pixels on each side: x-5, y-5, w+10, h+10.
        if(parent != null)
            parent.repaint();
        parent = comp.getParent();
        if(parent != null)
            parent.repaint(req.m_param_int_1 - 5,
                           req.m_param_int_2 - 5,
                           req.m_param_int_3 + 10,
                           req.m_param_int_4 + 10);
        if (req.m_frame != null )
            req.m_frame.validate();
    }

    /**
     * Builds a dynamic property descriptor from two strings, the live component and an int, and
     * returns it in m_singlepropInfo for later get and set requests.
     */
    private void HandleGetPropertyDynamic(JBlenderRequest req)
    {
        req.m_singlepropInfo =
            new PropInfoDynamic(req.m_param_str_1, req.m_param_str_2,
                                req.m_designTimeInterface.GetComponent(),req.m_param_int_1);
    }

    /**
     * For a normal property, CreateValue parses the string. A null value leaves the property
     * unchanged and reports kResErr. A dynamic property is edited through EditValue, and a false
     * result is reported as kResErr.
     */
    private void HandleSetProperty(JBlenderRequest req)
    {
        if(!req.m_singlepropInfo.is_dynamic)
        {
            Object val = req.m_singlepropInfo.CreateValue(req.m_param_str_1);
            if (val != null)
                req.m_designTimeInterface.SetProperty(req.m_singlepropInfo.index, val);
            else
                req.m_result = JBlenderRequest.kResErr;
        }
        else
        {
            if(!((PropInfoDynamic)req.m_singlepropInfo).EditValue(req.m_param_str_1))
                req.m_result = JBlenderRequest.kResErr;
        }
    }

    /**
     * Finds properties whose sub_name equals param_str_1 and sets them only when the current
     * value's toString differs from param_str_2. param_int_1 becomes 1 when any name matches, even
     * if nothing changed. The loop does not stop at the first match, so every entry with that name
     * is handled.
     */
    private void HandleFastSetProperty(JBlenderRequest req)
    {
        req.m_param_int_1 = 0;
        Vector v = req.m_designTimeInterface.GetPropertyList();
        for(int i = 0; i < v.size(); i++)
        {
            PropInfo item = (PropInfo)v.elementAt(i);
            if(item.sub_name.equals(req.m_param_str_1))
            {
                Object prop = req.m_designTimeInterface.GetProperty(item.index);
                if(prop == null || !prop.toString().equals(req.m_param_str_2))
                    req.m_designTimeInterface.SetProperty(item.index,
                                                          item.CreateValue(req.m_param_str_2));
                req.m_param_int_1 = 1;
            }
        }
    }

    /**
     * The constructor reads param_int_1 before it is reset to 0. The new value comes from
     * param_obj_1 as a String, while param_str_2 only helps build the descriptor. The result is 1
     * only when the value differed and EditValue succeeded.
     */
    private void HandleFastSetDynamicProperty(JBlenderRequest req)
    {
        PropInfoDynamic pid =
            new PropInfoDynamic(req.m_param_str_1, req.m_param_str_2,
                                req.m_designTimeInterface.GetComponent(),req.m_param_int_1);
        req.m_param_int_1 = 0;
        Object prop = pid.GetCurrentValue();
        if(prop == null || !prop.toString().equals((String)req.m_param_obj_1))
            req.m_param_int_1 = (pid.EditValue((String)req.m_param_obj_1)) ? 1 : 0;
    }

    private void HandleGetMethodList(JBlenderRequest req)
    {
        req.m_param_obj_1 = req.m_designTimeInterface.GetMethodList();
    }

    private void HandleInvokeMethod(JBlenderRequest req)
    {
        req.m_designTimeInterface.InvokeMethod(req.m_param_int_1);
    }

    /**
     * When m_singlepropInfo is present it is treated as dynamic and read directly. Otherwise the
     * property at index param_int_1 is fetched from the interface.
     */
    private void HandleGetProperty(JBlenderRequest req)
    {
        if(req.m_singlepropInfo == null)
            req.m_param_obj_1 =
                req.m_designTimeInterface.GetProperty(req.m_param_int_1);
        else
            req.m_param_obj_1 = ((PropInfoDynamic)req.m_singlepropInfo).GetCurrentValue();
    }

    /**
     * The key is the package name plus "DesignTimeInterface". A loader exists under that key only
     * if GetNewInstanceofClass was asked for that exact name and its entry has not since been
     * dropped; otherwise the list is null.
     */
    private void HandleGetClassInfo(JBlenderRequest req)
    {
        // Get the list of controls for the specified package.
        String classLoaderName = new String(req.m_param_str_1+"DesignTimeInterface");
        JClassLoader loader = (JClassLoader)m_loaderList.get(classLoaderName);
        if (loader == null)
            req.m_ClassList = null;
        else
            req.m_ClassList = loader.GetClassList();
    }

    private void HandleGetComponent(JBlenderRequest req)
    {
        // Returns the AWT component behind the interface in m_Component.
        req.m_Component = req.m_designTimeInterface.GetComponent();
    }

    private void HandleCreateDefaultValue(JBlenderRequest req)
    {
        // Asks the custom property descriptor for a fresh default value, returned in param_obj_1.
        req.m_param_obj_1 = req.m_propInfoCustom.CreateDefaultValue();
    }

    private void HandleGeneratePropCode(JBlenderRequest req)
    {
        // Turns the value in param_obj_1 into source code text through the custom descriptor and
        // returns it in param_str_1.
        req.m_param_str_1 = req.m_propInfoCustom.GenerateCode(req.m_param_obj_1);
    }

    /**
     * Opens an edit frame with bounds from param_int_1 to param_int_4 plus param_str_1, then lets
     * the descriptor edit param_obj_1 inside it. The frame is returned so that
     * REQUEST_DESTROY_EDIT_FRAME can later dispose it.
     */
    private void HandleCreateEditFrame(JBlenderRequest req)
    {
        req.m_propEditFrame = new JCustomPropFrame(req.m_param_int_1, req.m_param_int_2,
                req.m_param_int_3, req.m_param_int_4, req.m_param_str_1);
        req.m_propInfoCustom.EditValue(req.m_param_obj_1, req.m_propEditFrame);
    }

    private void HandleDestroyEditFrame(JBlenderRequest req)
    {
        req.m_propEditFrame.dispose();
    }

    /**
     * Reads a value from m_propByteArray through the descriptor's LoadValue. An IOException yields
     * a null object, but the result stays kResOk.
     */
    private void HandleLoadProperty(JBlenderRequest req)
    {
        ByteArrayInputStream input;
        DataInputStream      data;

        input = new ByteArrayInputStream(req.m_propByteArray, 0, req.m_propByteArray.length);
        data = new DataInputStream(input);

        try
        {
            req.m_param_obj_1 = req.m_propInfoCustom.LoadValue(data);
        }
        catch(IOException e)
        {
            req.m_param_obj_1 = null;
        }
    }

    /**
     * Serializes param_obj_1 through the descriptor's SaveValue into a byte array. An IOException
     * leaves m_propByteArray null.
     */
    private void HandleSaveProperty(JBlenderRequest req)
    {
        ByteArrayOutputStream output;
        DataOutputStream      data;

        output = new ByteArrayOutputStream();
        data   = new DataOutputStream(output);

        try
        {
            req.m_propInfoCustom.SaveValue(data, req.m_param_obj_1);
            // Flushing before toByteArray makes sure every byte written through the data stream is
            // in the copy returned.
            data.flush();

            req.m_propByteArray = output.toByteArray();
        }
        catch(IOException e)
        {
            req.m_propByteArray = null;
        }
    }

    /**
     * param_int_1 is a flag (nonzero means true), param_int_2 a distance and param_int_3 a colour,
     * all passed to the frame's OnGridChanged.
     */
    private void HandleFrameGridChange(JBlenderRequest req)
    {
        JBlenderFrame frame = (JBlenderFrame)req.m_frame;

        // Change the grid
        frame.OnGridChanged(req.m_param_int_1 != 0, req.m_param_int_2, req.m_param_int_3);
    }

    private void HandleFrameResize(JBlenderRequest req)
    {
        // m_frame is cast to JBlenderFrame. param_int_1 and param_int_2 are the new width and
        // height.
        JBlenderFrame frame = (JBlenderFrame)req.m_frame;

        // Resize the frame to the requested width and height
        frame.resize(req.m_param_int_1, req.m_param_int_2);
    }

    /**
     * Returns toString of param_obj_1, or kResErr when it is null.
     */
    private void HandleGetObjectStringValue(JBlenderRequest req)
    {
        Object obj = req.m_param_obj_1;
        if (obj != null)
            req.m_param_str_1 = obj.toString();
        else
            req.m_result = JBlenderRequest.kResErr;
    }

    /**
     * The panel's DrawFeedBack result replaces the first input in param_int_1.
     */
    private void HandleDrawFeedBack(JBlenderRequest req)
    {
        req.m_param_int_1 = ((JBlenderPanel)req.m_panel).DrawFeedBack(req.m_param_int_1,
                            req.m_param_int_2, req.m_param_int_3, req.m_designTimeInterface);
    }

    /* ============================= Helper Functions ===================================*/

    static
    {
        // Runs when the class is initialized, before any instance exists, so the native methods
        // can be bound before the loop calls Connect.
        System.loadLibrary("jblender");
    }

    /**
     * One group is shared by every "radiobutton" interface this queue creates, so all those radio
     * buttons exclude one another.
     */
    private CheckboxGroup checkboxgroup = new CheckboxGroup();

    /* ============================= Lots of Make Calls =================================*/
    private ControlDesignTimeInterface CreateDesignTimeInterface(String className)
    {
        // Known AWT class names and two pseudo-names map to standard interfaces; any other name
        // tries a custom interface class first. If none is found, the class itself is instantiated
        // and wrapped when it is a Component. The method returns null when the class cannot be
        // created or is not a Component.
        ControlDesignTimeInterface ppInterface = null;
        /* See if we have a class that looks like a built in control */
        if (className.equals("java.awt.Button") )
        {
            ppInterface = new StdAwtButtonDesignTimeInterface();
        }
        else if (className.equals("java.awt.Checkbox") )
        {
            ppInterface = new StdAwtCheckboxDesignTimeInterface();
        }
        else if (className.equals("radiobutton"))
        {
            ppInterface = new StdAwtCheckboxDesignTimeInterface(checkboxgroup);
            className = new String("java.awt.Checkbox");
        }
        else if (className.equals("java.awt.Choice") )
        {
            ppInterface = new StdAwtChoiceDesignTimeInterface();
        }
        else if (className.equals("java.awt.Label") )
        {
            ppInterface = new StdAwtLabelDesignTimeInterface();
        }
        else if (className.equals("java.awt.List") )
        {
            ppInterface = new StdAwtListDesignTimeInterface();
        }
        else if (className.equals("horizontalscrollbar"))
        {
            ppInterface = new StdAwtScrollbarDesignTimeInterface(Scrollbar.HORIZONTAL);
        }
        else if (className.equals("java.awt.Scrollbar"))
        {
            ppInterface = new StdAwtScrollbarDesignTimeInterface();
        }
        else if (className.equals("java.awt.TextField"))
        {
            ppInterface = new StdAwtTextFieldDesignTimeInterface();
        }
        else if (className.equals("java.awt.TextArea"))
        {
            ppInterface = new StdAwtTextAreaDesignTimeInterface();
        }
        else if (className.equals("java.awt.Panel"))
        {
            ppInterface = new StdAwtPanelDesignTimeInterface();
        }
        else
        {
            // Look for a matching design-time interface class
            ppInterface = CreateCustomDesignTimeInterface(className);
        }
        // See if it is a known Java class
        if (ppInterface == null)
        {
            // Fallback: the named class itself is loaded and instantiated, with error messages
            // printed.
            Object obj = GetNewInstanceofClass(className,true);
            if(obj == null)
                return null;
            Component compTest = null;

            try
            {
                // An object that is not a Component leaves compTest null, so the method returns
                // null.
                compTest = (Component)obj;
            }
            catch(ClassCastException e)
            { }
            catch(Throwable t)
            { }

            if (compTest != null)
            {
                // Create default design-time-interfaces for AWT components
                if (compTest instanceof Panel)
                    ppInterface = new DefaultAwtPanelDesignTimeInterface((Panel)compTest, className);
                else
                    ppInterface = new DefaultAwtComponentDesignTimeInterface(compTest, className);
            }
        }

        return ppInterface;
    }

    /**
     * Keeps one JClassLoader per requested class name, created on first use and reused afterwards.
     * It returns null when the class is missing, loads under another name, is not accessible or
     * cannot be instantiated, and verbose only controls the messages. Exceptions thrown by the
     * constructor itself reach the caller.
     */
    private Object GetNewInstanceofClass(String className,boolean verbose)
    {
        Class theClass = null;
        Object theObject = null;
        JClassLoader loader = (JClassLoader)m_loaderList.get(className);
        if (loader == null)
        {
            loader = new JClassLoader();
            m_loaderList.put(className, loader);
        }
        try
        {
            theClass = loader.LoadClass(className);
        }
        catch (ClassNotFoundException e)
        {
            if(verbose)
            {
                System.out.println("ClassNotFoundException: is " + className +
                                    " available on the classpath?");
            }
            return null;
        }

        // The loaded class must carry exactly the requested name, or no instance is made.
        if (! theClass.getName().equals(className))
        {
            return null;
        }

        try
        {
            // Needs an accessible no-argument constructor.
            theObject = theClass.newInstance();
        }
        catch (IllegalAccessException e)
        {
            if(verbose)
            {
                System.out.println("IllegalAccessException: is " + className +
                                    " a public class?" + e);
            }
            return null;
        }
        catch (InstantiationException e)
        {
            if(verbose)
            {
                System.out.println("InstantiationException: is " + className +
                                    " an abstract class or an interface?");
            }
            return null;
        }
        return theObject;
    }

    /**
     * Tries className plus "DesignTimeInterface". For a dotted name it then tries the same simple
     * name in this class's own package. For example, a.b.Foo tries a.b.FooDesignTimeInterface,
     * then FooDesignTimeInterface in this package. Failures are silent and return null.
     */
    private ControlDesignTimeInterface CreateCustomDesignTimeInterface(String className)
    {
        String designClassName = new String(className+"DesignTimeInterface");
        Object theObject = null;
        ControlDesignTimeInterface rv = null;

        theObject = GetNewInstanceofClass(designClassName,false);
        if(theObject == null)
        {
            if(className.lastIndexOf('.') != -1) // try our package
            {
                theObject = GetNewInstanceofClass(
                    new String("symantec.dti."+className.substring(className.lastIndexOf('.')+1)
                    +"DesignTimeInterface"),false);
                if(theObject == null)
                    return null;
            }
            else
                return null;
        }
        try
        {
            // An object of any other type is discarded, and null is returned.
            rv = (ControlDesignTimeInterface)theObject;
        }
        catch(ClassCastException e)
        { }
        catch(Throwable t)
        { }

        return rv;
    }

    /******** ReferenceCounting for Instances ******/

    private void AddToObjectList(ControlDesignTimeInterface ctrl)
    {
        // Appends the interface, then raises the instance count of its class loader. Only an
        // interface whose class has a loader is counted, and that loader is cast to JClassLoader.
        m_controlList.addElement(ctrl);
        Class cl = ctrl.getClass();
        JClassLoader loader = (JClassLoader)cl.getClassLoader();
        if(loader != null)
            loader.InstanceIncrement();
    }

    private void RemoveFromObjectList(ControlDesignTimeInterface ctrl)
    {
        // When the count drops to zero, the loader entry is dropped under the interface class's
        // name. The next creation with that name then builds a new JClassLoader and loads the
        // class again.
        m_controlList.removeElement(ctrl);
        Class cl = ctrl.getClass();
        String className = cl.getName();
        JClassLoader loader = (JClassLoader)cl.getClassLoader();
        if(loader != null)
        {
            if(loader.InstanceDecrement() == 0)
            {
                m_loaderList.remove(className);
            }
        }
    }

    /**
     * Scans every live interface and returns true when the given component is the identical object
     * that one of them wraps.
     */
    private boolean knowAboutParent(Component child)
    {
        for(int i = 0; i < m_controlList.size(); i++)
        {
            ControlDesignTimeInterface ctrl =
                (ControlDesignTimeInterface)m_controlList.elementAt(i);
            if(ctrl != null)
            {
                Component parent = ctrl.GetComponent();
                if(parent == child)
                    return true;
            }
        }
        return false;
    }
}
