// Stand-in for Minecraft, written for Gamerule Menu: a text field that takes typed characters and Backspace while focused.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.CharacterEvent;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

import org.lwjgl.glfw.GLFW;

/**
 * This stub keeps no cursor or selection, so typed characters are appended and Backspace removes
 * the last one, while Minecraft's field edits at the cursor and rejects disallowed characters;
 * setMaxLength here does not trim a longer current value.
 */
public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private Component hint;
    private Consumer<String> responder;
    private int maxLength = 32;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value.length() > maxLength ? value.substring(0, maxLength) : value;
        if (responder != null) {
            responder.accept(this.value);
        }
    }

    public void setHint(Component hint) {
        this.hint = hint;
    }

    public void setResponder(Consumer<String> responder) {
        this.responder = responder;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent click, boolean doubled) {
        return click.button() == 0 && isMouseOver(click);
    }

    @Override
    public boolean keyPressed(KeyEvent input) {
        if (!isFocused() || input.key() != GLFW.GLFW_KEY_BACKSPACE) {
            return false;
        }
        if (!value.isEmpty()) {
            setValue(value.substring(0, value.length() - 1));
        }
        return true;
    }

    @Override
    public boolean charTyped(CharacterEvent input) {
        if (!isFocused()) {
            return false;
        }
        if (value.length() < maxLength) {
            setValue(value + Character.toString(input.codepoint()));
        }
        return true;
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        String shown = value.isEmpty() && hint != null ? hint.getString() : value;
        graphics.text(font, shown, x + 4, y + (height - 8) / 2, 0xFFE0E0E0, true);
    }
}
