/*
 * Drives the yes/no dialog on the event thread through TestSupport.edt, using button clicks and
 * synthetic key presses on the buttons. Each case checks OP_ACEPTA and whether the dialog was
 * disposed. The last test puts in its own focus manager to see which key events pass through the
 * dialog, and that disposing the dialog leaves none of its post-processors behind.
 */
package Components;

import static Components.TestSupport.edt;
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.DefaultKeyboardFocusManager;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JLabel;

import org.junit.Test;

public class JOptionMessageTest {

    /**
     * The test needs setVisible to return while the dialog stays shown. It passes false as the
     * last argument, where Example passes true and reads the answer only after setVisible.
     */
    private static JOptionMessage mostrar() throws Exception {
        return edt(() -> {
            JOptionMessage d = new JOptionMessage(null, "Desea guardar?", "Confirmar", false);
            d.setVisible(true);
            return d;
        });
    }

    /**
     * Looks only at the direct children of the content pane. && binds tighter than ||, so a child
     * matches as a button with that text or as a label with that text, and writing
     * texto.equals(...) keeps a label with null text from throwing.
     */
    private static Component hijo(JOptionMessage d, String texto) {
        for (Component c : d.getContentPane().getComponents()) {
            if (c instanceof JButton && ((JButton) c).getText().equals(texto)
                    || c instanceof JLabel && texto.equals(((JLabel) c).getText())) {
                return c;
            }
        }
        return null;
    }

    /**
     * Sends a KEY_PRESSED with no modifiers straight to the component, without moving real focus.
     */
    private static void tecla(Component c, int code) throws Exception {
        edt(() -> {
            c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, code, KeyEvent.CHAR_UNDEFINED));
            return null;
        });
    }

    @Test
    public void clicksSetTheAnswerAndDispose() throws Exception {
        JOptionMessage d = mostrar();
        assertEquals("Confirmar", d.getTitle());
        assertNotNull(hijo(d, "<html><center>Desea guardar?</center></html>"));
        // The preset 5 shows that the later 0 was written by the No click and is not a leftover
        // value.
        d.OP_ACEPTA = 5;
        edt(() -> { ((JButton) hijo(d, "No")).doClick(); return null; });
        assertEquals(0, d.OP_ACEPTA);
        // isDisplayable false means the dialog was disposed, not just hidden.
        assertFalse(d.isDisplayable());

        JOptionMessage si = mostrar();
        edt(() -> { ((JButton) hijo(si, "Si")).doClick(); return null; });
        assertEquals(1, si.OP_ACEPTA);
        assertFalse(si.isDisplayable());
    }

    @Test
    public void enterOnAButtonAnswersAndEscapeDisposes() throws Exception {
        JOptionMessage d = mostrar();
        // A key other than Enter or Escape must leave the dialog open.
        tecla(hijo(d, "Si"), KeyEvent.VK_A);
        assertTrue(d.isDisplayable());
        tecla(hijo(d, "Si"), KeyEvent.VK_ENTER);
        assertEquals(1, d.OP_ACEPTA);
        assertFalse(d.isDisplayable());

        JOptionMessage no = mostrar();
        no.OP_ACEPTA = 5;
        tecla(hijo(no, "No"), KeyEvent.VK_ENTER);
        assertEquals(0, no.OP_ACEPTA);

        JOptionMessage esc = mostrar();
        // Escape on a fresh dialog must dispose it and leave the answer at 0, the same value No
        // gives.
        tecla(hijo(esc, "Si"), KeyEvent.VK_ESCAPE);
        assertFalse(esc.isDisplayable());
        assertEquals(0, esc.OP_ACEPTA);
    }

    /** A focus manager that tells how many key post-processors it holds. */
    private static class Gestor extends DefaultKeyboardFocusManager {
        /**
         * getKeyEventPostProcessors is protected in KeyboardFocusManager, so a subclass is needed
         * to read the count.
         */
        int procesadores() {
            return getKeyEventPostProcessors().size();
        }
    }

    @Test
    public void otherKeysPassOnAndADisposedDialogLeavesNoProcessor() throws Exception {
        KeyboardFocusManager anterior = KeyboardFocusManager.getCurrentKeyboardFocusManager();
        Gestor gestor = new Gestor();
        // Swapping the global manager makes the dialog register on gestor. The finally block puts
        // the old manager back for the other tests.
        KeyboardFocusManager.setCurrentKeyboardFocusManager(gestor);
        try {
            JOptionMessage d = mostrar();
            boolean[] visto = {false};
            // Post-processors run in the order they were added until one returns true. This one
            // comes after the dialog's, so visto turns true only if the dialog let the A key
            // through without consuming it.
            gestor.addKeyEventPostProcessor(e -> {
                visto[0] = true;
                return false;
            });
            tecla(hijo(d, "Si"), KeyEvent.VK_A);
            assertTrue(visto[0]);
            edt(() -> { ((JButton) hijo(d, "No")).doClick(); return null; });
            // After the No click the test's own processor is the one left.
            assertEquals(1, gestor.procesadores());

            // shown again, Escape closes it again
            edt(() -> { d.setVisible(true); return null; });
            // setVisible(true) makes a disposed window displayable again, and Escape must still
            // reach the dialog's handling.
            tecla(hijo(d, "Si"), KeyEvent.VK_ESCAPE);
            assertFalse(d.isDisplayable());
        } finally {
            KeyboardFocusManager.setCurrentKeyboardFocusManager(anterior);
        }
    }
}
