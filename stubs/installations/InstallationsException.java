// Stand-in for FirebaseInstallationsException.
package installations;
public class InstallationsException extends Exception {
    public InstallationsException() { super("Firebase Installations Service is unavailable. Please try again later."); }
    public InstallationsException(String message) { super(message); }
}
