/*
 * Wraps a text field using a StringOnlyDigitField document in a DefaultCellEditor, exposed through
 * the public integerEditor field for use on table columns.
 */
package Components.JTableValidate;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

public class StringDigitalCellEditor {

    public DefaultCellEditor integerEditor;
    StringOnlyDigitField doc = new StringOnlyDigitField();

    public StringDigitalCellEditor() {
        JTextField integerField = new JTextField();
        integerField.setDocument(doc);
        integerField.setHorizontalAlignment(JTextField.LEFT);
        integerEditor = new DefaultCellEditor(integerField) {
            // Returns the field's text as a String, not a parsed number, and logs a line to stderr
            // on each call.
            @Override
            public Object getCellEditorValue() {
                System.err.println("integerField.getText");
                return integerField.getText();
            }
        };
    }
}
