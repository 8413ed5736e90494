package com.dorvidor.gods.honor;

/** Why honor changed. Used by events and advancement triggers. */
public enum HonorReason {
    /**
     * Honor.change passes name() to advancement triggers, so renaming a constant changes the value
     * those triggers see.
     */
    COMMAND,
    KILL_MONSTER,
    KILL_RAIDER,
    KILL_BOSS,
    KILL_PASSIVE,
    KILL_VILLAGER,
    KILL_GOLEM,
    KILL_PET,
    KILL_PLAYER,
    TRADE,
    BREED,
    TAME,
    CURE_ZOMBIE_VILLAGER,
    OFFERING,
    OTHER
}
