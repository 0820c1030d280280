// Stand-in for an SDK graphics host (renamed package): its target to refresh, reached through a callback.
package graphics;

public class GraphicsHost {
    public final Target target;
    public GraphicsHost(Target target) { this.target = target; }

    public interface Target {
        void refresh();
    }

    public static class Callback {
        public final GraphicsHost outer;
        public Callback(GraphicsHost outer) { this.outer = outer; }
    }
}
