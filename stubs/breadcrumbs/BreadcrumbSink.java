// Stand-in for Crashlytics BreadcrumbHandler.
package breadcrumbs;
public interface BreadcrumbSink {
    void handleBreadcrumb(String breadcrumb);
}
