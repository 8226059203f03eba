// Stand-in for Fabric API's Event: listeners kept in order, called through the invoker.
// clearAll forgets every listener, for a new game started in the same JVM.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class Event<T> {
    private static final List<Event<?>> ALL = new ArrayList<>();
    private final List<T> listeners = new ArrayList<>();
    private final Function<List<T>, T> invokerFactory;

    public Event(Function<List<T>, T> invokerFactory) {
        this.invokerFactory = invokerFactory;
        ALL.add(this);
    }

    public T invoker() {
        return invokerFactory.apply(List.copyOf(listeners));
    }

    public void register(T listener) {
        listeners.add(listener);
    }

    public static void clearAll() {
        ALL.forEach(event -> event.listeners.clear());
    }
}
