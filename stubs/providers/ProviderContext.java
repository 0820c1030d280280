// Stand-in for the holder that carries a Context to a provider.
package providers;
public final class ProviderContext {
    public final Object context;
    public ProviderContext(Object context) { this.context = context; }
}
