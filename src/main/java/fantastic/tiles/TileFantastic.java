package fantastic.tiles;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;

//All FantasticBlock TileEntities should extend this class
public class TileFantastic extends TileEntity implements ITickable {

	/**
	 * False once the tile at this position is no longer this instance, e.g. after it has been
	 * replaced or removed.
	 */
	public boolean isUseableByPlayer(EntityPlayer player) {
		return this.field_145850_b.func_175625_s(this.field_174879_c) != this ? false
				: player.func_70092_e(this.field_174879_c.func_177958_n() + 0.5D, this.field_174879_c.func_177956_o() + 0.5D,
						this.field_174879_c.func_177952_p() + 0.5D) <= 64.0D;
	}
	//this updates the NBT on the client
	@Override
	public SPacketUpdateTileEntity func_189518_D_()
    {
        // Wraps this position and the tag from func_189517_E_ with type 0. onDataPacket reads the
        // same tag back on the receiving side.
        return new SPacketUpdateTileEntity(this.field_174879_c, 0, this.func_189517_E_());
    }
	//this writes a tag compound for the client
	@Override
    public NBTTagCompound func_189517_E_()
    {
        // Only the base fields are sent unless a subclass overrides this method.
        return super.func_189517_E_();
    }
	//this reads the data from the server
	@Override
    public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt)
    {
    	// The whole packet tag goes through the normal NBT read, so client state follows the same
    	// format as saved data.
    	this.func_145839_a(pkt.func_148857_g());
    }
	
	/**
	 * Does nothing on each tick; subclasses override it to add behaviour.
	 */
	@Override
	public void func_73660_a() {}
	
	

}
