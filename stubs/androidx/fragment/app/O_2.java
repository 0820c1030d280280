// Stand-in for AndroidX SpecialEffectsController (obfuscated form): applies fragment view operations to a container once their effects finish.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.HashSet;

public abstract class O_2 {
    public final ViewGroup container;
    final ArrayList<c_2> pending = new ArrayList<>();

    protected O_2(ViewGroup container) { this.container = container; }

    /** Takes an operation; it completes (and its final state is applied) when all its effects report done. */
    public void a(c_2 operation) {
        operation.container = container;
        pending.add(operation);
        operation.controller = this;
        if (operation.effects.isEmpty()) operation.complete();
    }

    /** The state an operation leaves its fragment's view in. */
    public enum State {
        REMOVED, VISIBLE, GONE, INVISIBLE;

        /** Puts the view in this state within the container. */
        public void a(View view, ViewGroup container) {
            if (this == REMOVED) {
                if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
                return;
            }
            if (view.getParent() == null && container != null) container.addView(view);
            view.setVisibility(this == VISIBLE ? View.VISIBLE : this == GONE ? View.GONE : View.INVISIBLE);
        }
    }

    /** One operation on a fragment's view. */
    public static class c_2 {
        /** The final state of the view. */
        public final State a;
        /** The fragment whose view changes. */
        public final Fragment c;
        final HashSet<Object> effects = new HashSet<>();
        ViewGroup container;
        O_2 controller;
        boolean completed;

        public c_2(State finalState, Fragment fragment) {
            a = finalState;
            c = fragment;
        }

        /** Adds an effect (such as a transition) this operation waits for. */
        public void b(Object effect) { effects.add(effect); }

        /** Called when an effect has finished; the last one completes the operation. */
        public void c(Object effect) {
            effects.remove(effect);
            if (effects.isEmpty() && controller != null) complete();
        }

        void complete() {
            if (completed) return;
            completed = true;
            View view = c.getView();
            if (view != null) a.a(view, container);
            if (controller != null) controller.pending.remove(this);
        }

        @Override public String toString() { return "Operation{" + a + " " + c + "}"; }
    }
}
