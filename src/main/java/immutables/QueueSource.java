package immutables;

public interface QueueSource {
    ItemList queue();
}
