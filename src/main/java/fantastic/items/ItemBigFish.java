/*
 * Reuses all of its parent's spawning and tab logic, changing only the names array and the two
 * sizes.
 */
package fantastic.items;

import fantastic.Names;

/**
 * The fish items at size argument 3 and render size 1.0; everything else is ItemMediumFish.
 */
public class ItemBigFish extends ItemMediumFish {
    public ItemBigFish() {
        super(Names.BigFish_UnlocalizedName, 3, 1.0F);
    }
}
