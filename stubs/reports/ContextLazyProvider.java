// Stand-in for a renamed SDK record of architecture, library name and build id.
package reports;

public class ContextLazyProvider {
    public final String arch;
    public final String libraryName;
    public final String buildId;
    public ContextLazyProvider(String arch, String libraryName, String buildId) { this.arch = arch; this.libraryName = libraryName; this.buildId = buildId; }
}
