package model

/** One onboarding page: a background drawable and a title. An empty title marks a full-page ad. */
data class OnboardPage(val backgroundRes: Int, val title: String = "")
