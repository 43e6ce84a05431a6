// Stand-in for the vendor runtime's applet context holder: it keeps the document base an applet
// hands it at init (the only member the project calls).
package symantec.itools.lang;

import java.net.URL;

public class Context
{
	static URL documentBase;

	public static void setDocumentBase(URL url)
	{
		documentBase = url;
	}
}
