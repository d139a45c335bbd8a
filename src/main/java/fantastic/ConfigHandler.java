/*
 * Wraps the given file in a Forge Configuration held only for the call, so each init rereads the
 * file from disk and rewrites it.
 */
package fantastic;

import java.io.File;

import net.minecraftforge.common.config.Configuration;

/**
 * The mod reads no option yet, so this only creates or loads the suggested file and writes it
 * back.
 */
public class ConfigHandler {
    public static void init(File configFile) {
        Configuration config = new Configuration(configFile);
        config.load();
        config.save();
    }
}
