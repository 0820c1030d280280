// Stand-in for the builder that holds the context a media source factory supplier uses.
package L6;
public final class c_2 {
    public final Object a;
    public c_2(Object context) { this.a = context; }
}
