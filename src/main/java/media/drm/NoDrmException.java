/*
 * Acts as the cause inside the error that the no-op DRM manager reports for protected formats.
 */
package media.drm;

public final class NoDrmException extends Exception {

}
