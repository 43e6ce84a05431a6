/*
 * Runs the designer as a child JVM in a chosen working folder and writes numbered requests with
 * key=value arguments to its input. A daemon thread queues its output lines. send waits for the
 * RESULT line that echoes the request number, and field extracts named values from that line. Each
 * test builds a form and controls and checks the printed results, using a screen capture for the
 * grid. Each test ends with quit, which expects result code 0 and exit status 0. tearDown forcibly
 * ends any process still running after a failure.
 */
package symantec.dti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;

/**
 * The form designer started with the README's command (DISPLAY from the environment); each test
 * types requests to the IDE stand-in and checks the results it prints.
 */
public class DesignerTest
{
	/**
	 * Set by each test before its first request; tearDown skips it while it is still null.
	 */
	Designer d;

	@After
	public void tearDown()
	{
		if (d != null)
			d.p.destroyForcibly();
	}

	/** Form frame (4, 2), grid on/off (21), form resize (22), close (3) and quit (1). */
	@Test(timeout = 60000)
	public void formFrameGridResizeCloseQuit() throws Exception
	{
		d = new Designer(new File("target"));
		// Request 4 must report createFrameParams before request 2 creates the frame. Left 40, top
		// 30, right 680 and bottom 510 give a 640x480 frame at (40,30).
		assertNotNull(field(d.send("4"), "createFrameParams"));
		String r = d.send("2 left=40 top=30 right=680 bottom=510 displayGrid=true as=form");
		assertEquals("symantec.dti.JBlenderFrame[40,30,640x480,showing]", field(r, "frame"));
		// With the grid displayed, the sampled square shows dark dots; request 21 with i1=0 turns
		// the grid off, and the count drops to 0.
		assertTrue(darkPixels() > 0);
		d.send("21 i1=0 i2=8 i3=8");
		assertEquals(0, darkPixels());
		d.send("22 i1=300 i2=200");
		// After request 22 resizes the form to 300x200, request 11 reports the form panel at that
		// size.
		assertEquals("symantec.dti.JBlenderPanel[0,0,300x200,showing]", field(d.send("11 dti=form"), "Component"));
		d.send("3");
		// After close (3), the form component no longer reports itself as showing.
		assertFalse(field(d.send("11 dti=form"), "Component").contains("showing"));
		d.quit();
	}

	/**
	 * Controls (5) of a built-in class, a vendor widget with its own interface, other classes
	 * (default interface) and an unknown class (placeholder); their lists (6); move, size and
	 * reshape (8, 9, 10); click (28); delete (7).
	 */
	@Test(timeout = 60000)
	public void controlsCreateInfoMoveClickDelete() throws Exception
	{
		d = new Designer(new File("target"));
		d.send("4");
		d.send("2 right=640 bottom=480");
		// s1 is the class, s2 the name that later dti= arguments use, and i1..i4 the x, y, width
		// and height, which show up in the component's printed bounds.
		String r = d.send("5 s1=java.awt.Button s2=button1 i1=10 i2=10 i3=80 i4=24");
		assertEquals("symantec.dti.StdAwtButtonDesignTimeInterface(java.awt.Button[10,10,80x24,showing])", field(r, "designTimeInterface"));
		r = d.send("5 s1=symantec.itools.awt.WrappingLabel s2=\"Long label text\" as=wrap i1=100 i2=10 i3=120 i4=40");
		assertTrue(field(r, "designTimeInterface").startsWith("symantec.dti.WrappingLabelDesignTimeInterface(symantec.itools.awt.WrappingLabel[100,10,120x40,showing]"));
		// Request 14 returns the property value in param_obj_1, quoted.
		assertEquals("\"Long label text\"", field(d.send("14 dti=wrap id=label"), "param_obj_1"));
		// Setting alignment with s1=2 reads back as "RIGHT".
		d.send("13 dti=wrap prop=alignment s1=2");
		assertEquals("\"RIGHT\"", field(d.send("14 dti=wrap id=alignment"), "param_obj_1"));
		r = d.send("5 s1=java.awt.Canvas s2=canvas i1=230 i2=10 i3=40 i4=40");
		assertTrue(field(r, "designTimeInterface").startsWith("symantec.dti.DefaultAwtComponentDesignTimeInterface(java.awt.Canvas"));
		// An unknown class still gets a component, a BogusComponent placed at the requested
		// bounds.
		r = d.send("5 s1=no.such.Widget s2=bogus i1=280 i2=10 i3=120 i4=30");
		assertTrue(field(r, "designTimeInterface").contains("(symantec.dti.BogusComponent[280,10,120x30,showing])"));
		// The four widgets are stacked 50 pixels apart from y = 60 (60, 110, 160, 210); each need
		// only end up showing.
		String[] widgets = { "util.Calendar", "FormattedTextField", "util.ToolBarSpacer", "HorizontalSpinButtonPanel" };
		for (int i = 0; i < widgets.length; i++)
			assertTrue(widgets[i], field(d.send("5 s1=symantec.itools.awt." + widgets[i] + " s2=w" + i
				+ " i1=10 i2=" + (60 + 50 * i) + " i3=250 i4=40"), "designTimeInterface").endsWith(",showing])"));
		r = d.send("6 dti=wrap");
		// propInfo lists its entries as name:number pairs.
		assertTrue(field(r, "propInfo").contains("label:-14,alignment:1"));
		assertTrue(field(r, "eventInfo").startsWith("[MouseEnter,"));

		// Move (8) keeps the 80x24 size, size (9) keeps the (20,30) position, and reshape (10)
		// sets both, as the three reads below trace.
		d.send("8 dti=button1 i1=20 i2=30");
		assertEquals("java.awt.Button[20,30,80x24,showing]", field(d.send("11 dti=button1"), "Component"));
		d.send("9 dti=button1 i1=100 i2=40");
		assertEquals("java.awt.Button[20,30,100x40,showing]", field(d.send("11 dti=button1"), "Component"));
		d.send("10 dti=button1 i1=5 i2=6 i3=70 i4=20");
		assertEquals("java.awt.Button[5,6,70x20,showing]", field(d.send("11 dti=button1"), "Component"));

		d.send("5 s1=symantec.itools.awt.ComboBox s2=combo i1=300 i2=60 i3=120 i4=24");
		// Clicking (28) at the same point reports 1 for the combo box and 0 for the button.
		assertEquals("1", field(d.send("28 dti=combo i1=5 i2=5"), "param_int_1"));
		assertEquals("0", field(d.send("28 dti=button1 i1=5 i2=5"), "param_int_1"));

		// Once deleted, the canvas no longer reports itself as showing.
		d.send("7 dti=canvas");
		assertFalse(field(d.send("11 dti=canvas"), "Component").contains("showing"));
		d.quit();
	}

	/**
	 * Set and get properties: static (13, 14), fast (31), dynamic (25, 32, also on the Calendar
	 * widget) and a value's text (23).
	 */
	@Test(timeout = 60000)
	public void propertiesSetAndGet() throws Exception
	{
		d = new Designer(new File("target"));
		d.send("4");
		d.send("2");
		d.send("5 s1=java.awt.Button s2=button1 i1=10 i2=10 i3=80 i4=24");
		// With a null name, field returns the third token, the result code: "RESULT 13 0" gives
		// "0". An unknown colour name gives -1.
		assertEquals("0", field(d.send("13 dti=button1 prop=label s1=\"Press me\""), null));
		assertEquals("\"Press me\"", field(d.send("14 dti=button1 id=label"), "param_obj_1"));
		assertEquals("-1", field(d.send("13 dti=button1 prop=background s1=nocolor"), null));
		d.send("13 dti=button1 prop=background s1=red");
		// as=bg stores the returned value under the name bg, so request 23 with obj=bg can print
		// its text.
		d.send("14 dti=button1 id=background as=bg");
		assertEquals("\"java.awt.Color[r=255,g=0,b=0]\"", field(d.send("23 obj=bg"), "param_str_1"));

		assertEquals("1", field(d.send("31 dti=button1 s1=label s2=Fast"), "param_int_1"));
		assertEquals("\"Fast\"", field(d.send("14 dti=button1 id=label"), "param_obj_1"));

		// Request 25 registers a dynamic property named dyn from a getter and setter pair.
		// Requests 13 and 14 with prop=dyn then set and read the label through it.
		assertTrue(field(d.send("25 dti=button1 s1=getLabel s2=setLabel i1=2 as=dyn"), "singlepropInfo").endsWith(":-1"));
		d.send("13 dti=button1 prop=dyn s1=Dynamic");
		assertEquals("\"Dynamic\"", field(d.send("14 dti=button1 prop=dyn"), "param_obj_1"));
		// Request 32 calls the named setter directly with the ostr text.
		assertEquals("1", field(d.send("32 dti=button1 s1=getLabel s2=setLabel i1=2 ostr=Again"), "param_int_1"));
		assertEquals("\"Again\"", field(d.send("14 dti=button1 id=label"), "param_obj_1"));

		d.send("5 s1=symantec.itools.awt.util.Calendar s2=cal i1=10 i2=60 i3=250 i4=200");
		// The date is set from text; the check looks only at the month, day, midnight time and
		// year, not at the weekday or zone in the printed form.
		assertEquals("1", field(d.send("32 dti=cal s1=getDate s2=setDate i1=2 ostr=\"Jan 5 2020\""), "param_int_1"));
		d.send("25 dti=cal s1=getDate s2=setDate i1=2 as=date");
		String date = field(d.send("14 dti=cal prop=date"), "param_obj_1");
		assertTrue(date, date.contains("Jan 05 00:00:00") && date.contains("2020"));
		d.quit();
	}

	/** "Next Card"/"Previous Card" (29, 30) and the insert index over Flow and Grid layouts (24). */
	@Test(timeout = 60000)
	public void cardMethodsAndDragFeedback() throws Exception
	{
		d = new Designer(new File("target"));
		d.send("4");
		d.send("2 right=640 bottom=480");
		d.send("5 s1=java.awt.Panel s2=cards i1=10 i2=10 i3=200 i4=100");
		// The panel gets a CardLayout; i5=-1 adds each button to the panel named cards.
		d.send("13 dti=cards prop=layout s1=CardLayout");
		d.send("5 s1=java.awt.Button s2=c1 panel=cards i5=-1");
		d.send("5 s1=java.awt.Button s2=c2 panel=cards i5=-1");
		String m = field(d.send("29 dti=cards"), "param_obj_1");
		// The regex captures the two method ids, which may be negative: group 1 is Next Card and
		// group 2 is Previous Card. From c2, Next shows c1, and Previous brings back c2.
		Matcher ids = Pattern.compile("\\[Next_Card:(-?\\d+),Previous_Card:(-?\\d+)\\]").matcher(m);
		assertTrue(m, ids.matches());
		assertTrue(field(d.send("11 dti=c2"), "Component").contains("showing"));
		d.send("30 dti=cards i1=" + ids.group(1));
		assertTrue(field(d.send("11 dti=c1"), "Component").contains("showing"));
		assertFalse(field(d.send("11 dti=c2"), "Component").contains("showing"));
		d.send("30 dti=cards i1=" + ids.group(2));
		assertTrue(field(d.send("11 dti=c2"), "Component").contains("showing"));

		d.send("5 s1=java.awt.Panel s2=flow i1=10 i2=150 i3=300 i4=60");
		d.send("13 dti=flow prop=layout s1=FlowLayout");
		d.send("5 s1=java.awt.Button s2=f1 panel=flow i5=-1 i3=60 i4=24");
		d.send("5 s1=java.awt.Button s2=f2 panel=flow i5=-1 i3=60 i4=24");
		// In the 300-wide flow panel, a point at x = 1 gives insert index 0, and one at x = 299
		// gives -1.
		assertEquals("0", field(d.send("24 dti=flow i1=1 i2=5 i3=1"), "param_int_1"));
		assertEquals("-1", field(d.send("24 dti=flow i1=299 i2=5 i3=1"), "param_int_1"));

		d.send("5 s1=java.awt.Panel s2=grid i1=10 i2=250 i3=300 i4=60");
		d.send("13 dti=grid prop=layout s1=GridLayout");
		d.send("13 dti=grid prop=cols s1=2");
		d.send("5 s1=java.awt.Button s2=g1 panel=grid i5=-1");
		d.send("5 s1=java.awt.Button s2=g2 panel=grid i5=-1");
		// With two columns across 300 pixels, x = 250 lies in the second column, giving index 1.
		assertEquals("1", field(d.send("24 dti=grid i1=250 i2=30 i3=1"), "param_int_1"));
		d.quit();
	}

	/**
	 * A user's class in a package of the working folder (acme.DemoWidget): class list (12), its custom property
	 * (15-20) and its thread suspended and resumed (27, 26).
	 */
	@Test(timeout = 60000)
	public void userClassCustomPropertyAndThreads() throws Exception
	{
		// Both class files, including the nested Caption class, are copied into acme/ of a fresh
		// temporary folder, which becomes the designer's working folder.
		File dir = Files.createTempDirectory("designer").toFile();
		File classes = new File("target/test-classes");
		String[] names = { "acme/DemoWidgetDesignTimeInterface.class", "acme/DemoWidgetDesignTimeInterface$Caption.class" };
		new File(dir, "acme").mkdir();
		for (int i = 0; i < names.length; i++)
			Files.copy(new File(classes, names[i]).toPath(), new File(dir, names[i]).toPath(), StandardCopyOption.REPLACE_EXISTING);
		d = new Designer(dir);
		d.send("4");
		d.send("2");
		d.send("5 s1=acme.DemoWidget s2=demo i1=10 i2=10 i3=100 i4=30");
		// Request 12 must list both classes loaded for acme.DemoWidget.
		String list = field(d.send("12 s1=acme.DemoWidget"), "ClassList");
		assertTrue(list, list.contains("\"acme.DemoWidgetDesignTimeInterface\"") && list.contains("\"acme.DemoWidgetDesignTimeInterface$Caption\""));

		// Request 15 stores the default "Demo" as val; request 16 prints the code generated for
		// it, which is quoted once by GenerateCode and again in the RESULT line.
		assertEquals("\"Demo\"", field(d.send("15 dti=demo custom=caption as=val"), "param_obj_1"));
		assertEquals("\"\\\"Demo\\\"\"", field(d.send("16 dti=demo custom=caption obj=val"), "param_str_1"));
		// Request 17 opens an edit frame at (50,300) sized 200x80 and keeps it as ed; after
		// request 18, its text shows it as hidden.
		String r = d.send("17 dti=demo custom=caption obj=val i1=50 i2=300 i3=200 i4=80 s1=Caption as=ed");
		assertEquals("symantec.dti.JCustomPropFrame[50,300,200x80,showing]", field(r, "propEditFrame"));
		d.send("18 edit=ed");
		assertTrue(field(d.send("23 obj=ed"), "param_str_1").contains(",hidden"));
		// Request 20 saves the value into a byte array, printed as shown; request 19 loads those
		// bytes back and gives "Demo" again.
		assertEquals("000444656d6f", field(d.send("20 dti=demo custom=caption obj=val as=bin"), "propByteArray"));
		assertEquals("\"Demo\"", field(d.send("19 dti=demo custom=caption bytes=bin"), "param_obj_1"));

		// Request 27 suspends the user threads, and its output before RESULT must name the
		// DemoTicker thread. While suspended, ticks stays the same over 300 ms; after resume (26),
		// 300 ms at one tick per 10 ms changes it.
		r = d.send("27");
		assertTrue(d.lastOutput.contains("after Thread[DemoTicker"));
		String ticks = field(d.send("14 dti=demo id=ticks"), "param_obj_1");
		Thread.sleep(300);
		assertEquals(ticks, field(d.send("14 dti=demo id=ticks"), "param_obj_1"));
		d.send("26");
		Thread.sleep(300);
		assertNotEquals(ticks, field(d.send("14 dti=demo id=ticks"), "param_obj_1"));
		d.quit();
	}

	/** Counts dark pixels in an empty part of the form (screen 500..520, 400..420): the grid dots. */
	static int darkPixels() throws Exception
	{
		// The one-second pause lets the form repaint before the capture.
		Thread.sleep(1000);
		// Captures the 20x20 square at screen position (500,400) and counts pixels whose low byte,
		// the blue channel of the RGB value, is below 100.
		BufferedImage img = new Robot().createScreenCapture(new Rectangle(500, 400, 20, 20));
		int n = 0;
		for (int x = 0; x < 20; x++)
			for (int y = 0; y < 20; y++)
				if ((img.getRGB(x, y) & 0xff) < 100)
					n++;
		return n;
	}

	/** A field's value from a RESULT line, or (name null) the result code. */
	static String field(String result, String name)
	{
		// The third space-separated token is the result code.
		if (name == null)
			return result.split(" ")[2];
		// A value is either a double-quoted string with backslash escapes or a run of non-space
		// characters. The leading space keeps a name from matching the tail of a longer one.
		Matcher m = Pattern.compile(" " + Pattern.quote(name) + "=(\"(?:[^\"\\\\]|\\\\.)*\"|\\S+)").matcher(result);
		// A missing field fails the test, showing the name and the whole line.
		assertTrue(name + " in " + result, m.find());
		return m.group(1);
	}

	/** The README's designer command, started in a working folder. */
	static class Designer
	{
		Process p;
		Writer in;
		/**
		 * Filled by the reader thread and drained by send.
		 */
		BlockingQueue lines = new LinkedBlockingQueue();
		/**
		 * Output lines that came before the most recent RESULT line.
		 */
		String lastOutput;

		Designer(File dir) throws Exception
		{
			String base = new File("target").getAbsolutePath();
			String javaHome = System.getProperty("java.home");
			ProcessBuilder pb = new ProcessBuilder(javaHome + "/bin/java",
				"--patch-module", "java.desktop=" + base + "/designer/patch",
				"--add-reads", "java.desktop=ALL-UNNAMED",
				"-Xbootclasspath/a:" + base + "/designer/boot.jar", "-cp", base + "/designer/boot.jar",
				"-Dsun.boot.library.path=" + base + "/native",
				"symantec.dti.JBlenderMain", "0");
			// Error output is merged into standard output, so one reader sees all lines and the
			// child cannot block on an unread error pipe.
			pb.directory(dir).redirectErrorStream(true);
			p = pb.start();
			in = new OutputStreamWriter(p.getOutputStream());
			final BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream()));
			Thread t = new Thread() {
				public void run()
				{
					try
					{
						// The loop ends at end of stream when the process exits; any exception
						// ends it silently.
						for (String line; (line = out.readLine()) != null; )
							lines.put(line);
					}
					catch (Exception e)
					{
					}
				}
			};
			t.setDaemon(true);
			t.start();
		}

		/** Types one request and returns its RESULT line; other output goes to lastOutput. */
		String send(String request) throws Exception
		{
			// Without the flush, the request would stay buffered and the poll below would time
			// out.
			in.write(request + "\n");
			in.flush();
			StringBuffer seen = new StringBuffer();
			for (;;)
			{
				// Each line is awaited for at most 20 seconds; a timeout fails with all output
				// seen so far.
				String line = (String)lines.poll(20, TimeUnit.SECONDS);
				assertNotNull("no result for " + request + " after: " + seen, line);
				if (line.startsWith("RESULT "))
				{
					lastOutput = seen.toString();
					// The RESULT line must echo the request's number: "22 i1=300 i2=200" expects a
					// line starting "RESULT 22 ".
					assertTrue(line, line.startsWith("RESULT " + request.split(" ")[0] + " "));
					return line;
				}
				seen.append(line).append('\n');
			}
		}

		void quit() throws Exception
		{
			// Quit must answer exactly "RESULT 1 0", and the process must then exit within 10
			// seconds with status 0.
			assertEquals("RESULT 1 0", send("1"));
			assertTrue(p.waitFor(10, TimeUnit.SECONDS));
			assertEquals(0, p.exitValue());
		}
	}
}
