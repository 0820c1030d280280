package app.ruler.model

/**
 * One measuring tool of the shared tool list: its name, tool type, the normal and selected icons,
 * and the state that changes while the app runs (free or pro access, trial count, lock, selection).
 * The callers read the same state under several names; each alias below reads and writes the one
 * field it names.
 */
class ToolItem(
    val name: String,
    val type: Int,
    val iconRes: Int,
    val selectedIconRes: Int,
    /** True for the free tools, and for every tool once the user is pro. */
    var available: Boolean
) {
    /** Times the paid tool has been tried; 0 means not tried yet. */
    var tryCount = 0
    /** Set once the trial limit for the tool has been passed. */
    var locked = false
    var selected = false

    /**
     * tries and trialState are the same counter as tryCount; writing either changes it.
     */
    var tries by this::tryCount
    var trialState by this::tryCount
    val count get() = tryCount

    val isLocked get() = locked
    /**
     * All three read available, so none of them tells free and pro apart.
     */
    val isUnlocked get() = available
    val isFree get() = available
    val isPro get() = available

    var isSelected: Boolean
        get() = selected
        /**
         * Renamed on the JVM because the default setSelected would clash with selected's setter.
         */
        @JvmName("setIsSelected") set(value) { selected = value }

    /** Row key; an ad row would carry "ad_native". */
    val key get() = name
    /** The tool id passed to ArRulerActivity.openTool. */
    val index get() = type
}
