// Stand-in for Fabric Loader: the config directory under the game directory (the working directory unless
// the system property fabric.gameDir names another), and the entrypoints and mixin configs of the
// fabric.mod.json files on the class path. Nothing applies mixins; their classes are loaded.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private final List<JsonObject> mods = new ArrayList<>();

    private FabricLoader() {
        try {
            for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
                JsonObject mod = read(url);
                mods.add(mod);
                for (JsonElement mixins : mod.getAsJsonArray("mixins")) {
                    loadMixinConfig(mixins.isJsonObject() ? mixins.getAsJsonObject().get("config").getAsString() : mixins.getAsString());
                }
            }
        } catch (IOException exception) {
            throw new IllegalStateException("Could not read fabric.mod.json", exception);
        }
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        return Path.of(System.getProperty("fabric.gameDir", ".")).resolve("config");
    }

    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        for (JsonObject mod : mods) {
            JsonObject all = mod.getAsJsonObject("entrypoints");
            if (all != null && all.has(key)) {
                for (JsonElement name : all.getAsJsonArray(key)) {
                    // Each entry is read as a plain class name and built with its no-argument
                    // constructor. Fabric Loader also accepts object entries with an adapter and
                    // Class::member references, which this stub does not handle.
                    entrypoints.add(type.cast(create(name.getAsString())));
                }
            }
        }
        return entrypoints;
    }

    private static JsonObject read(URL url) throws IOException {
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static void loadMixinConfig(String resource) throws IOException {
        JsonObject config = read(FabricLoader.class.getClassLoader().getResource(resource));
        for (String side : new String[] {"mixins", "client", "server"}) {
            if (config.has(side)) {
                for (JsonElement name : config.getAsJsonArray(side)) {
                    load(config.get("package").getAsString() + "." + name.getAsString());
                }
            }
        }
    }

    private static Class<?> load(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException exception) {
            throw new IllegalStateException("Missing class " + className, exception);
        }
    }

    private static Object create(String className) {
        try {
            return load(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException exception) {
            throw new IllegalStateException("Could not create entrypoint " + className, exception);
        }
    }
}
