// Stand-in for the game's registries: the sound-event registry, with a handful of the game's sounds.
package net.minecraft;

public final class class_7923 {
    public static final class_2378<class_3414> field_41172 = new class_2378<>();

    static {
        // Only these twenty sound ids are registered here, unlike the game's registry, which holds
        // all of its sounds.
        for (String path : new String[] {"ui.toast.in", "ui.toast.out", "ui.toast.challenge_complete",
                "entity.experience_orb.pickup", "entity.player.levelup", "entity.item.pickup", "entity.villager.yes",
                "entity.villager.no", "entity.cat.ambient", "entity.chicken.egg", "block.note_block.bell",
                "block.note_block.chime", "block.note_block.pling", "block.amethyst_block.chime", "block.bell.use",
                "block.anvil.land", "block.beacon.activate", "ui.button.click", "ui.loom.take_result",
                "ui.stonecutter.take_result"}) {
            class_2960 id = class_2960.method_60654(path);
            field_41172.entries.put(id, new class_3414(id));
        }
    }
}
