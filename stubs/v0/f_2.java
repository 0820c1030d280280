// Stand-in for media3 DecoderReuseEvaluation (obfuscated name).
package v0;
public final class f_2 {
    public final int result;
    public f_2(int result) { this.result = result; }
}
