// Stand-in for the Facebook SDK's HttpMethod (renamed package).
package dispatch;

public enum HttpMethod {
    GET, POST, DELETE
}
