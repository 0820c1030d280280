// Stand-in for Crashlytics RolloutVariant.
package model;
public final class RolloutVariant {
    public final String rolloutId;
    public final String variantId;
    public RolloutVariant(String rolloutId, String variantId) { this.rolloutId = rolloutId; this.variantId = variantId; }
}
