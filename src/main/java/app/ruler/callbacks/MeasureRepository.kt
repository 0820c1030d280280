package app.ruler.callbacks

/**
 * The tool list and the app language under the names the tool picker and the language screen use;
 * both are the fields of AppConstants, so every screen sees one list and one language.
 */
object MeasureRepository {
    val tools get() = AppConstants.purchaseList
    /**
     * A delegated property, so writing it also changes AppConstants.language.
     */
    var currentLanguage by AppConstants::language
}
