package com.dorvidor.gods.altar;

import com.dorvidor.gods.honor.Honor;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.world.item.crafting.Ingredient;

/**
 * One accepted gift, data-defined in datapacks (gods/offerings/...). Several entries may
 * target the same {@code god}.
 * <p>
 * {@code honor} is the fixed honor change of the act; {@code balance} additionally pulls the
 * offerer's honor toward zero. The offering is only accepted while the offerer's honor lies
 * within {@code minHonor} and {@code maxHonor}.
 */
public record Offering(
        String god,
        Ingredient item,
        int honor,
        int balance,
        int favor,
        float attention,
        int minHonor,
        int maxHonor) {

    /**
     * Defaults are honor 0, balance 0, favor 1, attention 0 and honor range -100 to 100. An entry
     * naming only god and item grants 1 favor within that range. The god id is not checked here;
     * Offerings drops unknown ones.
     */
    public static final Codec<Offering> CODEC = RecordCodecBuilder.create(i -> i.group(
            Codec.STRING.fieldOf("god").forGetter(Offering::god),
            Ingredient.CODEC.fieldOf("item").forGetter(Offering::item),
            Codec.INT.optionalFieldOf("honor", 0).forGetter(Offering::honor),
            Codec.INT.optionalFieldOf("balance", 0).forGetter(Offering::balance),
            Codec.INT.optionalFieldOf("favor", 1).forGetter(Offering::favor),
            Codec.FLOAT.optionalFieldOf("attention", 0f).forGetter(Offering::attention),
            Codec.INT.optionalFieldOf("min_honor", Honor.MIN).forGetter(Offering::minHonor),
            Codec.INT.optionalFieldOf("max_honor", Honor.MAX).forGetter(Offering::maxHonor)
    ).apply(i, Offering::new));
}
