package app.ads

/** The full-screen native slot fails the same way as the others: hidden, then reported. */
typealias HideAdAndFailAction = HideAdOnFailAction
