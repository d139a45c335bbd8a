/*
 * Places a small multi-level block structure as a village piece. buildComponent makes a 9 by 9 by
 * 11 box from the anchor and facing, and returns a new piece only if that box is accepted and
 * overlaps no piece in the list. func_74875_a shifts the box vertically once, then sets blocks at
 * local coordinates, with later placements overwriting earlier ones, and places a chest at most
 * once. hasMadeChest records that chest and is carried through NBT under the key "Chest" by
 * func_143012_a and func_143011_b.
 */
package fantastic.world;

import java.util.List;
import java.util.Random;

import net.minecraft.block.BlockDoor;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.structure.StructureBoundingBox;
import net.minecraft.world.gen.structure.StructureComponent;
import net.minecraft.world.gen.structure.StructureVillagePieces;
import net.minecraft.world.gen.structure.template.TemplateManager;
import net.minecraftforge.fml.common.registry.VillagerRegistry;

public class ComponentFishermanHut extends StructureVillagePieces.Village {

	public ComponentFishermanHut(){}
	
	public ComponentFishermanHut(StructureVillagePieces.Start start, int type, Random random, StructureBoundingBox box, int facing)
	{
		super(start, type);
		// The facing is set before the box is stored. Every local coordinate below is
		// turned by this facing.
		this.func_186164_a(EnumFacing.func_176731_b(facing));
		this.field_74887_e = box;
	}
	
    /**
     * (abstract) Helper method to write subclass data to NBT
     */
    @Override
	protected void func_143012_a(NBTTagCompound tag)
    {
        super.func_143012_a(tag);
        // Saved so that a reloaded piece does not place a second chest; this key must match the
        // one read in func_143011_b.
        tag.func_74757_a("Chest", this.hasMadeChest);
        
    }
    /**
     * (abstract) Helper method to read subclass data from NBT
     */
    @Override
	protected void func_143011_b(NBTTagCompound tag, TemplateManager templateManagerIn)
    {
        super.func_143011_b(tag, templateManagerIn);
        this.hasMadeChest = tag.func_74767_n("Chest");
    }
    /**
     * Becomes true only once the chest spot lies inside the box given to func_74875_a and the
     * chest has been placed.
     */
    private boolean hasMadeChest;
    
	
	@Override
	public boolean func_74875_a(World world, Random random,
			StructureBoundingBox box) {
		// The vertical shift runs only while field_143015_k is negative, so once it succeeds it is
		// done a single time.
		if (this.field_143015_k < 0)
        {
            this.field_143015_k = this.func_74889_b(world, box);

            if (this.field_143015_k < 0)
            {
                // Nothing is built and the call still reports success; field_143015_k stays
                // negative, so a later call tries the shift again.
                return true;
            }

            // Moves the box only vertically: with field_143015_k 64 and field_78894_e 72, the
            // shift is 64 - 72 + 7 - 1 = -2.
            this.field_74887_e.func_78886_a(0, this.field_143015_k - this.field_74887_e.field_78894_e + 7 - 1, 0);
        }

		//set air inside the shape
		this.func_175804_a(world, box, 1, 1, 1, 7, 4, 4, Blocks.field_150350_a.func_176223_P(), Blocks.field_150350_a.func_176223_P(), false);
		// Reaches local x 8 and z 10, the far corner of the 9 by 11 footprint set in
		// buildComponent.
		this.func_175804_a(world, box, 2, 1, 6, 8, 4, 10, Blocks.field_150350_a.func_176223_P(), Blocks.field_150350_a.func_176223_P(), false);			
		
		//corner columns
		this.func_175804_a(world, box, 6, 1, 0, 6, 4, 0, Blocks.field_150364_r.func_176223_P(), Blocks.field_150364_r.func_176223_P(), false);	
		// Together with the column above it, this places one column at each x,z corner (6,0),
		// (6,6), (0,6) and (0,0), from height 1 to 4.
		this.func_175804_a(world, box, 6, 1, 6, 6, 4, 6, Blocks.field_150364_r.func_176223_P(), Blocks.field_150364_r.func_176223_P(), false);
		this.func_175804_a(world, box, 0, 1, 6, 0, 4, 6, Blocks.field_150364_r.func_176223_P(), Blocks.field_150364_r.func_176223_P(), false);
		this.func_175804_a(world, box, 0, 1, 0, 0, 4, 0, Blocks.field_150364_r.func_176223_P(), Blocks.field_150364_r.func_176223_P(), false);
		
		//walls around the bottom floor
		for(int i = 1; i <= 5; i++) {
			//south-left wall
			this.func_175811_a(world, Blocks.field_150364_r.func_176203_a(4), i, 1, 0, box);
			//south-right wall
			this.func_175811_a(world, Blocks.field_150364_r.func_176203_a(8), 6, 1, i, box);
			//west wall
			this.func_175811_a(world, Blocks.field_150364_r.func_176203_a(4), i, 1, 6, box);
			//east wall
			this.func_175811_a(world, Blocks.field_150364_r.func_176203_a(8), 0, 1, i, box);
			
			//walls around the second floor
			for(int j = 4; j <= 5; j++) {
				// For each i this fills x 6 at heights 4 and 5; the matching loop below does the
				// same at x 0.
				this.func_175811_a(world, Blocks.field_150364_r.func_176203_a(8), 6, j, i, box);
			}
			//south wall
			this.func_175811_a(world, Blocks.field_150364_r.func_176203_a(4), i, 4, 6, box);
			
			//walls around the third floor
			for(int j = 4; j <= 5; j++) {
				this.func_175811_a(world, Blocks.field_150364_r.func_176203_a(8), 0, j, i, box);
			}
			//north wall
			this.func_175811_a(world, Blocks.field_150364_r.func_176203_a(4), i, 4, 0, box);
		}
		
		//support columns for second floor
		for(int i = 1; i <= 5; i++) {
			// These four rows at height 4, on x 2 and 4 and on z 2 and 4, cross each other as a
			// grid running from 1 to 5.
			this.func_175811_a(world, Blocks.field_150364_r.func_176203_a(8), 4, 4, i, box);
			this.func_175811_a(world, Blocks.field_150364_r.func_176203_a(8), 2, 4, i, box);
			this.func_175811_a(world, Blocks.field_150364_r.func_176203_a(4), i, 4, 2, box);
			this.func_175811_a(world, Blocks.field_150364_r.func_176203_a(4), i, 4, 4, box);
		}
		
		//outer edge of the second floor
		for(int i = 0; i <= 6; i++) {
			// Covers height 6 over z 2 to 4 across the full width, x 0 to 6.
			this.func_175811_a(world, Blocks.field_150344_f.func_176223_P(), i, 6, 2, box);
			this.func_175811_a(world, Blocks.field_150344_f.func_176223_P(), i, 6, 3, box);
			this.func_175811_a(world, Blocks.field_150344_f.func_176223_P(), i, 6, 4, box);
		}
		
		//walls under the window on the bottom fLoor
		this.func_175804_a(world, box, 1, 2, 0, 5, 3, 0, Blocks.field_150344_f.func_176223_P(), Blocks.field_150344_f.func_176223_P(), false);
		this.func_175804_a(world, box, 6, 2, 1, 6, 3, 5, Blocks.field_150344_f.func_176223_P(), Blocks.field_150344_f.func_176223_P(), false);
		this.func_175804_a(world, box, 1, 2, 6, 5, 3, 6, Blocks.field_150344_f.func_176223_P(), Blocks.field_150344_f.func_176223_P(), false);
		this.func_175804_a(world, box, 0, 2, 1, 0, 3, 5, Blocks.field_150344_f.func_176223_P(), Blocks.field_150344_f.func_176223_P(), false);
		
		//floor
		this.func_175804_a(world, box, 0, 0, 0, 6, 0, 6, Blocks.field_150347_e.func_176223_P(), Blocks.field_150347_e.func_176223_P(), false);
		// Must follow the full floor fill: it overwrites the inner 5 by 5, leaving a one-block
		// ring of the first block type around it.
		this.func_175804_a(world, box, 1, 0, 1, 5, 0, 5, Blocks.field_150344_f.func_176223_P(), Blocks.field_150344_f.func_176223_P(), false);
		
		//stairs
		this.func_175811_a(world, Blocks.field_150487_bG.func_176203_a(6), 1, 1, 2, box);
		this.func_175811_a(world, Blocks.field_150487_bG.func_176203_a(6), 2, 1, 2, box);
		
		//corner decor
		this.func_175811_a(world, Blocks.field_150487_bG.func_176203_a(5), 2, 1, 3, box);
		this.func_175811_a(world, Blocks.field_150487_bG.func_176203_a(5), 2, 1, 4, box);
		this.func_175811_a(world, Blocks.field_150487_bG.func_176203_a(5), 2, 1, 5, box);
		
		this.func_175811_a(world, Blocks.field_150487_bG.func_176203_a(6), 5, 1, 5, box);
		this.func_175811_a(world, Blocks.field_150487_bG.func_176203_a(6), 5, 2, 5, box);
		
		this.func_175811_a(world, Blocks.field_150487_bG.func_176203_a(7), 5, 1, 4, box);
		this.func_175811_a(world, Blocks.field_150487_bG.func_176203_a(7), 5, 2, 4, box);
		
		//torches
		this.func_175811_a(world, Blocks.field_150478_aa.func_176223_P(), 2, 5, 2, box);
		this.func_175811_a(world, Blocks.field_150478_aa.func_176223_P(), 2, 5, 4, box);
		
		this.func_175811_a(world, Blocks.field_150478_aa.func_176223_P(), 4, 5, 4, box);
		this.func_175811_a(world, Blocks.field_150478_aa.func_176223_P(), 4, 5, 2, box);	
		
		this.func_175811_a(world, Blocks.field_150478_aa.func_176223_P(), 5, 2, -1, box);
		
		//front stairs
		for(int i = -1; i <= 2; i++) {
			// As i goes from -1 to 2, height 5+i rises from 4 to 7 while z moves from -1 to 2, so
			// each row sits one up and one in; j spans x -1 to 7, one past each side wall.
			for(int j = -1; j <= 7; j++) {
				this.func_175811_a(world, Blocks.field_150476_ad.func_176203_a(3), j, 5+i, i, box);
				this.func_175811_a(world, Blocks.field_150476_ad.func_176203_a(7), -1, 5+i, i + 1, box);
				this.func_175811_a(world, Blocks.field_150476_ad.func_176203_a(7), 7, 5+i, i + 1, box);							
			}	
		}
		//rear stairs
		for(int i = 4; i <= 7; i++) {
			// Mirrors the front: as i goes from 4 to 7, height 11-i falls from 7 to 4 while z goes
			// from 4 to 7.
			for(int j = -1; j <= 7; j++) {
				this.func_175811_a(world, Blocks.field_150476_ad.func_176203_a(2), j, 11 - i, i, box);
				this.func_175811_a(world, Blocks.field_150476_ad.func_176203_a(6), -1, 11- i, i - 1, box);
				this.func_175811_a(world, Blocks.field_150476_ad.func_176203_a(6), 7, 11 - i, i - 1, box);						
			}	
		}
		
		// Fills z 3 at height 7, the gap between the top front row at z 2 and the top rear row at
		// z 4.
		this.func_175804_a(world, box, -1, 7, 3, 7, 7, 3, Blocks.field_150344_f.func_176223_P(), Blocks.field_150344_f.func_176223_P(), false);
		
		//door on bottom floor
		this.func_175811_a(world, Blocks.field_180413_ao.func_176223_P().func_177226_a(BlockDoor.field_176520_a, EnumFacing.NORTH).func_177226_a(BlockDoor.field_176523_O, net.minecraft.block.BlockDoor.EnumDoorHalf.LOWER), 4, 1, 0, box);
		// Both door halves overwrite the wall blocks placed earlier at x 4, z 0, heights 1 and 2,
		// so these lines must stay after the walls.
		this.func_175811_a(world, Blocks.field_180413_ao.func_176223_P().func_177226_a(BlockDoor.field_176520_a, EnumFacing.NORTH).func_177226_a(BlockDoor.field_176523_O, net.minecraft.block.BlockDoor.EnumDoorHalf.UPPER), 4, 2, 0, box);
		this.func_175811_a(world, Blocks.field_150446_ar.func_176203_a(3), 4, 0, -1, box);
		
		//glass panes
		this.func_175811_a(world, Blocks.field_150410_aZ.func_176223_P(), 2, 2, 0, box);
		// Both panes sit at height 2 inside wall fills placed earlier, so they replace wall
		// blocks.
		this.func_175811_a(world, Blocks.field_150410_aZ.func_176223_P(), 6, 2, 3, box);
		
		if  (!this.hasMadeChest)
        {
            // This is the world position of local 1, 1, 3, the same spot passed to func_186167_a
            // below.
            BlockPos blockpos = new BlockPos(this.func_74865_a(1, 3), this.func_74862_a(1), this.func_74873_b(1, 3));
            // If the spot lies outside this call's box, the flag stays false, so a later call
            // whose box holds it can place the chest.
            if (box.func_175898_b(blockpos)) {
            	this.hasMadeChest = true;
				this.func_186167_a(world, box, random, 1, 1, 3, new ResourceLocation("minecraft", "chests/village_blacksmith"));
            }
        }
		
		 // Local 4, 1, 2 lies in the air cleared by the first interior fill, which spans x 1 to 7,
		 // y 1 to 4 and z 1 to 4.
		 this.func_74893_a(world,box,4,1,2,2);
		
		return true;
	}
	
	@Override
	protected VillagerRegistry.VillagerProfession chooseForgeProfession(int count,
			VillagerRegistry.VillagerProfession prof) {
		// Keeps the profession passed in when FantasticVillagers.fishermanProfession is null.
		return FantasticVillagers.fishermanProfession != null ? FantasticVillagers.fishermanProfession : prof;
	}


	public static  StructureVillagePieces.Village buildComponent(StructureVillagePieces.Start start, List<StructureComponent> pieces,
			Random random, int x, int y, int z, int facing,
			int type) {
		// Uses the same conversion as the constructor, so the box and the piece share one facing.
		EnumFacing enumfacing = EnumFacing.func_176731_b(facing);
        // The box is 9 by 9 by 11, local x 0 to 8 and z 0 to 10 as placed above, anchored at x,
        // y, z and turned by facing.
        StructureBoundingBox structureboundingbox = StructureBoundingBox.func_175897_a(x, y, z, 0, 0, 0, 9, 9, 11, enumfacing);
		// Null, so no piece is added, when func_74895_a rejects the box or func_74883_a finds an
		// overlapping piece in pieces.
		return func_74895_a(structureboundingbox) && StructureComponent.func_74883_a(pieces, structureboundingbox) == null ? new ComponentFishermanHut(start, type, random, structureboundingbox, facing) : null;
	}

}
