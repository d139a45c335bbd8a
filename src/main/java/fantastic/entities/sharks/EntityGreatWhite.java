/*
 * Great white variant of the shark base class with the GREAT type and a 3.1 by 1.3 size. It keeps
 * a HasNotSpawned flag that is written to and read back from the saved tag after the parent's
 * data. Its target choice matches the bull shark's, preferring the larger of two fish.
 */
package fantastic.entities.sharks;

import fantastic.entities.EntityBasicFish;

import java.util.Random;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityGreatWhite extends EntityBasicShark {

	private static Random rand = new Random();
	/**
	 * Starts true for a new shark and is overwritten by the value read from a saved tag.
	 */
	private boolean hasNotSpawned = true;
	
	@Override
	public boolean getHasNotSpawned() {
		return hasNotSpawned;
	}
	@Override
	public void setHasNotSpawned(boolean notSpawned) {
		hasNotSpawned = notSpawned;
	}	
  	
    @Override
    public void func_70014_b(NBTTagCompound tagCompound) {
        super.func_70014_b(tagCompound);
        tagCompound.func_74757_a("HasNotSpawned", getHasNotSpawned());
    }
    
    @Override
    public void func_70037_a(NBTTagCompound tagCompund) {
    	super.func_70037_a(tagCompund);
    	// Reads the same key written above, keeping save and load symmetric.
    	setHasNotSpawned(tagCompund.func_74767_n("HasNotSpawned"));
    }	
	
	
	public EntityGreatWhite(World worldIn) {
		super(worldIn);
		this.sharkType = Type.GREAT;
		this.func_70105_a(3.1F, 1.3F);
	}

	@Override
	public void func_70636_d() { 
        super.func_70636_d();
	}

    /**
     * Returns true if other entities can collide with this entity.
     */
    @Override
    public boolean func_70067_L()
    {
        return true;
    }
    
    
	@Override
	public EntityLivingBase getTargetPriority(EntityLivingBase currentTarget, EntityLivingBase candidate) {
		EntityLivingBase newTarget = null;
			if (currentTarget == null) {
				return candidate;
			}
	
			// check prey size
			if (candidate instanceof EntityBasicFish) {
				// Ties in render size favour the candidate. For example, current 1.0 against
				// candidate 1.0 returns the candidate, while 1.2 against 1.0 keeps the current
				// target.
				newTarget = currentTarget instanceof EntityBasicFish ? 
						((EntityBasicFish) currentTarget).getRenderSize() > ((EntityBasicFish) candidate).getRenderSize() ?
								currentTarget : candidate : candidate;
			}
			// not attacking other sharks
		return newTarget;
	}		
	
	// never despawns
	@Override
	public boolean func_70692_ba() { return false; }
}
