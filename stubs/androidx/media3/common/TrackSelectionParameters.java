// Stand-in for media3 TrackSelectionParameters: which track types are disabled or have overrides; changed through a Builder.
package androidx.media3.common;

import java.util.HashSet;
import java.util.Set;

public final class TrackSelectionParameters {
    public final Set<Integer> disabledTrackTypes;
    public final Set<Integer> overriddenTrackTypes;
    public final boolean ignoreSubtitleLanguage, selectUndeterminedText, forcedSubtitlesOnly;

    TrackSelectionParameters(Builder b) {
        disabledTrackTypes = new HashSet<>(b.disabled);
        overriddenTrackTypes = new HashSet<>(b.overridden);
        ignoreSubtitleLanguage = b.ignoreLanguage;
        selectUndeterminedText = b.undetermined;
        forcedSubtitlesOnly = b.forcedOnly;
    }

    public static final TrackSelectionParameters DEFAULT = new Builder().a();

    /** A builder holding these parameters. */
    public Builder a() { return new Builder(this); }

    public static final class Builder {
        final Set<Integer> disabled = new HashSet<>(), overridden = new HashSet<>();
        boolean ignoreLanguage, undetermined, forcedOnly;

        Builder() {}

        Builder(TrackSelectionParameters p) {
            disabled.addAll(p.disabledTrackTypes);
            overridden.addAll(p.overriddenTrackTypes);
            ignoreLanguage = p.ignoreSubtitleLanguage;
            undetermined = p.selectUndeterminedText;
            forcedOnly = p.forcedSubtitlesOnly;
        }

        /** Drops the overrides of a track type. */
        public Builder b(int trackType) { overridden.remove(trackType); return this; }
        /** Enables a track type again. */
        public Builder i(int trackType) { disabled.remove(trackType); return this; }
        /** Ignores the preferred subtitle language. */
        public Builder d() { ignoreLanguage = true; return this; }
        /** Allows text of undetermined language. */
        public Builder f() { undetermined = true; return this; }
        /** Lets all subtitles, not just forced ones, be chosen. */
        public Builder h() { forcedOnly = false; return this; }
        /** Builds the parameters. */
        public TrackSelectionParameters a() { return new TrackSelectionParameters(this); }
    }
}
