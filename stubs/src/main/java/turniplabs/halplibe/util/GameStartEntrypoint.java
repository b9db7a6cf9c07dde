// Stand-in for halplibe: the entrypoint called around the game's start.
package turniplabs.halplibe.util;

public interface GameStartEntrypoint {
    void beforeGameStart();

    void afterGameStart();
}
