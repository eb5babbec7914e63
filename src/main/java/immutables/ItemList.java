package immutables;

import java.util.List;

public interface ItemList<E> extends List<E> {
}
