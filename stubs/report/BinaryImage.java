// Stand-in for Crashlytics BinaryImage: a loaded library's address range, name and build id.
package report;
public final class BinaryImage {
    public final long baseAddress;
    public final long size;
    public final String name;
    public final String uuid;
    public BinaryImage(long baseAddress, long size, String name, String uuid) { this.baseAddress = baseAddress; this.size = size; this.name = name; this.uuid = uuid; }
}
