// Stand-in for Crashlytics ReportQueue: the transport reports are sent through.
package reporting;
public final class ReportQueue {
    public final Object transport;
    public ReportQueue(Object transport) { this.transport = transport; }
}
