package app.ads

/** Ad unit ids for one placement, tried in order on load attempts 1 to 3. */
class AdConfig(val firstId: String, val secondId: String, val thirdId: String) {
    /**
     * Only the first id given: bit 2 of mask lets the second id repeat the first, bit 4 the third
     * repeat the second (callers pass 6, both); an id left out otherwise stays empty.
     */
    constructor(firstId: String, mask: Int) : this(
        firstId, if (mask and 2 != 0) firstId else "", if (mask and 6 == 6) firstId else ""
    )

    /** The id for load attempt 2 or 3; any other attempt uses the first. */
    fun idFor(attempt: Int) = when (attempt) {
        // With the mask constructor, mask 6 gives all three attempts the first id, while mask 2
        // leaves the third one empty.
        2 -> secondId
        3 -> thirdId
        else -> firstId
    }
}
