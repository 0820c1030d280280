// Stand-in for media3 C: the constants the DRM code reads.
package common;
import java.util.UUID;

public final class Constants {
    public static final UUID EMPTY_UUID = new UUID(0L, 0L);
    private Constants() {}
}
