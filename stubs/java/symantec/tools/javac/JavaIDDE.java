package symantec.tools.javac;

// Stand-in for the IDE's side of its compiler: the compiler's messages are shown here, a line at
// a time (on the standard output).
public class JavaIDDE {
	public void output(String line) {
		System.out.println(line);
	}
}
