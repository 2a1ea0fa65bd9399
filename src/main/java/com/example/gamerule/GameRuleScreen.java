/*
 * Shows a searchable list of the singleplayer world's boolean and integer game rules, or a notice
 * when there is no integrated server. init loads the rules through GameRuleHelper into a sorted
 * full list, copies that into a filtered list and builds the search box and list widget over the
 * filtered one. Each search change refilters and replaces the list widget. Rendering draws the
 * list, title, counts and search box, and Done returns to the parent screen.
 */
package com.example.gamerule;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.CharacterEvent;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.gamerules.GameRules;

public class GameRuleScreen extends Screen {
    private final Screen parent;
    private GameRuleListWidget listWidget;
    private final List<GameRuleEntry> gameRuleEntries = new ArrayList<>();
    private final List<GameRuleEntry> filteredEntries = new ArrayList<>();
    private EditBox searchField;
    private String lastSearch = "";
    /**
     * True when there is no integrated server; then no search field or list is created and both
     * stay null.
     */
    private boolean isServerWorld = false;

    public GameRuleScreen() {
        this(null);
    }

    public GameRuleScreen(Screen parent) {
        super(Component.translatable("screen.gamerule-menu.title"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        super.init();
        
        // init can run again, as on a window resize, so both lists are cleared first to avoid
        // duplicate entries.
        gameRuleEntries.clear();
        filteredEntries.clear();
        
        if (this.minecraft != null) {
            isServerWorld = this.minecraft.getSingleplayerServer() == null;
            
            if (!isServerWorld) {
                loadGameRulesDirectly();
                // The list widget reads filteredEntries only when built, so this list must be
                // filled before the widget is constructed.
                filteredEntries.addAll(gameRuleEntries);
                
                searchField = new EditBox(font, this.width / 2 - 150, 40, 300, 20, Component.literal("Search"));
                searchField.setHint(Component.literal("Search gamerules..."));
                searchField.setResponder(this::onSearchChanged);
                addWidget(searchField);
                this.setInitialFocus(searchField);
                
                // The list starts at y 68, below the search box that spans y 40 to 60, and has
                // 50-pixel rows.
                listWidget = new GameRuleListWidget(
                    this.minecraft,
                    this.width,
                    this.height - 100,
                    68,
                    50,
                    filteredEntries
                );
                this.addWidget(listWidget);
                
                GameRuleMod.LOGGER.info("=== DEBUG INFO ===");
                GameRuleMod.LOGGER.info("Total gamerules loaded: {}", gameRuleEntries.size());
                GameRuleMod.LOGGER.info("Filtered entries: {}", filteredEntries.size());
                GameRuleMod.LOGGER.info("List widget height: {}", this.height - 100);
                GameRuleMod.LOGGER.info("Item height: 50");
            }
        }

        // Done is added in both modes, so the singleplayer notice can also be closed.
        this.addRenderableWidget(Button.builder(Component.translatable("gui.done"), button -> {
            this.onClose();
        }).bounds(this.width / 2 - 100, this.height - 28, 200, 20).build());
    }

    private void loadGameRulesDirectly() {
        GameRules gameRules = GameRuleHelper.getGameRules();
        if (gameRules == null) {
            GameRuleMod.LOGGER.warn("GameRules not available (no integrated server)");
            return;
        }
        
        gameRules.availableRules().forEach(rule -> {
            GameRuleEntry entry = new GameRuleEntry(rule);
            if (entry.isBoolean() || entry.isInteger()) {
                gameRuleEntries.add(entry);
                GameRuleMod.LOGGER.info("Loaded gamerule: {} = {}", entry.getName(), entry.getCurrentValue());
            }
        });
        
        // Sorting uses the raw rule names, not the formatted labels.
        gameRuleEntries.sort((a, b) -> a.getName().compareTo(b.getName()));
        
        GameRuleMod.LOGGER.info("Total {} gamerules loaded", gameRuleEntries.size());
    }

    private void onSearchChanged(String search) {
        this.lastSearch = search;
        filterEntries(search);
    }

    /**
     * Matching ignores case and checks both the raw name and the spaced form: "inv" matches
     * keepInventory directly, while "keep inv" matches only through "keep inventory".
     */
    private void filterEntries(String search) {
        filteredEntries.clear();
        
        if (search.isEmpty()) {
            filteredEntries.addAll(gameRuleEntries);
        } else {
            String lowerSearch = search.toLowerCase(Locale.ROOT);
            for (GameRuleEntry entry : gameRuleEntries) {
                String name = entry.getName().toLowerCase(Locale.ROOT);
                String formatted = formatGameRuleName(entry.getName()).toLowerCase(Locale.ROOT);
                
                if (name.contains(lowerSearch) || formatted.contains(lowerSearch)) {
                    filteredEntries.add(entry);
                }
            }
        }
        
        // Rebuild the list widget with filtered entries
        if (listWidget != null) {
            // The widget builds its rows only in its constructor, so replacing it is how the new
            // filter shows up; focus then returns to the search field so typing can go on.
            this.removeWidget(listWidget);
            listWidget = new GameRuleListWidget(
                this.minecraft,
                this.width,
                this.height - 100,
                68,
                50,
                filteredEntries
            );
            this.addWidget(listWidget);
            this.setFocused(searchField);
        }
    }

    /**
     * Used only for search matching: "doMobSpawning" becomes "do Mob Spawning" and then "Do Mob
     * Spawning".
     */
    private String formatGameRuleName(String name) {
        String formatted = name.replaceAll("([A-Z])", " $1")
                               .replaceAll("_", " ")
                               .trim();
        return formatted.substring(0, 1).toUpperCase() + formatted.substring(1);
    }

    private void centeredText(GuiGraphicsExtractor graphics, String text, int centerX, int y, int color) {
        // Subtracting half the text width centers it, so a 60-pixel string at centerX 200 starts
        // at x 170.
        graphics.text(font, text, centerX - font.width(text) / 2, y, color, true);
    }

    private void centeredText(GuiGraphicsExtractor graphics, Component text, int centerX, int y, int color) {
        graphics.text(font, text, centerX - font.width(text) / 2, y, color, true);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        this.extractBackground(graphics, mouseX, mouseY, delta);
        
        if (isServerWorld) {
            graphics.fill(this.width / 2 - 150, this.height / 2 - 80, this.width / 2 + 150, this.height / 2 + 80, 0xDD000000);
            centeredText(graphics, "This mod only works in Singleplayer", this.width / 2, this.height / 2, 0xFFFF5555);
        } else {
            if (listWidget != null) {
                // The list and search field were added with addWidget rather than
                // addRenderableWidget, so they are drawn here by hand; super at the end draws the
                // Done button.
                listWidget.extractRenderState(graphics, mouseX, mouseY, delta);
            }

            centeredText(graphics, this.title, this.width / 2, 12, 0xFFFFFFFF);

            if (!lastSearch.isEmpty()) {
                // The result count appears only while a search is active, at the left edge of the
                // search box; the total is right-aligned to end 5 pixels past its right edge.
                String resultText = filteredEntries.size() + " results";
                graphics.text(font, resultText, this.width / 2 - 150, 28, 0xFFAAAAAA, true);
            }

            String countText = "Total: " + gameRuleEntries.size() + " gamerules";
            graphics.text(font, countText, this.width / 2 + 155 - font.width(countText), 28, 0xFFFFFFFF, true);

            if (searchField != null) {
                searchField.extractRenderState(graphics, mouseX, mouseY, delta);
            }
        }

        super.extractRenderState(graphics, mouseX, mouseY, delta);
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        graphics.fillGradient(0, 0, this.width, this.height, 0xC0101010, 0xD0101010);
    }

    @Override
    public void onClose() {
        if (this.minecraft != null) {
            this.minecraft.gui.setScreen(this.parent);
        }
    }

    @Override
    public boolean isPauseScreen() {
        // Returning false keeps the game running while the menu is open.
        return false;
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent click, boolean doubled) {
        // The search field gets each click first; if it is hit it takes focus and the click ends
        // here, otherwise super passes it on to the list and the Done button.
        if (!isServerWorld && searchField != null && searchField.mouseClicked(click, doubled)) {
            this.setFocused(searchField);
            return true;
        }
        return super.mouseClicked(click, doubled);
    }

    @Override
    public boolean keyPressed(KeyEvent input) {
        // Keys reach the search field only while it has focus; any key it does not handle falls
        // through to super.
        if (!isServerWorld && searchField != null && searchField.isFocused()) {
            if (searchField.keyPressed(input)) {
                return true;
            }
        }
        return super.keyPressed(input);
    }

    @Override
    public boolean charTyped(CharacterEvent input) {
        if (!isServerWorld && searchField != null && searchField.isFocused()) {
            if (searchField.charTyped(input)) {
                return true;
            }
        }
        return super.charTyped(input);
    }
}
