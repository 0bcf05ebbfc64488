/*
 * Document for StringDigitalCellEditor's field: it inserts only text made of the digits 0-9.
 */
package Components.JTableValidate;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class StringOnlyDigitField extends PlainDocument {

    @Override
    public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
        if (str != null && str.matches("[0-9]*")) {
            super.insertString(offs, str, a);
        }
    }
}
