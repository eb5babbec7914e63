/*
 * Holds an owner that points at the named state an update targets.
 */
package naming;

public final class NameUpdater {
    public final Owner owner;

    public NameUpdater(Owner owner) {
        this.owner = owner;
    }

    public static final class Owner {
        public final NamedState target;

        public Owner(NamedState target) {
            this.target = target;
        }
    }
}
