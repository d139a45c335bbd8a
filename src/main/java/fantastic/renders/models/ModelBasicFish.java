package fantastic.renders.models;

import net.minecraft.client.model.ModelBase;

// The fish model's art is missing, so this is a blank placeholder with no parts: nothing is drawn.
public class ModelBasicFish extends ModelBase {
}
