// Stand-in for Firebase's UserAgentPublisher key type: a component key only.
package platform;
public final class PlatformInfo {
    private PlatformInfo() {}
}
