// Stand-in for the browser JVM's own java.lang.SecurityManager scope calls: on a JVM without
// browser scope privileges there is nothing to raise or lower, so both do nothing.
package browser;

public class SecurityManager
{
  public static void setScopePermission() {}

  public static void resetScopePermission() {}
}
