/*
 * Places fish entities from an item stack. Both use paths, clicking a block face or aiming at a
 * block, resolve a position and then call spawnFish. spawnFish picks the entity class from the
 * stack's damage, places the fish, copies any custom name and uses up one item unless the player
 * flag is set. sizeIndex and renderSize are fixed per instance by the constructor, so a subclass
 * changes fish size only by passing different values.
 */
package fantastic.items;

import fantastic.Names;
import fantastic.entities.EntityBasicFish;
import fantastic.entities.EntityCatfish;
import fantastic.entities.EntityCaveFish;
import fantastic.entities.EntityFeeder;
import fantastic.entities.EntityFungus;
import fantastic.entities.EntityMossy;
import fantastic.entities.EntitySalmon;
import fantastic.entities.EntityTuna;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Item whose damage value picks which fish entity spawnFish builds, always with size argument 2
 * and render size 0.8. ItemBigFish is the same item at size 3 and render size 1.0.
 */
public class ItemMediumFish extends Item {
    /**
     * Its length sets how many variants the tab lists. func_77667_c indexes the same array, so
     * damage must stay within 0..length-1 or the lookup throws ArrayIndexOutOfBoundsException.
     */
    private final String[] names;
    /**
     * Passed unchanged to every fish constructor: 2 here, 3 in ItemBigFish.
     */
    private final int sizeIndex;
    /**
     * Handed to setRenderSize on every fish this item spawns.
     */
    private final float renderSize;

    public ItemMediumFish() {
        this(Names.MediumFish_UnlocalizedName, 2, 0.8F);
    }

    /**
     * Protected so that subclasses supply their own names and sizes; the calls below apply to
     * every subclass too, since this constructor always runs.
     */
    protected ItemMediumFish(String[] names, int sizeIndex, float renderSize) {
        this.names = names;
        this.sizeIndex = sizeIndex;
        this.renderSize = renderSize;
        this.func_77625_d(1);
        // This is the tab that func_150895_a's listing check matches against.
        this.func_77637_a(FantasticItems.tabFish);
        this.func_77627_a(true);
    }

    public String func_77667_c(ItemStack itemstack) {
        // For example, damage 3 gives "item." followed by names[3].
        return "item." + names[itemstack.func_77952_i()];
    }

    /**
     * When world.field_72995_K is true this returns SUCCESS without spawning. Only the other
     * branch spawns and uses up the stack.
     */
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        if (world.field_72995_K) {
            return EnumActionResult.SUCCESS;
        } else {
            // The state is read from the clicked block, not the spawn block, so the light-opacity
            // test judges the surface that was clicked on.
            IBlockState iblockstate = world.func_180495_p(pos);
            Block block = iblockstate.func_177230_c();
            // The fish goes into the block beside the clicked face, not into the clicked block;
            // clicking the top of a block at y 63 spawns it at y 64.
            BlockPos blockpos = pos.func_177972_a(facing);
            double yOffset = 0.0D;

            // The spawn is raised half a block only for an UP face on a block whose light opacity
            // is exactly 11, e.g. blockpos y 64 gives 64.5. Every other case keeps 0.0.
            if (facing == EnumFacing.UP && block != null && iblockstate.getLightOpacity(world, pos) == 11) {
                yOffset = 0.5D;
            }

            // The stack is taken from whichever hand triggered the use, so either hand works.
            ItemStack itemstack = player.func_184586_b(hand);
            
            // PASS here means spawnFish had no case for the damage value, so nothing was spawned
            // or used up.
            if (!this.spawnFish(world, itemstack.func_77952_i(), blockpos, yOffset, itemstack, player)) {
                return EnumActionResult.PASS;
            }

            // SUCCESS covers both outcomes of the stack-shrink check inside spawnFish.
            return EnumActionResult.SUCCESS;
        }
    }

    /**
     * Spawns into the targeted block itself rather than beside a clicked face.
     */
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        ItemStack itemstack = player.func_184586_b(hand);

        // On the client this returns PASS without tracing, unlike the block-use path, which
        // returns SUCCESS there.
        if (world.field_72995_K) {
            return new ActionResult(EnumActionResult.PASS, itemstack);
        } else {
            // The trace may hit any block; the material check further down decides whether a fish
            // appears.
            RayTraceResult raytraceresult = this.func_77621_a(world, player, true);

            // A null trace, a hit that is not a block, or a non-water block all end in the final
            // PASS with the stack untouched.
            if (raytraceresult == null) {
                return new ActionResult(EnumActionResult.PASS, itemstack);
            } else {
                if (raytraceresult.field_72313_a == RayTraceResult.Type.BLOCK) {
                    BlockPos blockpos = raytraceresult.func_178782_a();

                    // Both checks on blockpos must pass before the block state is read. Either
                    // failure returns PASS.
                    if (!world.func_175660_a(player, blockpos))
                        return new ActionResult(EnumActionResult.PASS, itemstack);

                    if (!player.func_175151_a(blockpos, raytraceresult.field_178784_b, itemstack)) {
                        return new ActionResult(EnumActionResult.PASS, itemstack);
                    }

                    // The state is read only after both permission checks above have passed.
                    IBlockState iblockstate = world.func_180495_p(blockpos);

                    if (iblockstate.func_185904_a() == Material.field_151586_h) {
                        // The offset is 0.0 here because no face or light opacity is involved on
                        // this path.
                        if (!this.spawnFish(world, itemstack.func_77952_i(), blockpos, 0.0D, itemstack, player)) {
                            return new ActionResult(EnumActionResult.PASS, itemstack);
                        }

                        // The returned stack is the same object, already shrunk by spawnFish if it
                        // used one up.
                        return new ActionResult(EnumActionResult.SUCCESS, itemstack);
                    }
                }

                return new ActionResult(EnumActionResult.PASS, itemstack);
            }
        }
    }

    /**
     * For any damage outside 0..13, fish stays null and this returns false, spawning nothing and
     * leaving the stack as it is. Damage 0-5 share EntityBasicFish and pass the damage on as its
     * variant. Cases 11 and 12 build EntitySalmon differing only in the last argument.
     */
    private boolean spawnFish(World world, int damage, BlockPos pos, double yOffset, ItemStack is, EntityPlayer player) {
        Entity fish = null;
        switch (damage) {

            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                // For example, damage 3 builds EntityBasicFish with variant 3 and this item's
                // sizeIndex, which is 2 here and 3 for ItemBigFish.
                fish = new EntityBasicFish(world, damage, sizeIndex);
                ((EntityBasicFish)fish).setRenderSize(renderSize);
                break;
            case 6:
                // Cases 6 to 13 each name one entity class; the cast is needed because fish is
                // declared as Entity and setRenderSize belongs to the subclass.
                fish = new EntityCaveFish(world, sizeIndex);
                ((EntityCaveFish)fish).setRenderSize(renderSize);
                break;
            case 7:
                fish = new EntityFeeder(world, sizeIndex);
                ((EntityFeeder)fish).setRenderSize(renderSize);
                break;
            case 8:
                fish = new EntityMossy(world, sizeIndex);
                ((EntityMossy)fish).setRenderSize(renderSize);
                break;
            case 9:
                fish = new EntityTuna(world, sizeIndex);
                ((EntityTuna)fish).setRenderSize(renderSize);
                break;
            case 10:
                fish = new EntityCatfish(world, sizeIndex);
                ((EntityCatfish)fish).setRenderSize(renderSize);
                break;
            case 11:
                fish = new EntitySalmon(world, sizeIndex, 0);
                ((EntitySalmon)fish).setRenderSize(renderSize);
                break;
            case 12:
                fish = new EntitySalmon(world, sizeIndex, 1);
                ((EntitySalmon)fish).setRenderSize(renderSize);
                break;
            case 13:
                fish = new EntityFungus(world, sizeIndex);
                ((EntityFungus)fish).setRenderSize(renderSize);
                break;
                }
        
        // Placing, naming and adding the fish happen only after a case has matched.
        if (fish != null) {
            // The +0.5 on x and z centres the fish in the block. yOffset is added to y unchanged.
            fish.func_70107_b(pos.func_177958_n() + 0.5D, pos.func_177956_o() + yOffset, pos.func_177952_p() + 0.5D);
            
            // Each instanceof check runs separately, so the flag is only set for the classes
            // listed here.
            if (fish instanceof EntityBasicFish)
                ((EntityBasicFish)fish).setHasNotSpawned(false);
            if (fish instanceof EntityCaveFish)
                ((EntityCaveFish)fish).setHasNotSpawned(false);
            if (fish instanceof EntityFeeder)
                ((EntityFeeder)fish).setHasNotSpawned(false);
            if (fish instanceof EntityMossy)
                ((EntityMossy)fish).setHasNotSpawned(false);
            if (fish instanceof EntityTuna)
                ((EntityTuna)fish).setHasNotSpawned(false);
            if (fish instanceof EntityCatfish)
                ((EntityCatfish)fish).setHasNotSpawned(false);
            if (fish instanceof EntitySalmon)
                ((EntitySalmon)fish).setHasNotSpawned(false);
            if (fish instanceof EntityFungus)
                ((EntityFungus)fish).setHasNotSpawned(false);
            // A renamed stack passes its display name on to the fish; an unnamed stack leaves the
            // entity's default name.
            if (is.func_82837_s())
                fish.func_96094_a(is.func_82833_r());
            // The entity is added to the world before the stack shrinks, so an item is used up
            // only once a fish exists.
            world.func_72838_d(fish);

            // The stack shrinks by one only when player.field_71075_bZ.field_75098_d is false.
            // True is returned either way once the entity is added.
            if (!player.field_71075_bZ.field_75098_d) {
                is.func_190918_g(1);
            }
            
            return true;
        }else
            return false;
    }

    @SideOnly(Side.CLIENT)
    public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> list) {
        // Only for this item's own tab, adds one stack per names entry, with damage 0 through
        // names.length - 1.
        if (tab == this.func_77640_w()) {
            for (int i = 0; i < names.length; i++) {
                // If names has 14 entries, this lists damage 0 to 13, matching spawnFish's cases;
                // a longer array would list variants for which spawnFish returns false.
                list.add(new ItemStack(this, 1, i));
            }
        }
    }
}
