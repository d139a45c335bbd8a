// Stand-in for the host (Minecraft/Forge 1.12.2), not the real class: only what the mod calls.
package net.minecraft.block.state;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/** Holds every combination of the block's property values as one shared state each. */
public class BlockStateContainer {
    private final Block block;
    private final List<IProperty<?>> properties;
    private final List<StateImplementation> states = new ArrayList<>();

    public BlockStateContainer(Block block, IProperty<?>... properties) {
        this.block = block;
        this.properties = List.of(properties);
        build(0, new LinkedHashMap<>());
    }

    private void build(int i, Map<IProperty<?>, Comparable<?>> values) {
        if (i == properties.size()) { states.add(new StateImplementation(new LinkedHashMap<>(values))); return; }
        for (Comparable<?> v : properties.get(i).func_177700_c()) { values.put(properties.get(i), v); build(i + 1, values); }
    }

    public IBlockState func_177621_b() { return states.get(0); }

    public class StateImplementation implements IBlockState {
        private final Map<IProperty<?>, Comparable<?>> values;
        StateImplementation(Map<IProperty<?>, Comparable<?>> values) { this.values = values; }
        public Block func_177230_c() { return block; }
        public Material func_185904_a() { return block.func_149688_o(this); }
        /**
         * Ignores world and pos and calls the state-only opacity; the real state calls Forge's
         * positional block method, which by default does the same.
         */
        public int getLightOpacity(IBlockAccess world, BlockPos pos) { return block.func_149717_k(this); }
        public Map<IProperty<?>, Comparable<?>> func_177228_b() { return Collections.unmodifiableMap(values); }
        public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
            if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot get property " + property.func_177701_a() + " as it does not exist in " + block);
            @SuppressWarnings("unchecked") T v = (T) values.get(property);
            return v;
        }
        public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value) {
            if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property.func_177701_a() + " as it does not exist in " + block);
            if (!property.func_177700_c().contains(value)) throw new IllegalArgumentException("Cannot set property " + property.func_177701_a() + " to " + value + " on " + block);
            Map<IProperty<?>, Comparable<?>> want = new LinkedHashMap<>(values);
            want.put(property, value);
            // Finds the target by scanning every state, where the real state reads a table built
            // ahead; both return the same shared instance.
            for (StateImplementation s : states) if (s.values.equals(want)) return s;
            throw new IllegalStateException();
        }
    }
}
