/*
 * A water mob that holds a texture variant and a pearl flag in two synced data entries and saves
 * them to NBT with its closed and not-spawned flags. Each tick closes the clam when func_70090_H()
 * is false or health is below 20. A player's hand decides what it does: an empty hand can release
 * a pearl, a fishing net turns the clam into an item, a named Items.field_151057_cb stack names
 * it, and anything else closes it.
 */
package fantastic.entities;

import fantastic.events.FantasticSounds;
import fantastic.items.FantasticItems;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityWaterMob;
import net.minecraft.entity.player.EntityPlayer;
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
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class EntityClam extends EntityWaterMob {

	/**
	 * The int variant is later used as item metadata for both the shell drop and the netted clam.
	 */
	private static final DataParameter<Integer> TEXTURE = EntityDataManager.func_187226_a(EntityClam.class, DataSerializers.field_187192_b);
	private static final DataParameter<Byte> HAS_PEARL = EntityDataManager.func_187226_a(EntityClam.class, DataSerializers.field_187191_a);
	/**
	 * One Random shared by all instances, used only by the one-argument constructor.
	 */
	private static Random rand = new Random();
	private boolean hasNotSpawned = true;
	boolean isClosed;
	public boolean outOfWater;
	
	public EntityClam(World world){
		// Texture is 0 to 3. Pearl is 0 to 4, and setPearl maps only 0 to flag 0, so about one
		// clam in five starts with flag 0.
		this(world, rand.nextInt(4), rand.nextInt(5));
	}

	public EntityClam(World world, int texture, int pearl) {
		super(world);
		this.setTexture(texture);
		this.setPearl(pearl);
		this.func_189654_d(false);
		this.func_70105_a(1.0F, 1.0F);
	}
	
	public void setPearl(int pearl){
		// Any non-zero value, for example 3, collapses to byte 1.
		if(pearl == 0) {
			setHasPearl((byte) 0);
		}
		else {
			setHasPearl((byte) 1);
		}
	}
	
	public void setIsClosed(boolean closed){
		isClosed = closed;
	}
	
	public boolean getIsClosed(){
		return isClosed;
	}
	
	public boolean getHasNotSpawned() {
		return hasNotSpawned;
	}
	
	public void setHasNotSpawned(boolean notSpawned) {
		hasNotSpawned = notSpawned;
	}

	protected boolean func_70610_aX() {
		return false;
	}
	
	public int func_70627_aG(){
		return 2;
	}

	protected void func_110147_ax() {
		super.func_110147_ax();
		// The 20.0 here is the full health that the exact health checks in the tick and
		// interaction code compare against.
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(20.0D);
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.15D);
		this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111128_a(10.0D);
	}

	public EnumCreatureAttribute func_70668_bt() {
		return EnumCreatureAttribute.UNDEFINED;
	}

	protected SoundEvent func_184601_bQ(DamageSource source) {
		return FantasticSounds.CLAM_SHUT;
	}

	protected SoundEvent func_184639_G() {
		return null;
	}

	protected SoundEvent func_184615_bR() {
		return null;
	}


	protected void func_70628_a(boolean wasRecentlyHit, int lootingModifier){
		super.func_70628_a(wasRecentlyHit,lootingModifier);
		// After the inherited drops, it adds one clamShell whose metadata equals the texture, so
		// each variant drops its own shell.
		this.func_70099_a(new ItemStack(FantasticItems.clamShell, 1, getTexture()), 0.0F);
	}

	public void func_70645_a(DamageSource cause){
		super.func_70645_a(cause);
	}

	public boolean func_70692_ba(){
		return false;
	}

	public boolean func_70601_bi(){
		// The block directly below is checked first, so Blocks.field_150458_ak rejects the spawn
		// even when water is near.
		if(this.field_70170_p.func_180495_p(this.func_180425_c().func_177977_b()).func_177230_c() == Blocks.field_150458_ak){
			return false;
		}else if(func_70090_H()){
			return true;
		}else{
			// can spawn next to water in any of the eight surrounding positions
			BlockPos blockpos = this.func_180425_c();
			// Four side neighbours, then four diagonals, all at the clam's own height; blocks
			// above or below are not checked.
			BlockPos[] posTocheck = {blockpos.func_177978_c(),blockpos.func_177968_d(),blockpos.func_177974_f(), blockpos.func_177976_e(),blockpos.func_177978_c().func_177974_f(),blockpos.func_177978_c().func_177976_e(),blockpos.func_177968_d().func_177974_f(),blockpos.func_177968_d().func_177976_e()};
			for(BlockPos pos : posTocheck){
				if(this.field_70170_p.func_180495_p(pos).func_185904_a() == Material.field_151586_h){
					return true;
				}
			}
		}
		return false;
	}

	public void setTexture(int texture) {
		// Writes happen only when field_72995_K is false, so calls on the other side, including
		// NBT reads, leave the synced value unchanged.
		if(!field_70170_p.field_72995_K) {
			this.field_70180_af.func_187227_b(TEXTURE, texture);
		}
	}

	public void setHasPearl(byte pearl) {
		if(!field_70170_p.field_72995_K) {
			this.field_70180_af.func_187227_b(HAS_PEARL, pearl);
		}
	}

	public byte getHasPearl() {
		return this.field_70180_af.func_187225_a(HAS_PEARL).byteValue();
	}

	public int getTexture() {
		return this.field_70180_af.func_187225_a(TEXTURE).intValue();
	}

	protected void func_70088_a() {
		super.func_70088_a();
		// These defaults, texture 0 and flag 1, stand until a setter runs on the writing side.
		this.field_70180_af.func_187214_a(TEXTURE, Integer.valueOf(0));
		this.field_70180_af.func_187214_a(HAS_PEARL, Byte.valueOf((byte) 1));
	}

	public void func_70014_b(NBTTagCompound compound) {
		super.func_70014_b(compound);
		compound.func_74768_a("Texture", this.getTexture());
		compound.func_74757_a("HasNotSpawned", getHasNotSpawned());
		compound.func_74757_a("IsClosed", getIsClosed());
		// outOfWater is not stored, so after a reload it is false until the next dry tick.
		compound.func_74774_a("HasPearl", getHasPearl());
	}

	public void func_70037_a(NBTTagCompound compound) {
		super.func_70037_a(compound);
		this.setTexture(compound.func_74762_e("Texture"));
		this.setHasNotSpawned(compound.func_74767_n("HasNotSpawned"));
		this.setIsClosed(compound.func_74767_n("IsClosed"));
		this.setHasPearl(compound.func_74771_c("HasPearl"));
	}

	public void func_70071_h_(){
		super.func_70071_h_();
		if(this.func_70090_H()){
			// Any health below the 20.0 maximum closes the clam; nothing in this method sets it
			// back to open.
			if(this.func_110143_aJ() < 20.0F){
				setIsClosed(true);
			}
		}else{
			this.setIsOutOfWater(true);
			this.setIsClosed(true);
		}
	}

	public void func_70636_d(){
		super.func_70636_d();

	}
	
    public boolean func_70067_L() {
        return true;
    }
    
	public boolean getIsOutOfWater(){
		return outOfWater;
	}

	public void setIsOutOfWater(boolean outOfWater){
		this.outOfWater = outOfWater;
	}
	
	public EnumActionResult func_184199_a(EntityPlayer player, Vec3d vec, EnumHand hand)
	{
		ItemStack item = player.func_184586_b(hand);
		
		// This branch needs an empty hand, an open clam and flag 0. It spawns a pearl and sets the
		// flag to 1, so a second click gives nothing. It does not return, so an empty hand also
		// reaches the else branch, which closes the clam.
		if (!field_70170_p.field_72995_K && item.func_190926_b() && !isClosed && this.getHasPearl() == 0)
		{
			EntityItem pearl = new EntityItem(field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v, new ItemStack(FantasticItems.pearl, 1));
			field_70170_p.func_72838_d(pearl);
			setHasPearl((byte) 1);
		}
		// catching with a fishing net turns the clam into an item
		if (!item.func_190926_b() && item.func_77973_b() == FantasticItems.fishingNet)
		{
			ItemStack clamDrop = new ItemStack(FantasticItems.clam, 1);
			// The net loses 5 durability per catch unless field_75098_d is set.
			int damage = 5;
			
			clamDrop.func_77964_b(getTexture());
			
			if (this.func_145818_k_())
			{
				clamDrop.func_151001_c(this.func_95999_t());
			}
			
			EntityItem entityitem = new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v, clamDrop);
			
			// The item entity is built on both sides but spawned only when field_72995_K is false;
			// the clam is removed on both sides.
			if (!this.field_70170_p.field_72995_K)
			{
				this.field_70170_p.func_72838_d(entityitem);
			}
			
			if (!player.field_71075_bZ.field_75098_d)
			{
				item.func_77972_a(damage, player);
			}
			
			this.func_70106_y();
			return EnumActionResult.SUCCESS;
		}
		if (!item.func_190926_b() && item.func_77973_b() == Items.field_151057_cb && item.func_82837_s())
		{
			this.func_96094_a(item.func_82833_r());
			// Exactly one stack item is used up per naming.
			item.func_190918_g(1);
			return EnumActionResult.SUCCESS;
		}
		else
		{
			setIsClosed(true);

			// This runs only at full health: 20 becomes 19, which keeps the tick's below-20 check
			// true from then on.
			if(this.func_110143_aJ() == 20.0F){
				this.func_70606_j(this.func_110143_aJ() - 1.0F);
			}
		}
		
		return EnumActionResult.PASS;
		
	}
	
	
    public boolean func_70058_J() {
        return true;
    }

	public void func_70030_z(){
		// Air is read before super and restored when func_70090_H() is false, so super cannot
		// change the supply out of water.
		int air = this.func_70086_ai();
		super.func_70030_z();
		if(!this.func_70090_H()){
			this.func_70050_g(air);
		}
	}

	public boolean func_70648_aU(){
		return true;
	}

	public void func_191986_a(float strafe, float vertical, float forward)
    {
		// Outside the func_70090_H() condition the inherited movement runs. Inside it, motion is
		// custom: for example, field_70181_x of 0 becomes -0.02, the entity moves, and the value
		// is damped to -0.016.
		if(!this.func_70090_H()){
			super.func_191986_a(strafe, vertical, forward);
		}else{
			if (!this.func_189652_ae())
	        {
	            this.field_70181_x -= 0.02D;
	        }
			if(this.field_70122_E){
				// Capping at 0 keeps field_70122_E from getting any upward motion while the
				// downward pull still applies.
				this.field_70181_x = Math.min(this.field_70181_x, 0);
			}
	            this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
	            this.field_70159_w *= 0.8D;
	            this.field_70181_x *= 0.8D;
	            this.field_70179_y *= 0.8D;
	    }
	}

}
