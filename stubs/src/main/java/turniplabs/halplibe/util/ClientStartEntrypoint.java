// Stand-in for halplibe: the entrypoint called around the client's start.
package turniplabs.halplibe.util;

public interface ClientStartEntrypoint {
    void beforeClientStart();

    void afterClientStart();
}
