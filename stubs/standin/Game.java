// Stand-in for the game's start and main loop, with Fabric Loader's entrypoint calls and Mod Menu's
// "open": loaded through the transforming class loader, it reads typed commands from standard input.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.function.Supplier;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_11469;
import net.minecraft.class_11909;
import net.minecraft.class_156;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_366;
import net.minecraft.class_367;
import net.minecraft.class_368;
import net.minecraft.class_370;
import net.minecraft.class_372;
import net.minecraft.class_437;

public final class Game {
    private static final int FRAME_MS = 50;
    private static final Map<String, Supplier<class_368>> TOASTS = Map.of("advancement", class_367::new,
            "system", class_370::new, "recipe", class_366::new, "tutorial", class_372::new, "nowplaying", class_11469::new);

    public static void run(JsonObject mod) throws Exception {
        class_310 client = new class_310();
        client.method_1507(new class_437(class_2561.method_43470("Mods")) {
            @Override
            public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
                context.method_27534(field_22793, field_22785, field_22789 / 2, 8, 0xFFFFFFFF);
            }
        });
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        // Only client entrypoints run here, each a plain class name built with its no-argument
        // constructor, whereas Fabric Loader also runs main entrypoints first and accepts adapter
        // objects and field or method references.
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(name)).onInitializeClient();
        }

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.equals("quit"); ) {
            String[] a = line.trim().split(" ", 2);
            double[] n = a.length > 1 && !a[0].equals("type") && !a[0].equals("toast") ? numbers(a[1]) : new double[0];
            class_437 screen = client.screen;
            switch (a[0]) {
                // Opening Mod Menu is cut down here to the first modmenu entrypoint's config
                // screen, shown straight over the current screen as its parent, whereas Mod Menu
                // gathers every such entrypoint into its mod list.
                case "open" -> client.method_1507(((ModMenuApi) create(entrypoints.getAsJsonArray("modmenu").get(0)))
                        .getModConfigScreenFactory().create(screen));
                case "click" -> {
                    screen.method_25402(new class_11909(n[0], n[1]), false);
                    screen.method_25406(new class_11909(n[0], n[1]));
                }
                case "drag" -> {
                    screen.method_25402(new class_11909(n[0], n[1]), false);
                    screen.method_25403(new class_11909(n[2], n[3]), n[2] - n[0], n[3] - n[1]);
                    screen.method_25406(new class_11909(n[2], n[3]));
                }
                case "scroll" -> screen.method_25401(n[0], n[1], 0, n[2]);
                case "type" -> screen.type(a.length > 1 ? a[1] : "");
                case "erase" -> screen.erase();
                case "render" -> screen.method_25394(new class_332(System.out), 0, 0, 0);
                case "toast" -> client.toastManager.add(TOASTS.get(a[1]).get());
                case "wait" -> {
                    for (long left = (long) n[0]; left > 0; left -= FRAME_MS) {
                        class_156.clock += Math.min(FRAME_MS, left);
                        client.toastManager.update();
                        client.toastManager.method_1996(new class_332(null));
                    }
                }
                case "frame" -> client.toastManager.method_1996(new class_332(System.out));
                default -> System.out.println("unknown command: " + line);
            }
        }
    }

    private static Object create(JsonElement name) throws Exception {
        return Class.forName(name.getAsString(), true, Game.class.getClassLoader()).getDeclaredConstructor().newInstance();
    }

    private static double[] numbers(String text) {
        return java.util.Arrays.stream(text.trim().split(" +")).mapToDouble(Double::parseDouble).toArray();
    }
}
