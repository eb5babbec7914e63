package immutables;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class FrozenList<E> extends AbstractList<E> implements ItemList<E> {
    public final List<E> items;

    public FrozenList(Collection<? extends E> items) {
        this.items = new ArrayList<>(items);
    }

    public static <E> FrozenList<E> from(Collection<? extends E> items) {
        return new FrozenList<>(items);
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
