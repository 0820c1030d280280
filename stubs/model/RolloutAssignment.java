// Stand-in for Crashlytics RolloutAssignment and its builder.
package model;
public final class RolloutAssignment {
    public final String parameterKey;
    public final long templateVersion;
    public final RolloutVariant rolloutVariant;
    public final String parameterValue;

    private RolloutAssignment(Builder b) {
        parameterKey = b.parameterKey;
        templateVersion = b.templateVersion;
        rolloutVariant = b.rolloutVariant;
        parameterValue = b.parameterValue;
    }

    public static final class Builder {
        public String parameterKey;
        public long templateVersion;
        public int setFlags;
        public RolloutVariant rolloutVariant;
        public String parameterValue;

        /** Every field is required; templateVersion counts as set through bit 1 of setFlags. */
        public RolloutAssignment build() {
            // Assigning templateVersion alone never passes this check, because setFlags bit 0 must
            // also be set by hand, unlike AutoValue, whose setter marks it.
            if ((setFlags & 1) == 0 || parameterKey == null || rolloutVariant == null || parameterValue == null) {
                StringBuilder missing = new StringBuilder();
                if (rolloutVariant == null) missing.append(" rolloutVariant");
                if (parameterKey == null) missing.append(" parameterKey");
                if (parameterValue == null) missing.append(" parameterValue");
                if ((setFlags & 1) == 0) missing.append(" templateVersion");
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new RolloutAssignment(this);
        }
    }
}
