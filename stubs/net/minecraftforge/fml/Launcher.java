// Stand-in for the host (Forge 1.12.2 loader), not the real one: loads the mod as Forge does and reports what it registered.
package net.minecraftforge.fml;

import java.io.File;
import java.lang.reflect.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.*;
import net.minecraftforge.fml.common.registry.*;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;
import net.minecraftforge.fml.relauncher.Side;

public class Launcher {
    private static final String MOD_CLASS = "fantastic.FantasticMod";
    private static Side loaded;
    private static Object mod;
    private static RuntimeException failure;

    public static void main(String[] args) throws Exception {
        Side side = Side.valueOf(args.length > 0 ? args[0].toUpperCase() : "SERVER");
        load(side);
        report(side);
    }

    /** The game folder (config files go under it); listed in .gitignore. */
    public static File runDir() { return new File("run"); }

    /** Loads the mod once per JVM for that side; a later call for the same side does nothing. */
    public static synchronized void load(Side side) {
        if (loaded != null && loaded != side) throw new IllegalStateException("Already loaded on the " + loaded + " side");
        if (failure != null) throw failure;
        try {
            load(side, MOD_CLASS);
        } catch (Exception e) {
            throw failure = new IllegalStateException("Loading " + MOD_CLASS + " failed", e);
        }
    }

    private static void load(Side side, String modClassName) throws Exception {
        if (loaded != null) return;
        loaded = side;
        Class<?> modClass = Class.forName(modClassName);
        Mod info = modClass.getAnnotation(Mod.class);
        if (info == null) throw new IllegalArgumentException(modClassName + " has no @Mod");
        mod = modClass.getDeclaredConstructor().newInstance();
        for (Field f : modClass.getDeclaredFields()) {
            SidedProxy proxy = f.getAnnotation(SidedProxy.class);
            if (f.isAnnotationPresent(Mod.Instance.class)) f.set(null, mod);
            if (proxy != null) f.set(null, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide()).getDeclaredConstructor().newInstance());
        }
        stage(new FMLPreInitializationEvent(new File(runDir(), "config"), info.modid()));
        for (Class<?> c : modClasses(modClass)) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub != null && Arrays.asList(sub.value()).contains(side) && (sub.modid().isEmpty() || sub.modid().equals(info.modid())))
                MinecraftForge.EVENT_BUS.register(c);
        }
        // Posts Register only for these five registries, in this order; Forge posts it for every
        // registry, so a mod handler for any other registry, such as recipes, biomes or potions,
        // never runs here.
        for (IForgeRegistry<?> r : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.ENTITIES, ForgeRegistries.VILLAGER_PROFESSIONS, ForgeRegistries.SOUND_EVENTS))
            post(r);
        if (side == Side.CLIENT) {
            MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
            RenderingRegistry.loadEntityRenderers(new RenderManager());
        }
        stage(new FMLInitializationEvent());
        stage(new FMLPostInitializationEvent());
        // Fired here straight after postInit on either side; Forge fires it only when a server
        // starts a world, which on a client means an integrated server.
        stage(new FMLServerStartingEvent());
    }

    private static <T extends IForgeRegistryEntry<T>> void post(IForgeRegistry<T> registry) {
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(registry));
    }

    /** Calls the mod's @Mod.EventHandler methods taking this event. */
    private static void stage(Object event) throws Exception {
        for (Method m : mod.getClass().getMethods())
            if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterCount() == 1 && m.getParameterTypes()[0] == event.getClass())
                try {
                    m.invoke(mod, event);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof Exception x ? x : new RuntimeException(e.getCause());
                }
    }

    /** The classes of the mod's package and below, as Forge's annotation scan finds them. */
    private static List<Class<?>> modClasses(Class<?> modClass) throws Exception {
        Path root = Paths.get(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        try (Stream<Path> files = Files.walk(root.resolve(modClass.getPackageName().replace('.', File.separatorChar)))) {
            List<Class<?>> out = new ArrayList<>();
            for (Path p : files.filter(p -> p.toString().endsWith(".class")).sorted().toList()) {
                String name = root.relativize(p).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
                out.add(Class.forName(name, false, modClass.getClassLoader()));
            }
            return out;
        }
    }

    private static void report(Side side) {
        System.out.println("== Loaded " + mod.getClass().getAnnotation(Mod.class).name() + " on the " + side + " side");
        names("blocks", ForgeRegistries.BLOCKS);
        names("items", ForgeRegistries.ITEMS);
        names("sounds", ForgeRegistries.SOUND_EVENTS);
        System.out.println("entities (" + ForgeRegistries.ENTITIES.getKeys().size() + "):");
        for (EntityEntry e : ForgeRegistries.ENTITIES.getValuesCollection())
            System.out.printf("  %2d %s %s%s%n", e.getId(), e.getRegistryName(), e.getEntityClass().getSimpleName(),
                e.getEggColors() == null ? "" : String.format(" egg %06x/%06x", e.getEggColors()[0], e.getEggColors()[1]));
        System.out.println("villager professions (" + ForgeRegistries.VILLAGER_PROFESSIONS.getKeys().size() + "):");
        for (VillagerRegistry.VillagerProfession p : ForgeRegistries.VILLAGER_PROFESSIONS.getValuesCollection())
            for (VillagerRegistry.VillagerCareer c : p.getCareers())
                System.out.println("  " + p.getRegistryName() + " career " + c.getName() + ", trades per level "
                    + IntStream.rangeClosed(1, 5).mapToObj(l -> String.valueOf(c.getTrades(l).size())).collect(Collectors.joining(",")));
        System.out.println("spawns:");
        for (Biome b : Biome.field_185377_q)
            for (EnumCreatureType t : EnumCreatureType.values())
                if (!b.func_76747_a(t).isEmpty())
                    System.out.println("  " + b.func_185359_l() + " " + t + ": " + b.func_76747_a(t).stream()
                        .map(s -> s.field_76300_b.getSimpleName() + "(" + s.field_76292_a + "," + s.field_76301_c + "-" + s.field_76299_d + ")")
                        .collect(Collectors.joining(" ")));
        System.out.println("smelting (" + GameRegistry.getSmeltingRecipes().size() + "): " + GameRegistry.getSmeltingRecipes().entrySet().stream()
            .map(r -> stack(r.getKey()) + " -> " + stack(r.getValue())).collect(Collectors.joining(", ")));
        if (side != Side.CLIENT) return;
        System.out.println("renderers: " + RenderingRegistry.getRenderers().entrySet().stream()
            .map(r -> r.getKey().getSimpleName() + " -> " + r.getValue().getClass().getSimpleName()).collect(Collectors.joining(", ")));
        StringBuilder plain = new StringBuilder("  own name at meta 0:");
        System.out.println("item models (" + ModelLoader.getItemModels().values().stream().mapToInt(Map::size).sum() + "):");
        ModelLoader.getItemModels().forEach((item, models) -> {
            if (models.size() == 1 && String.valueOf(models.get(0)).equals(item.getRegistryName() + "#inventory"))
                plain.append(' ').append(item.getRegistryName().func_110623_a());
            else System.out.println("  " + item.getRegistryName() + ": " + models.entrySet().stream()
                .map(m -> m.getKey() + "=" + m.getValue().toString().replace("#inventory", "")).collect(Collectors.joining(" ")));
        });
        System.out.println(plain);
    }

    private static void names(String what, IForgeRegistry<?> registry) {
        System.out.println(what + " (" + registry.getKeys().size() + "): "
            + registry.getKeys().stream().map(ResourceLocation::func_110623_a).collect(Collectors.joining(" ")));
    }

    private static String stack(ItemStack s) {
        return s.func_77973_b().getRegistryName() + (s.func_77960_j() == 0 || s.func_77960_j() == 32767 ? "" : "@" + s.func_77960_j());
    }
}
