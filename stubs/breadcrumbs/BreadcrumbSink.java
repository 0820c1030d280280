// Stand-in for Crashlytics BreadcrumbHandler: only the type the app queues and hands on.
package breadcrumbs;
public interface BreadcrumbSink {}
