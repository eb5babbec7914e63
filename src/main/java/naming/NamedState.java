/*
 * Holds a mutable name together with the view it belongs to.
 */
package naming;

public final class NamedState {
    public final StateView view;
    public String name;

    public NamedState(StateView view) {
        this.view = view;
    }
}
