// Stand-in for the host (Forge 1.12.2), not the real class: only what the mod calls.
package net.minecraftforge.common.config;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

/** A config file of categories holding "key=value" lines: load() reads it, save() writes it. */
public class Configuration {
    private final File file;
    private final Map<String, Map<String, String>> categories = new LinkedHashMap<>();

    public Configuration(File file) {
        this.file = file;
    }

    public void load() {
        categories.clear();
        // A missing file is left missing, while the game creates it and its folders on load.
        if (!file.exists()) return;
        try {
            Map<String, String> cat = null;
            for (String line : Files.readAllLines(file.toPath())) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                if (line.endsWith("{")) cat = categories.computeIfAbsent(line.substring(0, line.length() - 1).trim(), c -> new LinkedHashMap<>());
                else if (line.equals("}")) cat = null;
                else if (cat != null && line.contains("=")) cat.put(line.substring(0, line.indexOf('=')), line.substring(line.indexOf('=') + 1));
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Can't read " + file, e);
        }
    }

    public void save() {
        StringBuilder out = new StringBuilder("# Configuration file\n");
        categories.forEach((name, values) -> {
            out.append('\n').append(name).append(" {\n");
            // Keys are written as given, with no type prefix such as I: that the game's files
            // carry.
            values.forEach((k, v) -> out.append("    ").append(k).append('=').append(v).append('\n'));
            out.append("}\n");
        });
        try {
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            Files.writeString(file.toPath(), out);
        } catch (IOException e) {
            throw new UncheckedIOException("Can't write " + file, e);
        }
    }
}
