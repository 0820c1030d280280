// Stand-in for media3 Format (obfuscated name).
package o0;
public final class m_2 {
    public final String sampleMimeType;
    public m_2(String sampleMimeType) { this.sampleMimeType = sampleMimeType; }
}
