// Stand-in for the Facebook SDK's FacebookException (renamed package).
package sdkerrors;

public class SdkException extends RuntimeException {
    public SdkException(String message) { super(message); }
}
