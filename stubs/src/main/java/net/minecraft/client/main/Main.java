// Stand-in for the Minecraft client's main class, written for Gamerule Menu: loads the mod from its
// fabric.mod.json as Fabric Loader would, then passes a player's input lines to it and prints the screen.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.CharacterEvent;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

import org.lwjgl.glfw.GLFW;

/**
 * Unlike the game's own entry point, which parses launch options and runs the windowed client
 * loop, this one calls the mod's entrypoints directly and has no window. With no screen open, a
 * key only adds a press to the matching key mappings. An unknown command or a bad argument prints
 * a usage line and the loop goes on.
 */
public class Main {
    private static final Gson GSON = new Gson();

    public static void main(String[] args) throws Exception {
        loadMod();
        Minecraft.getInstance().enterWorld(args.length > 0 ? args[0] : "singleplayer");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                System.out.print(input(line));
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                System.out.println("Takes: key NAME | type TEXT | click X Y (" + e.getMessage() + ")");
            }
        }
    }

    public static void loadMod() throws ReflectiveOperationException, IOException {
        JsonObject mod = read("fabric.mod.json", JsonObject.class);
        Component.LANGUAGE.putAll(read("assets/minecraft/lang/en_us.json", Map.class));
        Component.LANGUAGE.putAll(read("assets/" + mod.get("id").getAsString() + "/lang/en_us.json", Map.class));
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(name)).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(name)).onInitializeClient();
        }
    }

    private static <T> T read(String resource, Class<T> type) throws IOException {
        try (Reader reader = new InputStreamReader(Main.class.getClassLoader().getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, type);
        }
    }

    private static Object create(JsonElement className) throws ReflectiveOperationException {
        return Class.forName(className.getAsString()).getConstructor().newInstance();
    }

    // One line of input, one client tick, then the server's queued tasks; returns what the open screen drew.
    public static String input(String line) {
        Minecraft minecraft = Minecraft.getInstance();
        Screen screen = minecraft.gui.screen();
        String[] words = line.strip().split(" ", 2);
        String argument = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "key" -> {
                int key = keyCode(argument);
                if (screen != null) {
                    screen.keyPressed(new KeyEvent(key));
                } else {
                    KeyMapping.click(key);
                }
            }
            case "type" -> {
                if (screen != null) {
                    argument.codePoints().forEach(c -> screen.charTyped(new CharacterEvent(c)));
                }
            }
            case "click" -> {
                String[] xy = argument.split(" ");
                if (screen != null) {
                    screen.mouseClicked(new MouseButtonEvent(Integer.parseInt(xy[0]), Integer.parseInt(xy[1]), 0), false);
                }
            }
            default -> throw new IllegalArgumentException("unknown input: " + line);
        }
        ClientTickEvents.END_CLIENT_TICK.invoke(minecraft);
        if (minecraft.getSingleplayerServer() != null) {
            minecraft.getSingleplayerServer().runAllTasks();
        }
        return describe(minecraft.gui.screen());
    }

    private static String describe(Screen screen) {
        if (screen == null) {
            return "No screen is open\n";
        }
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        screen.extractRenderState(graphics, -1, -1, 0);
        return screen.getClass().getSimpleName() + "\n" + graphics;
    }

    private static int keyCode(String name) {
        return switch (name) {
            case "escape" -> GLFW.GLFW_KEY_ESCAPE;
            case "backspace" -> GLFW.GLFW_KEY_BACKSPACE;
            case "enter" -> GLFW.GLFW_KEY_ENTER;
            default -> {
                if (!name.matches("[a-zA-Z]")) {
                    throw new IllegalArgumentException("unknown key: " + name);
                }
                yield GLFW.GLFW_KEY_A + Character.toLowerCase(name.charAt(0)) - 'a';
            }
        };
    }
}
