// Stand-in for the Facebook SDK's RequestOutputStream (renamed package): told which request is being written.
package dispatch;

public interface RequestListener {
    void setCurrentRequest(com.facebook.f_2 request);
}
