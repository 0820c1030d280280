package app.ruler.model

/** A completed purchase for analytics: the product id, the demand source and the price in currency units. */
data class PurchaseEvent(val source: String, val demand: String, val decimalValue: Double)
