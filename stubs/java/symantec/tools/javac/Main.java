// Stand-in for the IDE's compiler: compiles with the JDK's compiler (javax.tools), the arguments
// as javac takes them, and hands its messages to the JavaIDDE.
package symantec.tools.javac;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import javax.tools.ToolProvider;

public class Main {
	private JavaIDDE idde;
	private String program;

	public Main(JavaIDDE idde, String program) {
		this.idde = idde;
		this.program = program;
	}

	public boolean compile(String[] argv) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int rc = ToolProvider.getSystemJavaCompiler().run(null, out, out, argv);
		try {
			BufferedReader r = new BufferedReader(new StringReader(out.toString()));
			String line;
			while ((line = r.readLine()) != null)
				idde.output(program + ": " + line);
		} catch (java.io.IOException e) {
		}
		return rc == 0;
	}
}
