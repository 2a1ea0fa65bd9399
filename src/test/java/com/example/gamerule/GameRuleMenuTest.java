/*
 * Checks the mod end to end by loading it once, then sending text commands to Main.input. Each
 * reply is the resulting screen: a first line naming the open screen, then one "x y text" line per
 * drawn text. The helpers parse that reply, so a test can click a label at its drawn position and
 * read the value drawn after a rule's name. Every test starts in a fresh singleplayer world and
 * reads game rules back from that world's server to check what the screens changed.
 */
package com.example.gamerule;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.world.level.gamerules.GameRules;

// Drives the mod as the stand-in client's start does: input lines, one tick each, then what the screen drew.
class GameRuleMenuTest {
    private static String log;
    /**
     * The reply to the last input line sent, which stays null until a test sends one.
     */
    private String screen;

    @BeforeAll
    static void loadMod() throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setErr(new PrintStream(captured, true, StandardCharsets.UTF_8));
        try {
            Main.loadMod();
        } finally {
            // Restoring the stream in finally means a failing load still gives later output back
            // to the real standard error.
            System.setErr(err);
        }
        log = captured.toString(StandardCharsets.UTF_8);
    }

    @BeforeEach
    void enterSingleplayerWorld() {
        // Entering a world closes any screen, and in the stubs it builds a new server with new
        // game rules, so no rule change carries over into the next test.
        Minecraft.getInstance().enterWorld("singleplayer");
    }

    private void input(String... lines) {
        for (String line : lines) {
            // Only the reply to the last line is kept.
            screen = Main.input(line);
        }
    }

    // Each text the screen drew, as {x, y, text}.
    private List<String[]> drawn() {
        // The first line names the screen and is skipped; splitting into at most three parts keeps
        // the spaces inside a text.
        return screen.lines().skip(1).map(line -> line.split(" ", 3)).toList();
    }

    private List<String> texts() {
        return drawn().stream().map(text -> text[2]).toList();
    }

    // Clicks the last text drawn with this label: a row's button comes after its value.
    private void click(String label) {
        String[] hit = drawn().stream().filter(text -> text[2].equals(label)).reduce((a, b) -> b).orElseThrow();
        input("click " + hit[0] + " " + hit[1]);
    }

    private String textAfter(String label) {
        // If the label was not drawn, indexOf gives -1 and this returns the first text drawn
        // instead of failing.
        return texts().get(texts().indexOf(label) + 1);
    }

    private static GameRules rules() {
        // This only works in singleplayer, because in other worlds the server is null.
        return Minecraft.getInstance().getSingleplayerServer().overworld().getGameRules();
    }

    @Test
    void loadingRunsBothEntrypointsAndRegistersTheKey() {
        assertTrue(log.contains("Initializing Gamerule Menu Mod"));
        assertTrue(log.contains("Gamerule Menu Client initialized successfully"));
        assertTrue(KeyMapping.ALL.contains(GameRuleMenuClient.getOpenGameruleMenuKey()));
    }

    @Test
    void gOpensTheSortedListInSingleplayerAndNothingWithoutWorld() {
        input("key g");
        long count = rules().availableRules().count();
        // Rule names are the texts drawn at x 30, the list's name column.
        List<String> names = drawn().stream().filter(text -> text[0].equals("30")).map(text -> text[2]).toList();
        assertTrue(screen.startsWith("GameRuleScreen\n"));
        assertTrue(texts().contains("Gamerule Menu"));
        assertTrue(texts().contains("Total: " + count + " gamerules"));
        assertEquals(count, names.size());
        assertEquals(names.stream().sorted().toList(), names);
        assertEquals(rules().get(GameRules.KEEP_INVENTORY) ? "ON" : "OFF", textAfter("Keep Inventory"));
        assertEquals(String.valueOf(rules().get(GameRules.MAX_ENTITY_CRAMMING)), textAfter("Max Entity Cramming"));

        // With no world loaded, the key opens nothing.
        Minecraft.getInstance().enterWorld("title");
        input("key g");
        assertEquals("No screen is open\n", screen);
    }

    @Test
    void searchFiltersByRawOrFormattedNameAndClearingShowsAll() {
        input("key g", "type keep_inv");
        assertTrue(texts().containsAll(List.of("1 results", "Keep Inventory")));
        assertFalse(texts().contains("Pvp"));

        // One backspace per typed character empties the search, after which the result count is no
        // longer drawn.
        for (int i = 0; i < "keep_inv".length(); i++) {
            input("key backspace");
        }
        assertFalse(screen.contains(" results"));
        assertTrue(texts().containsAll(List.of("Keep Inventory", "Pvp", "Max Entity Cramming")));

        input("type entity cramming");
        assertTrue(texts().containsAll(List.of("1 results", "Max Entity Cramming")));
        assertFalse(texts().contains("Keep Inventory"));
    }

    @Test
    void clickingABooleanRuleTogglesItInTheWorld() {
        boolean before = rules().get(GameRules.KEEP_INVENTORY);
        // The search narrows the list so that the last ON or OFF drawn belongs to Keep Inventory's
        // row.
        input("key g", "type keep");
        click(before ? "ON" : "OFF");
        assertEquals(!before, rules().get(GameRules.KEEP_INVENTORY));
        assertEquals(before ? "OFF" : "ON", textAfter("Keep Inventory"));
    }

    @Test
    void editingAnIntegerRuleSetsItOnDoneAndCancelLeavesIt() {
        int before = rules().get(GameRules.MAX_ENTITY_CRAMMING);
        input("key g", "type cramming");
        click("Edit");
        // The edit screen's title capitalizes the rule name differently from the list.
        assertEquals("Edit Max entity cramming", texts().get(0));
        click("+10");
        click("Cancel");
        assertTrue(screen.startsWith("GameRuleScreen\n"));
        assertEquals(before, rules().get(GameRules.MAX_ENTITY_CRAMMING));

        input("type cramming");
        click("Edit");
        // One backspace per digit of the current value empties the field before 7 is typed.
        for (int i = 0; i < String.valueOf(before).length(); i++) {
            input("key backspace");
        }
        input("type 7");
        click("Done");
        assertTrue(screen.startsWith("GameRuleScreen\n"));
        assertEquals(7, rules().get(GameRules.MAX_ENTITY_CRAMMING));
        assertEquals("7", textAfter("Max Entity Cramming"));
    }

    @Test
    void integerInputRefusesLettersEmptyValuesAndGoingBelowZero() {
        int before = rules().get(GameRules.MAX_ENTITY_CRAMMING);
        input("key g", "type cramming");
        click("Edit");
        input("type a");
        assertEquals(String.valueOf(before), textAfter("Current: " + before));
        assertTrue(texts().contains("Invalid number"));

        // This loop makes before / 10 + 1 presses, which always reach zero; for 24 they give 14, 4
        // and then 0 rather than -6.
        for (int i = 0; i <= before / 10; i++) {
            click("-10");
        }
        assertEquals("0", textAfter("Current: " + before));

        click("0");
        input("key backspace");
        // The backspace left the value empty, so Done is refused and the input screen stays open.
        click("Done");
        assertTrue(texts().contains("Please enter a value"));
        assertTrue(screen.startsWith("IntegerInputScreen\n"));

        // Escape leaves without applying the value, so the -10 presses never reach the world.
        input("key escape");
        assertTrue(screen.startsWith("GameRuleScreen\n"));
        assertEquals(before, rules().get(GameRules.MAX_ENTITY_CRAMMING));
    }

    @Test
    void multiplayerSaysSingleplayerOnlyAndDoneCloses() {
        Minecraft.getInstance().enterWorld("multiplayer");
        input("key g");
        // Outside singleplayer, the key opens a message with a single Done button instead of the
        // list.
        assertEquals(List.of("This mod only works in Singleplayer", "Done"), texts());
        click("Done");
        assertEquals("No screen is open\n", screen);
    }
}
