// Stand-in for halplibe's client events: only the entity renderer reload, which the stand-in game fires.
package turniplabs.halplibe.event.defs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.client.render.EntityRendererDispatcher;

import turniplabs.halplibe.util.dependency.Key;

public final class ClientEvents {
    public static final Event<EntityRendererDispatcher> ENTITY_RENDERER_RELOAD = new Event<>();

    public static final class Event<T> {
        public final List<Map.Entry<Key, Consumer<T>>> listeners = new ArrayList<>();

        public void listen(Key key, Consumer<T> listener) {
            listeners.add(Map.entry(key, listener));
        }

        public void fire(T value) {
            listeners.forEach(listener -> listener.getValue().accept(value));
        }
    }
}
