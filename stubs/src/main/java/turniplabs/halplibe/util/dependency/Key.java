// Stand-in for halplibe: the key that names who listens to an event.
package turniplabs.halplibe.util.dependency;

public record Key(String id) {
    public static Key of(String id) {
        return new Key(id);
    }
}
