// Stand-in for the IDE's side of its compiler: the compiler's messages are shown here, a line at
// a time (on the standard output).
package symantec.tools.javac;

public class JavaIDDE {
	public void output(String line) {
		System.out.println(line);
	}
}
