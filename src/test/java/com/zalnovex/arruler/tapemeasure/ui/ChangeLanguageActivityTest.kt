/*
 * Checks the language screen in two cases: a first run, set up by StartFixture.reset, and a later
 * visit after StartFixture.returning. A tap highlights one row and shows Done. Done stores the
 * code under LANGUAGE_APP, then either starts onboarding in that locale or, on a later visit,
 * finishes and reports a result. The JVM default locale is saved and restored around each test
 * because applying a language changes it.
 */
package com.zalnovex.arruler.tapemeasure.ui

import android.app.Activity
import android.content.Intent
import android.preference.PreferenceManager
import android.widget.TextView
import app.ruler.callbacks.AppConstants
import com.zalnovex.arruler.tapemeasure.ui.StartFixture.app
import com.zalnovex.arruler.tapemeasure.ui.StartFixture.prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/** Job 3: the language pick, on the first run and from the settings later. */
@RunWith(RobolectricTestRunner::class)
class ChangeLanguageActivityTest {
    /**
     * This is read when the test instance is built, before setUp or any language change.
     */
    private val locale = Locale.getDefault()

    @Before
    fun setUp() = StartFixture.reset()

    @After
    fun restoreLocale() = Locale.setDefault(locale)

    private fun screen() = Robolectric.buildActivity(ChangeLanguageActivity::class.java).setup().get()

    /**
     * A row counts as highlighted when its background came from one particular drawable resource,
     * so exactly one such row means one pick.
     */
    private fun highlighted(a: ChangeLanguageActivity): List<TextView> =
        a.listText.filter { shadowOf(it.background).createdFromResId == 2131231646 }

    @Test
    fun pickingGermanHighlightsItAndDoneAppliesItToOnboarding() {
        val a = screen()
        assertEquals(listOf(a.binding.txtEnglish), highlighted(a))
        assertFalse(a.binding.btnDone.isShown)
        a.binding.txtGerman.performClick()
        assertEquals(listOf(a.binding.txtGerman), highlighted(a))
        assertTrue(a.binding.btnDone.isShown)
        a.binding.btnDone.performClick()
        assertEquals("de", prefs.getString("LANGUAGE_APP", null))
        assertTrue(a.isFinishing)
        val next = shadowOf(a).nextStartedActivity
        assertEquals(OnboardActivity::class.java.name, next.component!!.className)
        val onboard = Robolectric.buildActivity(OnboardActivity::class.java, next).setup().get()
        assertEquals("de", Locale.getDefault().language)
        assertEquals("de", onboard.resources.configuration.locales[0].language)
        // Onboarding's own resources follow the stored code, not just the JVM default.
        assertEquals("Weiter", onboard.binding!!.nextText.text.toString())
    }

    @Test
    fun unknownStoredLanguageHighlightsEnglishAndBackWaitsForTheFirstRunToEnd() {
        // A stored code with no matching row falls back to the English highlight.
        prefs.edit().putString("LANGUAGE_APP", "xx").commit()
        val a = screen()
        assertEquals(listOf(a.binding.txtEnglish), highlighted(a))
        // On a first run, back does nothing. After returning(), the same screen finishes on back,
        // so the first-run state is read when back is pressed, not when the screen is built.
        a.onBackPressed()
        assertFalse(a.isFinishing)
        StartFixture.returning()
        a.onBackPressed()
        assertTrue(a.isFinishing)
    }

    @Test
    fun laterVisitReportsOnlyAChangedLanguage() {
        StartFixture.returning()
        prefs.edit().putString("LANGUAGE_APP", "de").commit()
        val same = screen()
        same.binding.txtGerman.performClick()
        same.binding.btnDone.performClick()
        assertTrue(same.isFinishing)
        // Confirming the language already stored cancels and starts nothing; only a real change
        // gives result 1234.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(same).resultCode)
        assertEquals(null, shadowOf(same).nextStartedActivity)
        val changed = screen()
        changed.binding.txtSpanish.performClick()
        changed.binding.btnDone.performClick()
        assertEquals(1234, shadowOf(changed).resultCode)
        assertEquals("es", prefs.getString("LANGUAGE_APP", null))
    }

    @Test
    fun gdprConsentStringDecidesTheAdsAndHidesBack() {
        val consent = PreferenceManager.getDefaultSharedPreferences(app)
        // These are the IAB TCF keys: gdprApplies is 1, and each character of PurposeConsents is
        // one purpose, so "000" refuses all three. With "0100" only the second purpose is granted,
        // and that alone is enough for firstLaunch to turn true.
        consent.edit().putInt("IABTCF_gdprApplies", 1).putString("IABTCF_PurposeConsents", "000").commit()
        val refused = screen()
        assertFalse(AppConstants.firstLaunch)
        assertFalse(refused.binding.btnBack.isShown)
        assertTrue(highlighted(refused).isEmpty())
        consent.edit().putString("IABTCF_PurposeConsents", "0100").commit()
        screen()
        assertTrue(AppConstants.firstLaunch)
    }
}
