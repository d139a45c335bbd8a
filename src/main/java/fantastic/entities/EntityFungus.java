/*
 * Defines a water mob that swims between random water targets, flees nearby players, and can seize
 * a fishing hook, dragging it along while the hook's angler pulls back. Each tick, func_70636_d
 * settles the hook link stored in BOBBER_ID, scans for hooks with lookForBobber, flees through
 * setEscape, steers through approachTarget and picks new targets through findRandomTarget. Render
 * size, hook ID and an out-of-water flag live in the synced data manager, and only the side where
 * field_72995_K is false writes them. The size drives drop counts, the item a fishing net yields
 * and the hook-ignore delay. A hook's angler is read by reflection through getAngler.
 */
package fantastic.entities;

import fantastic.items.FantasticItems;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.block.BlockLiquid;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityWaterMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityFishHook;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class EntityFungus extends EntityWaterMob {

	/**
	 * Synced int set to 1 in the tick branch where func_70090_H() is true and to 0 otherwise;
	 * saved to NBT as "isOutOfWater".
	 */
	private static final DataParameter<Integer> IS_OUT_OF_WATER = EntityDataManager.<Integer> func_187226_a(EntityFungus.class, DataSerializers.field_187192_b);

	/**
	 * Synced scale taken from setPreRenderSize's five values; registered as 0, so it reads 0 until
	 * a size is stored.
	 */
	private static final DataParameter<Float> RENDER_SIZE = EntityDataManager.<Float> func_187226_a(EntityFungus.class, DataSerializers.field_187193_c);

	/**
	 * Synced entity ID of the claimed fishing hook, with -1 meaning none. It is not written to
	 * NBT, so a reloaded entity starts unhooked.
	 */
	private static final DataParameter<Integer> BOBBER_ID = EntityDataManager.<Integer> func_187226_a(EntityFungus.class, DataSerializers.field_187192_b);

    /**
     * Reflective handle to the hook's angler. It stays null if neither field name exists, and then
     * getAngler returns null for every hook.
     */
    private static Field anglerField;

    /**
     * Returns null for a null hook, a missing field or a failed read, so callers must null-check
     * before using the angler.
     */
    private static EntityPlayer getAngler(EntityFishHook hook) {
        if (hook == null || anglerField == null) return null;
        try {
            return (EntityPlayer) anglerField.get(hook);
        } catch (IllegalAccessException e) {
            return null;
        }
    }
    static {
        // Tries the plain field name first, then a second name; if both are missing, the stack
        // trace is printed and anglerField stays null.
        try {
            anglerField = EntityFishHook.class.getDeclaredField("angler");
            anglerField.setAccessible(true);
        } catch (NoSuchFieldException e) {
            try {
                // Fallback для SRG name
                anglerField = EntityFishHook.class.getDeclaredField("field_146042_b");
                anglerField.setAccessible(true);
            } catch (NoSuchFieldException srgMissing) {
                srgMissing.printStackTrace();
            }
        }
        // rand is created here, before any instance exists, because the one-argument constructor
        // draws a size from it.
        rand = new Random();
    }
    private Vec3d currentSwimTarget;
    private Vec3d bobberTarget;
    /**
     * Counts down while circling a hook, and a distant hook can be claimed only at or below 0. The
     * initializer runs before setPreRenderSize, so it reads the registered size 0 and yields 0;
     * the constructor recomputes it.
     */
    private int ignoreTimer = (int) (500.0F * getRenderSize());
    /**
     * Ticks left before another wall bounce may fire; set to 20 on each bounce.
     */
    private int collisionCooldown = 0;
    /**
     * Counts down on jumping escape calls, and falling below 0 gives an upward boost of 0.74 and
     * resets it to 60.
     */
    private int jumpTimer = 60;
    /**
     * Multiplier for the steering rate and field_191988_bg: 1 after a random target is picked, 2
     * after setEscape.
     */
    public int extraSpeed = 1;
    boolean isBobber;
    public boolean outOfWater;
    private static Random rand;
	private boolean hasNotSpawned = true;



	public EntityFungus(World world) {
		// nextInt(5) yields 0 to 4, exactly the indices setPreRenderSize maps.
		this(world, rand.nextInt(5));
	}

	public EntityFungus(World world, int sizeIndex) {
		super(world);
		setPreRenderSize(sizeIndex);
		// Recomputed now that the size is set, e.g. size 0.8 gives 400 ticks. Where field_72995_K
		// is true, the size stays 0 and this gives 0.
		ignoreTimer = (int) (500.0F * getRenderSize());
        field_70714_bg.func_75776_a(7, new EntityAILookIdle(this));
        field_70714_bg.func_75776_a(8, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        func_189654_d(false);
        func_70105_a(1.2F, 1.1F);
	}
/**
 * Maps index 0 to 4 onto 0.25, 0.5, 0.8, 1.0 and 1.3; any other index stores nothing and leaves
 * the size at 0.
 */
private void setPreRenderSize(int sizeIndex)
{
		if (sizeIndex == 0) setRenderSize(0.250F);
		if (sizeIndex == 1) setRenderSize(0.500F);
		if (sizeIndex == 2) setRenderSize(0.800F);
		if (sizeIndex == 3) setRenderSize(1.000F);
		if (sizeIndex == 4) setRenderSize(1.300F);
		}

	/**
	 * Returns whether this Entity has not been spawned in the world yet
	 */
	public boolean getHasNotSpawned()
	{ return hasNotSpawned;}
	/**
	 * Sets whether this Entity has not been spawned in the world yet
	 */
	public void setHasNotSpawned(boolean hasNotSpawned)
	{ this.hasNotSpawned=hasNotSpawned;}


	@Override
	protected boolean func_70610_aX() {
		return false;
	}

	@Override 
	public int func_70627_aG() 	{return 0;}

	@Override
	protected void func_110147_ax() {
		super.func_110147_ax();
		// Base values of 15.0 and 0.25 for the two attributes.
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(15.0D);
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.25D);
	}

	@Override
	public EnumCreatureAttribute func_70668_bt() {
		return EnumCreatureAttribute.UNDEFINED;
	}

	/**
	 * All three sound methods return null.
	 */
	@Override
	protected SoundEvent func_184639_G() {
		return null;
	}

	@Override
	protected SoundEvent func_184601_bQ(DamageSource source) {
		return null;
	}

	@Override
	protected SoundEvent func_184615_bR() {
		return null;
	}

	@Override
	protected void func_70628_a(boolean wasRecentlyHit, int lootingModifier) {
		super.func_70628_a(wasRecentlyHit, lootingModifier);
    	// The fillet count is 1 plus nextInt of getNumberFromSize(), e.g. size 1.3 gives 5 and so
    	// 1 to 5 fillets. Each block stack gets a count of 0 or 1.
    	func_70099_a(new ItemStack(FantasticItems.filletRaw, 1 + rand.nextInt(getNumberFromSize())), 0.0F);
    	func_70099_a(new ItemStack(Blocks.field_150420_aW, rand.nextInt(2)), 0.0F);
    	func_70099_a(new ItemStack(Blocks.field_150419_aX, rand.nextInt(2)), 0.0F);
    
	}
	/**
	 * Maps render size to a count by exact float equality. A size matching no branch, such as 0.25
	 * or 0, falls through to 1, so nextInt never receives 0.
	 */
	protected int getNumberFromSize() {
		int number = 1;
		if (this.getRenderSize() == 0.35F)
			number = 1;
		if (this.getRenderSize() == 0.5F)
			number = 2;
		if (this.getRenderSize() == 0.8F)
			number = 3;
		if (this.getRenderSize() == 1.0F)
			number = 4;
		if (this.getRenderSize() == 1.3F)
			number = 5;
		if (this.getRenderSize() == 1.8F)
			number = 10;
		return number;
	}

	/**
	 * Maps render size to a second scale by the same exact comparisons, giving 1.0 for any
	 * unmatched size.
	 */
	protected float getSizeFromRender() {
		float size = 1.0F;
		if (this.getRenderSize() == 0.35F)
			size = 0.0F;
		if (this.getRenderSize() == 0.5F)
			size = 0.2F;
		if (this.getRenderSize() == 0.8F)
			size = 0.4F;
		if (this.getRenderSize() == 1.0F)
			size = 0.8F;
		if (this.getRenderSize() == 1.3F)
			size = 1.0F;
		if (this.getRenderSize() == 1.8F)
			size = 1.2F;
		return size;
	}


	@Override
	public void func_70645_a(DamageSource damageSource) {
		super.func_70645_a(damageSource);
	}

	@Override
	public boolean func_70692_ba() {
		return false;
	}

    /**
     * Resolves BOBBER_ID through the world on each call. If the ID names a fishing hook, it also
     * writes this entity into the hook's field_146043_c, so every lookup re-asserts the link. It
     * returns null for -1 or any non-hook entity.
     */
    public EntityFishHook getBobber() {
      if (this.field_70170_p.func_73045_a(this.getBobberID()) instanceof EntityFishHook) {
         EntityFishHook hook = (EntityFishHook) this.field_70170_p.func_73045_a(this.getBobberID());
         hook.field_146043_c = this;
         return hook;
      } else return null;
    }



	public int getBobberID() {
		return this.field_70180_af.func_187225_a(BOBBER_ID).intValue();
	}

	public int getIsOutOfWater() {
		return this.field_70180_af.func_187225_a(IS_OUT_OF_WATER).intValue();
	}

	/**
	 * Writes only where field_72995_K is false; the other side receives the synced value.
	 */
	public void setIsOutOfWater(int outOfWaterState) {
		if (!this.field_70170_p.field_72995_K) {
			this.field_70180_af.func_187227_b(IS_OUT_OF_WATER, Integer.valueOf(outOfWaterState));
		}
	}

	public void setRenderSize(float renderSize)
	{
		if (!this.field_70170_p.field_72995_K) {
			this.field_70180_af.func_187227_b(RENDER_SIZE, renderSize);
		}
	}

	/**
	 * Before storing the new ID, it inspects the hook named by the old ID. If another EntityFungus
	 * is recorded in that hook's field_146043_c, that entity's ID is set to -1 and the hook is
	 * pointed at this one. Nothing happens where field_72995_K is true.
	 */
	public void setBobberID(int bobberId) {
		if (!this.field_70170_p.field_72995_K) {
        if (this.field_70170_p.func_73045_a(this.getBobberID()) instanceof EntityFishHook) {
  	         EntityFishHook hook = (EntityFishHook) this.field_70170_p.func_73045_a(this.getBobberID());
  	         if (hook.field_146043_c != this) {
  	        	 if (hook.field_146043_c instanceof EntityFungus) {
  	        		 ((EntityFungus) hook.field_146043_c).setBobberID(-1);
  	        	 }
  	        	 hook.field_146043_c = this;
  	         }
  	      }
			this.field_70180_af.func_187227_b(BOBBER_ID, bobberId);
		}
	}

	/**
	 * Returns the size of the entity in percentage to normal
	 */
	public float getRenderSize() {
		return this.field_70180_af.func_187225_a(RENDER_SIZE).floatValue();
	}
	

	@Override
	protected void func_70088_a() {
		super.func_70088_a();
		// The defaults are out-of-water 0, size 0 and hook -1.
		this.field_70180_af.func_187214_a(IS_OUT_OF_WATER, Integer.valueOf(0));
		this.field_70180_af.func_187214_a(RENDER_SIZE, Float.valueOf(0));
		this.field_70180_af.func_187214_a(BOBBER_ID, Integer.valueOf(-1));
	}
	

	/**
	 * Saves size, spawn flag and the out-of-water flag; the hook ID is left out.
	 */
	@Override
	public void func_70014_b(NBTTagCompound compound) {
		super.func_70014_b(compound);
		compound.func_74776_a("RenderSize", this.getRenderSize());
		compound.func_74757_a("HasNotSpawned", getHasNotSpawned());
		compound.func_74768_a("isOutOfWater",getIsOutOfWater());
	}

	@Override
	public void func_70037_a(NBTTagCompound compound) {
		super.func_70037_a(compound);
		// On load, these setters store values only where field_72995_K is false.
		this.setRenderSize(compound.func_74760_g("RenderSize"));
		this.setHasNotSpawned(compound.func_74767_n("HasNotSpawned"));
		this.setIsOutOfWater(compound.func_74762_e("isOutOfWater"));
	}

	// The first position set becomes the initial swim target
	@Override
	public void func_70107_b(double x, double y, double z) {
	  super.func_70107_b(x, y, z);
	  if (currentSwimTarget == null) {
	  currentSwimTarget = new Vec3d(x, y, z);
	  }
	}
	/**
	 * The angler tied to the hook this entity holds or circles. It is cleared and recomputed on
	 * each water tick and is also set by lookForBobber.
	 */
	EntityPlayer playerThatsFishing = null;
	 /**
	  * Number of findRandomTarget calls left before a new random target is chosen.
	  */
	 int movementskip = 0;
	 /**
	  * Offset from the current position to the next target; -1 in xMovement marks that no offset
	  * has been stored.
	  */
	 int xMovement = -1;
	 int yMovement = -1;
	 int zMovement = -1;
	 /**
	  * Angle in radians used for circling a hook, advanced by lookForBobber.
	  */
	 float counter = 0;
	 
	/**
	 * Outside water, this only clears the flag and nudges the entity while field_70122_E holds. In
	 * water, it settles the hook link, finds or circles hooks, flees the nearest player, steers,
	 * drags and tugs a held hook, bounces off walls, tilts and picks the next random target, in
	 * that order.
	 */
	@Override
	public void func_70636_d() {
		super.func_70636_d();
		// Автоматически отсоединяем бобера если удочку не держит
		EntityPlayer anglerPlayer = getBobber() != null ? getAngler(getBobber()) : null;
		// Releases the hook when its angler has no field_71104_cf, even outside water.
		if (getBobber() != null && anglerPlayer != null) {
			if (anglerPlayer.field_71104_cf == null) {
				setBobberID(-1);
			}
		}
	    if (func_70090_H()) 
	    {
	      setIsOutOfWater(1);
	      // Отключаем бобер если игрок отменил рыбалку
	      anglerPlayer = getBobber() != null ? getAngler(getBobber()) : null;
	      // Drops the link when the hook or its angler cannot be found or has field_70128_L set.
	      if (getBobber() == null || anglerPlayer == null || getBobber().field_70128_L || anglerPlayer.field_70128_L) {
	        setBobberID(-1);
	        bobberTarget = null;
	      }
	      // логика ignore таймера
	      if (ignoreTimer <= 0 && playerThatsFishing != null &&  playerThatsFishing.field_71104_cf != null) {
	    	// Delayed claim: once ignoreTimer has run out while circling this angler's hook, a
	    	// free hook is taken on the server and the angler's field_71104_cf is pointed back at
	    	// it.
	    	if (!this.field_70170_p.field_72995_K && playerThatsFishing.field_71104_cf.field_146043_c == null) {
	    	playerThatsFishing.field_71104_cf.field_146043_c = this;
	        setBobberID(playerThatsFishing.field_71104_cf.func_145782_y());
	        EntityPlayer angler = getAngler(playerThatsFishing.field_71104_cf);
	        if (angler !=  null) {
	        angler.field_71104_cf = this.getBobber();
	        }
	    	}
	      }
	      // Cleared so that it only survives if the held hook still resolves to an angler below.
	      playerThatsFishing = null;
	      EntityPlayer avoidPlayer = null;

	      // проверка есть ли бобер?
	      if (this.getBobber() != null) {
	      playerThatsFishing = getAngler(getBobber());
	      }

	      // отключение бобера если у игрока нет поплавка
	      if ( playerThatsFishing != null) {
	    	  if (playerThatsFishing.field_71104_cf == null) {
	    	  playerThatsFishing = null;
	    	  setBobberID(-1);
	    	  bobberTarget = null;
	    	  }
	      }

	      // подлючение к игроку
	      if (playerThatsFishing != null) {
	  	      // While still holding, it re-reads the ID from the angler's current field_71104_cf
	  	      // and zeroes ignoreTimer, which the next step turns straight into 200 times the
	  	      // size.
	  	      setBobberID(playerThatsFishing.field_71104_cf.func_145782_y());
	    	  ignoreTimer = 0;
	    	  bobberTarget = null;
	      }

	      // сброс таймера
	      if (ignoreTimer <= 0) {
	    	  // Size 0.8 gives 160. While a hook is held, this reset runs every tick, so the
	    	  // countdown only advances while circling.
	    	  ignoreTimer = (int) (200 * getRenderSize());
	    	  bobberTarget = null;
	      }

	      //Если бобер еще не набран, то необходимо его набрать
	      if ( playerThatsFishing == null ) {
	      // Find the bobber!
	    	if (this.getBobber() == null) {
	    		// Scans only when nothing is held; the scan may claim a hook or set bobberTarget
	    		// and playerThatsFishing.
	    		lookForBobber(field_70165_t, field_70163_u, field_70161_v);
	    	}

    	    if (playerThatsFishing == null && this.getBobber() != null) {
    	    playerThatsFishing = getAngler(getBobber());
	        }

	        // Set a new avoid player, doesn't matter if it's not updated every tick
	        EntityPlayer closestPlayer = field_70170_p.func_184142_a(this, 6.0D, 6.0D);
	        // Fleeing replaces the swim target and raises extraSpeed to 2, and it repeats on every
	        // tick that a player is in range.
	        if (closestPlayer != null) {
	          avoidPlayer = closestPlayer;
	          setEscape(avoidPlayer, field_70165_t, field_70163_u, field_70161_v, false);
	        } 
	      }

	      if ( bobberTarget != null) {
	    	  // Circling overrides any other target. ignoreTimer drops by one per circling tick,
	    	  // e.g. 500 ticks for size 1.0 before the first distant claim.
	    	  currentSwimTarget = bobberTarget;
	    	  ignoreTimer--;
	      }

	      // Swim to current target
	      if ( currentSwimTarget != null) {
	    	  // approachTarget needs a non-null target, which this check guarantees.
	    	  approachTarget(field_70165_t, field_70163_u, field_70161_v, extraSpeed);
	      }

	      // Only the holder named in the hook drags it: the hook is moved onto this entity, and
	      // the angler's pull acts on this entity's motion.
	      if (this.getBobber() != null && this.getBobber().field_146043_c == this)
	      {
	    	  getBobber().func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
	    	  EntityPlayer angler = getAngler(getBobber());
	          if (angler != null) {
	        	  double dx = angler.field_70165_t - this.field_70165_t;
	        	  double dy = angler.field_70163_u - this.field_70163_u;
	        	  double dz = angler.field_70161_v - this.field_70161_v;

	        	  double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
	        	  if (dist > 1.0) {
	        	      // Scales the unit vector toward the angler, e.g. an angler 10 blocks
	        	      // straight above adds 0.06 to field_70181_x per tick, and one 3 blocks above
	        	      // adds 0.02. Within 1 block no pull is applied, which also keeps dist away
	        	      // from 0.
	        	      double pullStrength = dist > 5.0 ? 0.06 : 0.02; // дальше 5 блоков тянет сильнее

	        	      this.field_70159_w += (dx / dist) * pullStrength;
	        	      this.field_70181_x += (dy / dist) * pullStrength;
	        	      this.field_70179_y += (dz / dist) * pullStrength;
	        	  }

	        	  // рывки удочки
	        	  if (rand.nextFloat() < 0.3f) {
	        	      // In 30% of ticks, a random jolt of up to ±0.04 on the horizontal axes and
	        	      // ±0.02 vertically is added.
	        	      this.field_70159_w += (rand.nextDouble() - 0.5) * 0.08;
	        	      this.field_70181_x += (rand.nextDouble() - 0.5) * 0.04;
	        	      this.field_70179_y += (rand.nextDouble() - 0.5) * 0.08;
	        	  }
	          }

	      }

          // Обработка коллизии
          if (collisionCooldown > 0) collisionCooldown--;

          // A bounce drops the target and reverses and halves horizontal motion, e.g. 0.2 becomes
          // -0.1, then adds a random 0.05 kick. The 20-tick cooldown stops it repeating while the
          // entity is still against the wall.
          if (this.field_70123_F && collisionCooldown <= 0) {
              currentSwimTarget = null;
              movementskip = 0;
              collisionCooldown = 20; // 20 тиков

              this.field_70159_w *= -0.5;
              this.field_70179_y *= -0.5;

              // случайное отклонение после отскока
              double deflectAngle = rand.nextDouble() * Math.PI * 2;
              this.field_70159_w += Math.cos(deflectAngle) * 0.05;
              this.field_70179_y += Math.sin(deflectAngle) * 0.05;
          }

          // наклон тела во время движения в воде
          float horizontalSpeed = (float) Math.sqrt(field_70159_w * field_70159_w + field_70179_y * field_70179_y);
          // Pitch follows the climb angle, e.g. vertical 0.1 over horizontal 0.1 gives 45, clamped
          // to ±45. Below 0.01 horizontal speed, it decays by 0.8 per tick.
          if (horizontalSpeed > 0.01) {
              field_70125_A = (float)(Math.atan2(field_70181_x, horizontalSpeed) * 180.0 / Math.PI);
              if (field_70125_A > 45.0F) field_70125_A = 45.0F;
              if (field_70125_A < -45.0F) field_70125_A = -45.0F;
          } else {
              field_70125_A *= 0.8F;
          }

          // Runs every water tick, but picks a new target only when movementskip has run out;
          // while the entity holds a hooked line, it escapes instead.
          findRandomTarget(field_70165_t, field_70163_u, field_70161_v, false);
	    } else {
	      setIsOutOfWater(0);
	      if (field_70122_E) {
	        // Each horizontal push lies between -0.1 and 0.1.
	        func_70024_g(0.1D * rand.nextDouble() - 0.1D * rand.nextDouble(), 0.0D, 0.1D * rand.nextDouble() - 0.1D * rand.nextDouble());
	      }
	    }
	}
   /**
    * Steers motion toward currentSwimTarget, which callers must ensure is non-null. It drops the
    * target if the target's block is not liquid and turns aside if a solid block lies ahead.
    * Otherwise it blends motion toward the target, turns yaw to match and drops the target once it
    * is within reach.
    */
   private void approachTarget(double X, double Y, double Z, int speed) {
      if (this.currentSwimTarget != null) {
         Block targetBlock = this.field_70170_p.func_180495_p(new BlockPos(MathHelper.func_76128_c(this.currentSwimTarget.field_72450_a), MathHelper.func_76128_c(this.currentSwimTarget.field_72448_b), MathHelper.func_76128_c(this.currentSwimTarget.field_72449_c))).func_177230_c();
         if (targetBlock != null && !(targetBlock instanceof BlockLiquid)) {
            this.currentSwimTarget = null;
            this.movementskip = 0;
            return;
         }
      }

    double lookAhead = 2.0D;
    // Probes a point ten motion steps ahead at the current height, e.g. motion x 0.1 probes 1
    // block ahead.
    double nextX = this.field_70165_t + this.field_70159_w * lookAhead * 5.0D;
    double nextZ = this.field_70161_v + this.field_70179_y * lookAhead * 5.0D;
    Block aheadBlock = this.field_70170_p.func_180495_p(new BlockPos(MathHelper.func_76128_c(nextX), MathHelper.func_76128_c(this.field_70163_u), MathHelper.func_76128_c(nextZ))).func_177230_c();
    
    if (aheadBlock != null && !(aheadBlock instanceof BlockLiquid) && !(aheadBlock instanceof BlockAir)) {
      this.currentSwimTarget = null;
      this.movementskip = 0;

      // Rotates horizontal motion by 90 degrees and scales it by 0.3, e.g. (0.2, 0) becomes (0,
      // 0.06).
      double perpX = -this.field_70179_y;
      double perpZ = this.field_70159_w;
      this.field_70159_w = perpX * 0.3D;
      this.field_70179_y = perpZ * 0.3D;
      return;
    }
    
      // Aims at the block centre horizontally and 0.1 above its base.
      Vec3d direction = (new Vec3d(this.currentSwimTarget.field_72450_a + 0.5D - X, this.currentSwimTarget.field_72448_b + 0.1D - Y, this.currentSwimTarget.field_72449_c + 0.5D - Z)).func_72432_b();
      // Moves each component a fraction of 0.05 times speed toward a goal of 0.5 horizontally and
      // 0.25 vertically. With speed 2, motion 0 and direction 1, the result is 0.05.
      this.field_70159_w += (direction.field_72450_a * 0.5D - this.field_70159_w) * 0.05000000149011612D * speed;
      this.field_70181_x += (direction.field_72448_b * 0.25D - this.field_70181_x) * 0.05000000149011612D * speed;
      this.field_70179_y += (direction.field_72449_c * 0.5D - this.field_70179_y) * 0.05000000149011612D * speed;
      // Yaw is the horizontal motion angle minus 90, applied as a delta wrapped by
      // MathHelper.func_76142_g.
      float yaw = (float) (Math.atan2(this.field_70179_y, this.field_70159_w) * 180.0D / Math.PI) - 90.0F;
      float deltaYaw = MathHelper.func_76142_g(yaw - this.field_70177_z);
      this.field_191988_bg = 0.15F * speed;
      this.field_70177_z += deltaYaw;
      if (this.field_70170_p.func_175623_d(new BlockPos(MathHelper.func_76128_c(this.field_70165_t), MathHelper.func_76128_c(this.field_70163_u) + 1, MathHelper.func_76128_c(this.field_70161_v)))) {
         this.field_70181_x -= 0.03D;
      }

      if (this.getBobber() != null) {
         this.getBobber().func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
      }

      Block targetBlock = this.field_70170_p.func_180495_p(new BlockPos(MathHelper.func_76128_c(this.currentSwimTarget.field_72450_a), MathHelper.func_76128_c(this.currentSwimTarget.field_72448_b), MathHelper.func_76128_c(this.currentSwimTarget.field_72449_c))).func_177230_c();
      // The target is finished once func_186679_c gives under 3.0 or its block is no longer
      // liquid, which lets findRandomTarget choose again.
      if (this.currentSwimTarget != null && (this.currentSwimTarget.func_186679_c(X, Y, Z) < 3.0D || targetBlock == null || !(targetBlock instanceof BlockLiquid))) {
         this.currentSwimTarget = null;
      }

   }

   /**
    * A null theAngler, a hook's angler that could not be resolved, leaves everything as it is.
    */
   private void setEscape(EntityPlayer theAngler, double X, double Y, double Z, boolean Jump) {
      if (theAngler == null) return;
      Vec3d escapeDirection = (new Vec3d(X - theAngler.field_70165_t, Y - theAngler.field_70163_u, Z - theAngler.field_70161_v)).func_72432_b();
      // Stores the unit vector away from theAngler times 3, rounded, e.g. (0.6, 0, 0.8) gives (2,
      // 0, 2).
      this.xMovement = (int) Math.round(escapeDirection.field_72450_a * 3.0D);
      this.yMovement = (int) Math.round(escapeDirection.field_72448_b * 3.0D);
      this.zMovement = (int) Math.round(escapeDirection.field_72449_c * 3.0D);
      this.currentSwimTarget = new Vec3d(X, Y, Z);
      this.movementskip = 0;
      // Passing force true makes findRandomTarget skip its escape branch, so the two methods do
      // not call each other again. movementskip at 0 makes it pick at once, trying this offset
      // first after its own adjustments.
      this.findRandomTarget(X, Y, Z, true);
      this.extraSpeed = 2;
      // If the block above fails func_175623_d, a small upward push is added; otherwise, on
      // jumping calls, jumpTimer decides the large one.
      if (!this.field_70170_p.func_175623_d(new BlockPos(MathHelper.func_76128_c(X), MathHelper.func_76128_c(Y) + 1, MathHelper.func_76128_c(Z)))) {
         this.field_70181_x += 0.026082899421453476D;
      } else if (Jump) {
         --this.jumpTimer;
         // Starting from 60, the boost fires on the 61st jumping call, and then the count
         // restarts.
         if (this.jumpTimer < 0) {
            this.field_70181_x += 0.7400000095367432D;
            this.jumpTimer = 60;
         }
      }

   }

   /**
    * Picks the next swim target among liquid positions around (X, Y, Z). Unless force is set,
    * holding a hooked line with a known angler hands control to setEscape instead.
    */
   private void findRandomTarget(double X, double Y, double Z, boolean force) {
      int slowTick = this.field_70173_aa / 20;
      // The int casts truncate toward zero, so these add 0 unless the sine or cosine is exactly 1
      // or -1, e.g. cos(0) adds 5 to zMovement in the first 20 ticks. yMovement always drops by 5.
      this.xMovement += 5 * (int) Math.sin(slowTick);
      this.zMovement += 5 * (int) Math.cos(slowTick);
      this.yMovement -= 5;
      if (this.func_70090_H()) {
         --this.movementskip;
         EntityPlayer bobberAngler = getBobber() != null ? getAngler(getBobber()) : null;
         if (!force && getBobber() != null && this.getBobber().field_146043_c == this && bobberAngler != null) {
            this.setEscape(bobberAngler, this.field_70165_t, this.field_70163_u, this.field_70161_v, true);
         } else if (this.movementskip <= 0) {
            // Waits 0 to 14 more calls before the next pick.
            this.movementskip = this.rand.nextInt(15);
            Vec3d newPos = null;
            Block minCorner = Blocks.field_150350_a;
            Block maxCorner = Blocks.field_150350_a;

            // Runs up to 20 rounds. The first round can test the stored offset and then a random
            // one, so at most 21 candidates are tried. Random offsets span -5 to 4 in x and z and
            // -3 to 3 in y. A candidate passes when the blocks at both horizontal corners, half of
            // field_70130_N out, are liquid.
            for (int randomWaterCheck = 0; randomWaterCheck < 20; ++randomWaterCheck) {
               // first try keeps the current movement offset
               if (randomWaterCheck == 0 && this.xMovement != -1) {
                  newPos = new Vec3d(X + this.xMovement, Y + this.yMovement, Z + this.zMovement);
                  minCorner = this.field_70170_p.func_180495_p(new BlockPos(MathHelper.func_76128_c(newPos.field_72450_a - this.field_70130_N / 2.0F), MathHelper.func_76128_c(newPos.field_72448_b), MathHelper.func_76128_c(newPos.field_72449_c - this.field_70130_N / 2.0F))).func_177230_c();
                  maxCorner = this.field_70170_p.func_180495_p(new BlockPos(MathHelper.func_76128_c(newPos.field_72450_a + this.field_70130_N / 2.0F), MathHelper.func_76128_c(newPos.field_72448_b), MathHelper.func_76128_c(newPos.field_72449_c + this.field_70130_N / 2.0F))).func_177230_c();
                  if (minCorner instanceof BlockLiquid && maxCorner instanceof BlockLiquid) {
                     break;
                  }

                  minCorner = Blocks.field_150350_a;
                  maxCorner = Blocks.field_150350_a;
               }

               this.xMovement = this.rand.nextInt(10) - 5;
               this.yMovement = this.rand.nextInt(7) - 3;
               this.zMovement = this.rand.nextInt(10) - 5;
               newPos = new Vec3d(X + this.xMovement, Y + this.yMovement, Z + this.zMovement);
               minCorner = this.field_70170_p.func_180495_p(new BlockPos(MathHelper.func_76128_c(newPos.field_72450_a - this.field_70130_N / 2.0F), MathHelper.func_76128_c(newPos.field_72448_b), MathHelper.func_76128_c(newPos.field_72449_c - this.field_70130_N / 2.0F))).func_177230_c();
               maxCorner = this.field_70170_p.func_180495_p(new BlockPos(MathHelper.func_76128_c(newPos.field_72450_a + this.field_70130_N / 2.0F), MathHelper.func_76128_c(newPos.field_72448_b), MathHelper.func_76128_c(newPos.field_72449_c + this.field_70130_N / 2.0F))).func_177230_c();
               if (minCorner instanceof BlockLiquid && maxCorner instanceof BlockLiquid) {
                  break;
               }

               minCorner = Blocks.field_150350_a;
               maxCorner = Blocks.field_150350_a;
            }

            // Failed tries reset both blocks to air, so a non-air minCorner means the loop broke on
            // a liquid candidate. After 20 failures the target is left unchanged.
            if (minCorner != Blocks.field_150350_a) {
               this.currentSwimTarget = newPos;
               // A picked target resets the escape speed back to 1.
               this.extraSpeed = 1;
            }
         }
      }

   }

   /**
    * Scans nearby entities for fishing hooks. Once ignoreTimer has run out, it claims a free hook
    * on the server and repoints its angler at it. Before that, it circles each hook it finds and
    * remembers that hook's angler.
    */
   private void lookForBobber(double X, double Y, double Z) {
      Vec3d motionDirection = (new Vec3d(this.field_70159_w, this.field_70181_x, this.field_70179_y)).func_72432_b();
      // Grows the bounding box on each axis by 1 plus three times the motion direction's size
      // there, e.g. motion purely along x grows it by 4 in x and 1 in y and z.
      List list = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72314_b(Math.abs(motionDirection.field_72450_a * 3.0D) + 1.0D, Math.abs(motionDirection.field_72448_b * 3.0D) + 1.0D, Math.abs(motionDirection.field_72449_c * 3.0D) + 1.0D));

      for (int i = 0; i < list.size(); ++i) {
         Entity entity = (Entity) list.get(i);
         if (entity instanceof EntityFishHook) {
            EntityFishHook hook = (EntityFishHook) entity;
            if (this.ignoreTimer <= 0) {
               if (!this.field_70170_p.field_72995_K && hook.field_146043_c == null) {
                  hook.field_146043_c = this;
                  this.setBobberID(entity.func_145782_y());
                  EntityPlayer hookAngler = getAngler(hook);
                  if (hookAngler != null) {
                     // Points the angler's field_71104_cf at the resolved hook, which getBobber
                     // has also linked back to this entity.
                     hookAngler.field_71104_cf = this.getBobber();
                  }
               }
            } else {
               // Adds 0.1 per hook per call. The target stays 3 below the hook and circles it at
               // radius 3.
               this.counter = (float) (this.counter + 0.05D);
               this.counter = (float) (this.counter + 0.05D);
               this.bobberTarget = new Vec3d(entity.field_70165_t + 3.0D * Math.sin(this.counter), entity.field_70163_u - 3.0D, entity.field_70161_v - 3.0D * Math.cos(this.counter));
               // With several hooks in range, the last one in the list sets the target and the
               // angler.
               this.playerThatsFishing = getAngler(hook);
            }
         }
      }

   }

   @Override
	public boolean func_70067_L() {
		return true;
	}

	@Override
	public void func_70108_f(Entity entity) {
        if (entity instanceof EntityFishHook) {
            EntityFishHook hook = (EntityFishHook) entity;
            // Touching a free hook claims it at once on the server, with no ignoreTimer wait, and
            // starts an escape.
            if (!this.field_70170_p.field_72995_K && hook.field_146043_c == null) {
                // Stores the ID first so that getBobber can resolve the hook. The angler may be
                // null, and then setEscape does nothing.
                this.setBobberID(hook.func_145782_y());
                this.getBobber().field_146043_c = this;
                EntityPlayer angler = getAngler(hook);
                if (angler != null) {
                    angler.field_71104_cf = this.getBobber();
                }
                this.setEscape(angler, this.field_70165_t, this.field_70163_u, this.field_70161_v, true);
            }
        }
	  
	  // The base handling still runs for every entity, hook or not.
	  super.func_70108_f(entity);
	}


	/**
	 * With a fishing net, turns this entity into a fish item chosen by size and damages the net.
	 * With Items.field_151057_cb whose func_82837_s() holds, it copies func_82833_r() onto this
	 * entity and uses up one. Anything else passes.
	 */
	@Override
	public EnumActionResult func_184199_a(EntityPlayer player, Vec3d vec, EnumHand hand) {
		ItemStack item = player.func_184586_b(hand);
		if (!item.func_190926_b() && item.func_77973_b() == FantasticItems.fishingNet) {
			ItemStack droppedFish = new ItemStack(FantasticItems.mediumFish, 1);
			// Sizes matching no branch, such as 0, keep a medium fish and 1 damage. Size 0.8 gives
			// a medium fish and 3 damage, and 1.3 gives a large fish and 5.
			int damage = 1;
			if (this.getRenderSize() == 0.25F) {
				droppedFish = new ItemStack(FantasticItems.tinyFish, 1);
				damage = 1;
			}
			if (this.getRenderSize() == 0.5F) {
				droppedFish = new ItemStack(FantasticItems.smallFish, 1);
				damage = 2;
			}
			if (this.getRenderSize() == 0.8F) {
				droppedFish = new ItemStack(FantasticItems.mediumFish, 1);
				damage = 3;
			}
			if (this.getRenderSize() == 1.0F) {
				droppedFish = new ItemStack(FantasticItems.bigFish, 1);
				damage = 4;
			}
			if (this.getRenderSize() == 1.3F) {
				droppedFish = new ItemStack(FantasticItems.largeFish, 1);
				damage = 5;
			}
			if (this.getRenderSize() == 1.8F) {
				droppedFish = new ItemStack(FantasticItems.legendaryFish, 1);
				damage = 6;
			}
			// Every catch gets 13 through func_77964_b, whatever its size.
			droppedFish.func_77964_b(13);
			if (this.func_145818_k_()) {
				droppedFish.func_151001_c(this.func_95999_t());
			}
			// The item is built on both sides but only added to the world where field_72995_K is
			// false, while func_70106_y runs on both.
			EntityItem entityitem = new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v, droppedFish);
			if (!this.field_70170_p.field_72995_K) {
				this.field_70170_p.func_72838_d(entityitem);
			}
			// Net damage is skipped when the player's field_75098_d flag is set.
			if (!player.field_71075_bZ.field_75098_d) {
				item.func_77972_a(damage, player);
			}
			this.func_70106_y();
			return EnumActionResult.SUCCESS;
		} else if (!item.func_190926_b() && item.func_77973_b() == Items.field_151057_cb && item.func_82837_s()) {
			this.func_96094_a(item.func_82833_r());
			item.func_190918_g(1);
			return EnumActionResult.SUCCESS;
		}
		return EnumActionResult.PASS;
	}

	@Override
	public boolean func_70058_J() 
	{
	return true;
	}
	
	 /**
	  * Outside water, this defers to the base movement. In water, it moves by the current motion
	  * through func_70091_d and keeps 80% per call, e.g. 0.1 decays to 0.08 and then 0.064,
	  * ignoring the strafe, vertical and forward inputs.
	  */
	 @Override
	 public void func_191986_a(float strafe, float vertical, float forward) {
	      if (!this.func_70090_H()) {
	         super.func_191986_a(strafe, vertical, forward);
	      } else {
	         this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
	         this.field_70159_w *= 0.8D;
	         this.field_70181_x *= 0.8D;
	         this.field_70179_y *= 0.8D;
	      }

   }
}
