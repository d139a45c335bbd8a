/*
 * Bull shark variant of the shark base class. The constructor sets the BULL type and a 1.6 by 0.8
 * size. A synced float render size starts at 0, and a HasNotSpawned flag is saved and restored
 * with the base class data. Target choice prefers the larger fish.
 */
package fantastic.entities.sharks;

import fantastic.entities.EntityBasicFish;

import java.util.Random;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class EntityBullShark extends EntityBasicShark
{
	/**
	 * Float kept in the entity's data manager so that getRenderSize and setRenderSize share one
	 * synchronised value.
	 */
	private static final DataParameter<Float> RENDER_SIZE = EntityDataManager.<Float>func_187226_a(EntityBullShark.class, DataSerializers.field_187193_c);
	private static Random rand = new Random();
	private boolean hasNotSpawned = true;
	
    @Override
    protected void func_70088_a()
    {
        super.func_70088_a();
        // Registers the render size with a default of 0, which must be done before getRenderSize
        // or setRenderSize reaches the data manager.
        this.field_70180_af.func_187214_a(RENDER_SIZE, Float.valueOf(0.0F));
    }

	@Override
	public boolean getHasNotSpawned() {
		return hasNotSpawned;
	}
	@Override
	public void setHasNotSpawned(boolean notSpawned) {
		hasNotSpawned = notSpawned;
	}
	
    public float getRenderSize()
    {
        return this.field_70180_af.func_187225_a(RENDER_SIZE).floatValue();
    }

    public void setRenderSize(float scale)
    {
        this.field_70180_af.func_187227_b(RENDER_SIZE, Float.valueOf(scale));
    }

    @Override
    public void func_70014_b(NBTTagCompound tagCompound) {
        super.func_70014_b(tagCompound);
        // The read method below uses the same HasNotSpawned key, so the flag survives a save and
        // reload.
        tagCompound.func_74757_a("HasNotSpawned", getHasNotSpawned());
    }
    
    @Override
    public void func_70037_a(NBTTagCompound tagCompund) {
    	super.func_70037_a(tagCompund);
    	setHasNotSpawned(tagCompund.func_74767_n("HasNotSpawned"));
    }
	
	public EntityBullShark(World worldIn) {
		super(worldIn);
		this.sharkType = Type.BULL;
		this.func_70105_a(1.6F, 0.8F);
	}

	@Override
	public void func_70636_d() { 	
        super.func_70636_d();
	}

	@Override
	public Vec3d handlePlayerInRange(EntityPlayer player) {
		// Answers a player in range with a random point from the shark's own current coordinates,
		// passing false as the flag.
		return findRandomTarget(this.field_70165_t, this.field_70163_u, this.field_70161_v, false);
	}	
	
	@Override
	public EntityLivingBase getTargetPriority(EntityLivingBase currentTarget, EntityLivingBase candidate) {
		EntityLivingBase newTarget = null;
			if (currentTarget == null) {
				return candidate;
			}
	
			// check prey size
			if (candidate instanceof EntityBasicFish) {
				// Keeps the current fish only if its render size is strictly larger, so current
				// 0.8 against candidate 0.5 stays, while 0.5 against 0.5 switches to the
				// candidate. A fish candidate replaces any non-fish target, and a non-fish
				// candidate leaves the result null.
				newTarget = currentTarget instanceof EntityBasicFish ? 
						((EntityBasicFish) currentTarget).getRenderSize() > ((EntityBasicFish) candidate).getRenderSize() ?
								currentTarget : candidate : candidate;
			}
			// not attacking other sharks
		return newTarget;
	}	
	
    /**
     * Returns true if other entities can collide with this entity.
     */
    @Override
    public boolean func_70067_L()
    {
        return true;
    }
    
	// never despawns
	@Override
	public boolean func_70692_ba() { return false; }
}
