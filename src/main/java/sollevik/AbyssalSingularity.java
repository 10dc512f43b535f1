/*
 * Sets up the mod's shared objects: a logger, an entity type, and a block, block item and
 * block-entity type that all use the path "sollevik" under MOD_ID. The entity type is built in a
 * field initializer and the other three in the static block, which run in textual order when the
 * class loads. All of them therefore exist before onInitialize runs, and onInitialize only logs
 * and adds the block item to an item group.
 */
package sollevik;

import sollevik.block.AbyssalSingularityBlock;
import sollevik.block.entity.AbyssalSingularityBlockEntity;
import sollevik.entity.AbyssalSingularityEntity;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AbyssalSingularity implements ModInitializer {
	public static final String MOD_ID = "abyssal-singularity-ss3eqej7";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	// The Block
    public static class_2248 ABYSSAL_SINGULARITY_BLOCK;
    /**
     * Assigned once in the static block; the item is built around ABYSSAL_SINGULARITY_BLOCK, so
     * the block must be assigned first.
     */
    public static class_1792 ABYSSAL_SINGULARITY_BLOCK_ITEM;
    public static class_2591<AbyssalSingularityBlockEntity> ABYSSAL_SINGULARITY_BLOCK_ENTITY_TYPE;

	// The Entity
	public static final class_5321<class_1299<?>> ABYSSAL_SINGULARITY_ENTITY_TYPE_KEY = class_5321.method_29179(
        class_7924.field_41266,
        class_2960.method_60655(MOD_ID, "sollevik")
    );

	/**
	 * Built from the key above, which is passed both to method_39197 and to build, so the two stay
	 * in step; the entity is 1.0 by 1.0, tracked within 32 blocks and updated every 10 ticks.
	 */
	public static final class_1299<AbyssalSingularityEntity> ABYSSAL_SINGULARITY_ENTITY_TYPE = class_2378.method_39197(
			class_7923.field_41177,
			ABYSSAL_SINGULARITY_ENTITY_TYPE_KEY,
			FabricEntityTypeBuilder.<AbyssalSingularityEntity>create(class_1311.field_17715, AbyssalSingularityEntity::new)
					.dimensions(class_4048.method_18385(1.0f, 1.0f))
					.trackRangeBlocks(32)
					.trackedUpdateRate(10)
					.build(ABYSSAL_SINGULARITY_ENTITY_TYPE_KEY)
	);



	static {
        // One id serves block, item and block-entity type; the entity key reuses the same path, so
        // the keys differ only in the first argument to method_29179.
        class_2960 id = class_2960.method_60655(MOD_ID, "sollevik");

        class_5321<class_2248> blockRegistryKey = class_5321.method_29179(class_7924.field_41254, id);
        class_5321<class_1792> itemRegistryKey = class_5321.method_29179(class_7924.field_41197, id);

        ABYSSAL_SINGULARITY_BLOCK = class_2378.method_39197(class_7923.field_41175,
                blockRegistryKey,
                new AbyssalSingularityBlock(class_4970.class_2251.method_9637().method_63500(blockRegistryKey)));

        ABYSSAL_SINGULARITY_BLOCK_ITEM = class_2378.method_39197(class_7923.field_41178,
                itemRegistryKey,
                new class_1747(ABYSSAL_SINGULARITY_BLOCK, new class_1792.class_1793().method_63686(itemRegistryKey)));

        // Unlike the block and item, this one is stored by id through method_10230 rather than by
        // key, and it is bound to ABYSSAL_SINGULARITY_BLOCK alone.
        ABYSSAL_SINGULARITY_BLOCK_ENTITY_TYPE = class_2378.method_10230(
                class_7923.field_41181,
                id,
                FabricBlockEntityTypeBuilder.create(AbyssalSingularityBlockEntity::new, ABYSSAL_SINGULARITY_BLOCK).build()
        );
    }

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Abyssal Singularity Mod!");

        // Add the block item to its creative item group
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(content -> {
            // The callback runs when that group's entries are collected, appending the block item
            // to them.
            content.method_45421(ABYSSAL_SINGULARITY_BLOCK_ITEM);
        });
    }
}
