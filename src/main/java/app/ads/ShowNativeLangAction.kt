package app.ads

/** The language screen's native ad is shown by the same steps as every other native slot. */
typealias ShowNativeLangAction = ShowNativeAdAction
