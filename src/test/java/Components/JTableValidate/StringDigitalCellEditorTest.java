/*
 * Types "12a3" one character at a time into the integer editor's field on the event thread. The
 * "a" must be dropped, leaving "123", and getCellEditorValue must return that same text.
 */
package Components.JTableValidate;

import static Components.TestSupport.edt;
import static org.junit.Assert.*;

import javax.swing.JTextField;

import org.junit.Test;

public class StringDigitalCellEditorTest {

    @Test
    public void keepsOnlyDigitsAndReturnsText() throws Exception {
        StringDigitalCellEditor editor = new StringDigitalCellEditor();
        JTextField field = (JTextField) editor.integerEditor.getComponent();
        edt(() -> {
            for (char c : "12a3".toCharArray()) {
                // replaceSelection inserts through the field's document, so its insertString
                // decides whether each character is kept.
                field.replaceSelection(String.valueOf(c));
            }
            return null;
        });
        assertEquals("123", field.getText());
        assertEquals("123", editor.integerEditor.getCellEditorValue());
    }
}
