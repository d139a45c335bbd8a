/*
 * Loads the mod on the client once and checks what ClientProxy set up. This covers entity
 * renderers, and an inventory model at metadata 0 for every item in the fantastic namespace. It
 * also checks one model per metadata for items with subtypes, and armor models whose visible parts
 * match their slot. The model helper builds a fresh player in a World(true) and fails at once if
 * an armor item gives no model.
 */
package fantastic;

import static org.junit.Assert.*;

import fantastic.armor.FantasticArmor;
import fantastic.blocks.FantasticBlocks;
import fantastic.entities.EntityFungus;
import fantastic.entities.EntityMossy;
import fantastic.items.FantasticItems;
import fantastic.proxies.ClientProxy;
import fantastic.renders.entity.RenderFungus;
import fantastic.renders.entity.RenderMossy;

import java.util.Map;
import java.util.SortedMap;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.Launcher;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

/** J2 client start and J17 armor models: the mod as the launcher loads it on the client. */
public class J2ClientStartTest {
    @BeforeClass
    public static void load() {
        Launcher.load(Side.CLIENT);
    }

    @Test
    public void j2ClientStartRegistersRenderersAndItemModels() {
        assertTrue(FantasticMod.proxy instanceof ClientProxy);
        // Renderers are looked up by entity class and only need to be an instance of the expected
        // renderer class.
        assertTrue(RenderingRegistry.getRenderers().get(EntityFungus.class) instanceof RenderFungus);
        assertTrue(RenderingRegistry.getRenderers().get(EntityMossy.class) instanceof RenderMossy);
        Map<Item, SortedMap<Integer, ModelResourceLocation>> models = ModelLoader.getItemModels();
        // Every item in the fantastic namespace, item blocks included, must have a model map with
        // an entry at metadata 0.
        for (Item item : ForgeRegistries.ITEMS.getValuesCollection())
            if (item.getRegistryName().func_110624_b().equals("fantastic"))
                assertTrue("no model for " + item.getRegistryName(), models.containsKey(item) && models.get(item).containsKey(0));
        // The air compressor's item block uses the name air_compressor with the inventory variant.
        assertEquals("fantastic:air_compressor#inventory", models.get(Item.func_150898_a(FantasticBlocks.airComp)).get(0).toString());
        // subtypes: one model per name, by metadata
        assertEquals(Names.TinyFish_UnlocalizedName.length, models.get(FantasticItems.tinyFish).size());
        // substring(1) drops the first character of the tiny fish name before it becomes the model
        // path. Clam shell names are used as they stand.
        assertEquals("fantastic:" + Names.TinyFish_UnlocalizedName[1].substring(1) + "#inventory", models.get(FantasticItems.tinyFish).get(1).toString());
        assertEquals("fantastic:" + Names.ClamShell_UnlocalizedName[2] + "#inventory", models.get(FantasticItems.clamShell).get(2).toString());
    }

    @Test
    public void j17EachArmorPieceShowsItsSlotsParts() {
        // chest tank: body only
        ModelBiped m = model(FantasticArmor.scubaTank, EntityEquipmentSlot.CHEST);
        assertTrue(m.field_78115_e.field_78806_j);
        assertFalse(m.field_78116_c.field_78806_j || m.field_178721_j.field_78806_j || m.field_178724_i.field_78806_j);
        // helmet: head and headwear
        m = model(FantasticArmor.diverHelm, EntityEquipmentSlot.HEAD);
        assertTrue(m.field_78116_c.field_78806_j && m.field_178720_f.field_78806_j);
        assertFalse(m.field_78115_e.field_78806_j || m.field_178721_j.field_78806_j);
        // pants: both legs
        m = model(FantasticArmor.diverPants, EntityEquipmentSlot.LEGS);
        assertTrue(m.field_178721_j.field_78806_j && m.field_178722_k.field_78806_j);
        assertFalse(m.field_78115_e.field_78806_j || m.field_78116_c.field_78806_j);
        // boots and flippers: the parts they use for feet, no legs or body
        for (Item feet : new Item[] {FantasticArmor.diverBoots, FantasticArmor.flippers}) {
            m = model(feet, EntityEquipmentSlot.FEET);
            assertTrue(m.field_78116_c.field_78806_j);
            assertFalse(m.field_78115_e.field_78806_j || m.field_178721_j.field_78806_j || m.field_178722_k.field_78806_j);
        }
        // The single tank is only checked for the one part the chest tank also shows.
        assertTrue(model(FantasticArmor.singleTank, EntityEquipmentSlot.CHEST).field_78115_e.field_78806_j);
    }

    private static ModelBiped model(Item armor, EntityEquipmentSlot slot) {
        // The player here is built in a World(true), while the server test used World(false) for
        // its null case.
        EntityPlayer p = new EntityPlayer(new World(true), "diver");
        // The cast fails for any item passed in that is not an ItemArmor.
        ModelBiped m = ((ItemArmor) armor).getArmorModel(p, new ItemStack(armor), slot, null);
        assertNotNull(m);
        return m;
    }
}
