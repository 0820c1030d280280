// Stand-in for a scene node whose lifecycle is told when it is ready, unless it was released.
package layout;
public class Node {
    public boolean isReleased;
    public final Lifecycle lifecycle;
    public Node(Lifecycle lifecycle) { this.lifecycle = lifecycle; }

    public interface Lifecycle {
        void onNodeReady(Node node);
    }
}
