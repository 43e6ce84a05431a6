package symantec.tools.debug;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Each byte is converted into a one byte message and written.
 */
class AgentOutputStream extends FilterOutputStream implements AgentConstants {
   AgentOutputStream(OutputStream out) {
      super(out);
   }

   /**
    * Synchronized so the three bytes of one frame never interleave with another thread's frame.
    */
   public synchronized void write(int b) throws IOException {
      out.write(33);
      out.write(1);
      out.write(b);
   }

   public void write(byte b[]) throws IOException {
      write(b, 0, b.length);
   }

   public synchronized void write(byte b[], int off, int len)
         throws IOException {
      do {
         // write(int) keeps only the low eight bits, so each frame carries at most 255 bytes.
         int n = Math.min(len, 255);
         out.write(33);
         out.write(n);
         out.write(b, off, n);
         off += n;
         len -= n;
      } while (len > 0);
   }
}
