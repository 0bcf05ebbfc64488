/*
 * Calls the box's focus listeners directly with synthetic events, so no window or real focus is
 * needed. It checks the yellow background while focused and, with the argument 1, the line border
 * colour too.
 */
package Components.TextBox;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.border.LineBorder;

import org.junit.Test;

public class JTextBoxfocusTest {

    private static final Color AMARILLO = new Color(255, 255, 153);

    /**
     * Passes the event to every registered listener, in the order getFocusListeners returns them.
     */
    private static void foco(JTextBoxfocus box, boolean gana) {
        FocusEvent e = new FocusEvent(box, gana ? FocusEvent.FOCUS_GAINED : FocusEvent.FOCUS_LOST);
        for (FocusListener l : box.getFocusListeners()) {
            if (gana) {
                l.focusGained(e);
            } else {
                l.focusLost(e);
            }
        }
    }

    @Test
    public void highlightsWhileFocused() {
        JTextBoxfocus box = new JTextBoxfocus();
        foco(box, true);
        assertEquals(AMARILLO, box.getBackground());
        foco(box, false);
        assertEquals(Color.WHITE, box.getBackground());
    }

    @Test
    public void withOneTheBorderColourChangesToo() {
        JTextBoxfocus box = new JTextBoxfocus(1);
        foco(box, true);
        assertEquals(AMARILLO, box.getBackground());
        // The cast fails unless the border is a LineBorder.
        assertEquals(new Color(118, 198, 240), ((LineBorder) box.getBorder()).getLineColor());
        foco(box, false);
        assertEquals(new Color(153, 153, 153), ((LineBorder) box.getBorder()).getLineColor());
    }
}
