// Stand-in for the Facebook SDK's image request exception (renamed package).
package dispatch;

public class ImageRequestException extends sdkerrors.SdkException {
    public ImageRequestException(String message) { super(message); }
}
