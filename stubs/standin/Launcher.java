// Stand-in for Fabric Loader's start: reads fabric.mod.json, boots Mixin through StandinService,
// loads the game and the mod through a class loader that runs Mixin's transformer, then hands over
// to standin.Game inside that loader.
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Arrays;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class Launcher {
    static IMixinTransformer transformer;
    static ClassLoader gameLoader;

    public static void main(String[] args) throws Exception {
        JsonObject mod;
        // Only the one fabric.mod.json at the classpath root is read here, whereas Fabric Loader
        // finds one for each mod across the mods folder and the classpath.
        try (InputStream in = Launcher.class.getResourceAsStream("/fabric.mod.json")) {
            mod = JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
        }
        gameLoader = new GameLoader(Launcher.class.getClassLoader());
        MixinBootstrap.init();
        // Each mixins entry must be a plain string here, whereas Fabric Loader also takes objects
        // that name a config and the environment it applies to.
        mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);

        Class.forName("standin.Game", true, gameLoader).getMethod("run", JsonObject.class).invoke(null, mod);
    }

    static byte[] read(String name) throws java.io.IOException {
        try (InputStream in = Launcher.class.getClassLoader().getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        }
    }

    /** Defines the game's, the mod's and standin.Game's classes itself, each after Mixin's transformer. */
    static final class GameLoader extends ClassLoader {
        private static final String[] PARENT = {"java.", "javax.", "jdk.", "sun.", "org.spongepowered.", "org.objectweb.",
                "com.google.", "org.joml.", "org.junit.", "standin.Launcher", "standin.StandinService"};

        GameLoader(ClassLoader parent) { super(parent); }

        @Override
        protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
            if (Arrays.stream(PARENT).anyMatch(name::startsWith)) return super.loadClass(name, resolve);
            synchronized (getClassLoadingLock(name)) {
                Class<?> c = findLoadedClass(name);
                if (c != null) return c;
                try {
                    byte[] original = read(name);
                    if (original == null) throw new ClassNotFoundException(name);
                    byte[] bytes = transformer.transformClassBytes(name, name, original);
                    if (!Arrays.equals(original, bytes)) System.out.println("mixins applied to " + name);
                    return defineClass(name, bytes, 0, bytes.length);
                } catch (java.io.IOException e) {
                    throw new ClassNotFoundException(name, e);
                }
            }
        }
    }
}
