package model

/**
 * One page of the manual: its title, its text and the raw video played under them. The pager
 * hands it to TutorialFragment as JSON, which reads it back as a ManualPage.
 */
data class ManualPage(val title: String, val description: String, val videoRes: Int)
