// Stand-in for the admob adapter library's consent form handler (renamed package): hands the dismissal on to the splash consent listener.
package consent;

public class ConsentFormHandler implements com.google.android.ump.ConsentForm.OnConsentFormDismissedListener {
    private final app.ruler.callbacks.SplashConsentListener listener;
    public ConsentFormHandler(app.ruler.callbacks.SplashConsentListener listener) { this.listener = listener; }
    @Override public void onConsentFormDismissed(com.google.android.ump.FormError error) { listener.onConsentFormDismissed(error); }
}
