// Stand-in for the game's world: records each sound played, with the file its id resolves to (null: none, so silent).
package net.minecraft.core.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.entity.Mob;

public class World {
    public final List<Sound> sounds = new ArrayList<>();

    public void playSoundAtEntity(Mob player, Mob entity, String id, float volume, float pitch) {
        int colon = id.indexOf(':');
        String namespace = colon < 0 ? "minecraft" : id.substring(0, colon);
        String file = "/assets/" + namespace + "/sounds/" + id.substring(colon + 1).replace('.', '/') + ".ogg";
        sounds.add(new Sound(id, volume, pitch, World.class.getResource(file) == null ? null : file));
    }

    public record Sound(String id, float volume, float pitch, String file) {
    }
}
