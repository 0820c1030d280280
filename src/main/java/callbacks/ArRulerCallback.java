package callbacks;

/** The screen that hosts an ArRulerSurface; the surface posts its UI updates to it. */
public interface ArRulerCallback {
}
