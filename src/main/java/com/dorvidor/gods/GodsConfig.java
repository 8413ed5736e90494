/*
 * Builds the mod's server config spec from one shared builder through a chain of static
 * initializers. The "honor" section holds per-deed honor amounts; the "gods" section holds
 * attention, cooldown, favor and feature switches. Static fields and static blocks run in textual
 * order, so each push/pop block decides which section the fields after it fall into, and moving a
 * field past a block moves its key. SPEC is built in the last block, after every define and the
 * final pop. Other code reads values through the returned handles once the config is loaded.
 */
package com.dorvidor.gods;

import com.dorvidor.gods.god.GodState;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class GodsConfig {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    static {
        // Opens the "honor" section; each amount() call below lands under it until the next pop.
        BUILDER.comment("How much honor each deed gives (positive) or takes (negative).").push("honor");
    }

    /**
     * Every amount() entry is clamped to -200..200; a negative default such as killPassive's -1
     * takes honor away.
     */
    public static final ModConfigSpec.IntValue KILL_MONSTER = amount("killMonster", "Killing a hostile mob", 1);
    // Honor per monster kill is earned by chance, so mob farms can't max out the scale
    public static final ModConfigSpec.DoubleValue KILL_MONSTER_CHANCE = BUILDER
            .comment("Chance that a hostile mob kill counts, so mob farms don't max out honor")
            .defineInRange("killMonsterChance", 0.25, 0.0, 1.0);
    public static final ModConfigSpec.IntValue KILL_RAIDER = amount("killRaider", "Killing an illager or other raider", 2);
    public static final ModConfigSpec.IntValue KILL_BOSS = amount("killBoss", "Killing a mob in the #gods:bosses tag", 15);
    public static final ModConfigSpec.IntValue KILL_PASSIVE = amount("killPassive", "Killing a passive animal", -1);
    public static final ModConfigSpec.IntValue KILL_VILLAGER = amount("killVillager", "Killing a villager or wandering trader", -10);
    public static final ModConfigSpec.IntValue KILL_GOLEM = amount("killGolem", "Killing an iron golem", -8);
    public static final ModConfigSpec.IntValue KILL_PET = amount("killPet", "Killing a tamed animal", -15);
    public static final ModConfigSpec.IntValue KILL_PLAYER = amount("killPlayer", "Killing another player", -20);
    public static final ModConfigSpec.IntValue TRADE = amount("trade", "Trading with a villager", 1);
    public static final ModConfigSpec.IntValue BREED = amount("breed", "Breeding two animals", 1);
    public static final ModConfigSpec.IntValue TAME = amount("tame", "Taming an animal", 3);
    public static final ModConfigSpec.IntValue CURE_ZOMBIE_VILLAGER = amount("cureZombieVillager", "Curing a zombie villager", 10);

    static {
        // The pop closes "honor" and the push opens "gods" in one chained call, so the switch
        // happens exactly between the two groups of fields.
        BUILDER.pop().comment("How the gods notice players and act on them.").push("gods");
    }

    public static final ModConfigSpec.BooleanValue GODS_ENABLED = BUILDER
            .comment("Master switch for all god omens and events")
            .define("enabled", true);
    /**
     * The range is 20 to 1200 ticks, that is 1 to 60 seconds at 20 ticks per second; the default
     * of 100 is 5 seconds.
     */
    public static final ModConfigSpec.IntValue CHECK_INTERVAL = BUILDER
            .comment("Ticks between attention updates for each player (20 ticks = 1 second)")
            .defineInRange("checkIntervalTicks", 100, 20, 1200);
    public static final ModConfigSpec.DoubleValue ATTENTION_RATE = BUILDER
            .comment("Multiplier for how fast gods take notice of a player")
            .defineInRange("attentionRate", 1.0, 0.0, 20.0);
    public static final ModConfigSpec.DoubleValue ATTENTION_DECAY = BUILDER
            .comment("Attention lost per check while a god's condition isn't met")
            .defineInRange("attentionDecay", 0.5, 0.0, 100.0);
    /**
     * At the default 0.2, an eligible god acts on average once every five checks.
     */
    public static final ModConfigSpec.DoubleValue ACTION_CHANCE = BUILDER
            .comment("Chance per check that an awake, off-cooldown god does something")
            .defineInRange("actionChance", 0.2, 0.0, 1.0);
    /**
     * The default of 1200 ticks is one minute; the 72000 cap is one hour.
     */
    public static final ModConfigSpec.IntValue OMEN_COOLDOWN = BUILDER
            .comment("Ticks a god waits after an omen")
            .defineInRange("omenCooldownTicks", 1200, 0, 72000);
    /**
     * The default of 6000 ticks is five minutes, five times the omen cooldown.
     */
    public static final ModConfigSpec.IntValue EVENT_COOLDOWN = BUILDER
            .comment("Ticks a god waits after an event")
            .defineInRange("eventCooldownTicks", 6000, 0, 72000);
    public static final ModConfigSpec.IntValue OFFERING_COOLDOWN = BUILDER
            .comment("Ticks a player must wait between altar offerings")
            .defineInRange("offeringCooldownTicks", 60, 0, 72000);
    /**
     * The default of 24000 ticks is 20 minutes at 20 ticks per second; the floor is one second.
     */
    public static final ModConfigSpec.IntValue FAVOR_DECAY_TICKS = BUILDER
            .comment("Ticks without an offering before a follower loses 1 favor (and again every this many ticks after)")
            .defineInRange("favorDecayTicks", 24_000, 20, 1_000_000);
    /**
     * The upper bound is GodState.MAX_FAVOR, so the threshold can never be set above the favor
     * maximum.
     */
    public static final ModConfigSpec.IntValue BOON_FAVOR = BUILDER
            .comment("Favor a follower needs before their god's events turn into boons")
            .defineInRange("boonFavor", 30, 0, GodState.MAX_FAVOR);

    public static final ModConfigSpec.BooleanValue BOSSES_ENABLED = BUILDER
            .comment("Let gods manifest as bosses when their attention on a player maxes out")
            .define("bossesEnabled", true);
    public static final ModConfigSpec.BooleanValue ALLOW_GRIEFING = BUILDER
            .comment("Let gods break blocks (Herobrine removing torches) and drop items (Entity303's curse)")
            .define("allowGriefing", true);

    /**
     * Shared by every honor deed, so all of them get the same -200..200 bounds and a comment line
     * in the generated file.
     */
    private static ModConfigSpec.IntValue amount(String key, String comment, int defaultValue) {
        return BUILDER.comment(comment).defineInRange(key, defaultValue, -200, 200);
    }

    /**
     * Assigned in the static block below, which must stay after every define call so the built
     * spec contains them all.
     */
    public static final ModConfigSpec SPEC;

    static {
        // Closes the "gods" section so the builder is back at the root before build().
        BUILDER.pop();
        SPEC = BUILDER.build();
    }

    private GodsConfig() {
    }
}
