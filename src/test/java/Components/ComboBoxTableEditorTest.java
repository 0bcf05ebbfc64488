/*
 * Checks that the combo editor builds its list from the models registered under the value of a key
 * column in the edited row. It covers the four kinds of list that addModel accepts, a key with no
 * model, row sorting, and the key column that the no-argument editor picks on its first edit.
 */
package Components;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.junit.Test;

/**
 * Customer is the key column for the first test. Tom gets no model there, so his row covers the
 * missing-key case.
 */
public class ComboBoxTableEditorTest {

    // Customer | Project | Fav_Project
    private final JTable table = new JTable(new DefaultTableModel(new Object[][]{
        {"Jack", "Prj1", "Prj2"},
        {"Bob", "Prj3", "Prj4"},
        {"Ann", "Prj5", "Prj5"},
        {"Zoe", "Prj6", "Prj7"},
        {"Tom", "Prj8", "Prj8"}}, new Object[]{"Customer", "Project", "Fav_Project"}));

    /**
     * Passes the cell's current value and isSelected false, and casts the result, so a null return
     * reaches the caller as null.
     */
    private static JComboBox editar(ComboBoxTableEditor editor, JTable table, int row, int column) {
        return (JComboBox) editor.getTableCellEditorComponent(table, table.getValueAt(row, column), false, row, column);
    }

    /**
     * Copies the combo entries in order into an array that assertArrayEquals can compare.
     */
    private static Object[] items(JComboBox combo) {
        Object[] items = new Object[combo.getItemCount()];
        for (int i = 0; i < items.length; i++) {
            items[i] = combo.getItemAt(i);
        }
        return items;
    }

    @Test
    public void offersTheListOfTheRelatedColumnKey() {
        // Key column 0 is Customer. The four registrations use a List, a Vector, an array and a
        // DefaultComboBoxModel, and the test expects each of them to give the same kind of list.
        ComboBoxTableEditor editor = new ComboBoxTableEditor(0);
        editor.addModel("Jack", Arrays.asList("Prj1", "Prj2"));
        editor.addModel("Bob", new Vector<>(Arrays.asList("Prj3", "Prj4")));
        editor.addModel("Ann", new Object[]{"Prj5"});
        editor.addModel("Zoe", new DefaultComboBoxModel(new Object[]{"Prj6", "Prj7"}));

        JComboBox combo = editar(editor, table, 0, 2);
        assertArrayEquals(new Object[]{"Prj1", "Prj2"}, items(combo));
        // The selected item is the edited cell's value: row 0, column 2 holds "Prj2".
        assertEquals("Prj2", combo.getSelectedItem());
        assertArrayEquals(new Object[]{"Prj3", "Prj4"}, items(editar(editor, table, 1, 2)));
        // Editing column 1 of Ann's row still gives Ann's list, so the key column does not follow
        // the edited column.
        assertArrayEquals(new Object[]{"Prj5"}, items(editar(editor, table, 2, 1)));
        combo = editar(editor, table, 3, 2);
        assertArrayEquals(new Object[]{"Prj6", "Prj7"}, items(combo));
        assertEquals("Prj7", combo.getSelectedItem());
        // Tom has no registered model, and the test expects a null component instead of an empty
        // combo.
        assertNull(editar(editor, table, 4, 1));

        // sorted by Customer, view row 2 is Jack's
        table.setAutoCreateRowSorter(true);
        // Ascending by Customer the view order is Ann, Bob, Jack, Tom, Zoe. Model row 2 is Ann,
        // whose list is Prj5, so getting Jack's list means the key is read at the model row.
        table.getRowSorter().toggleSortOrder(0);
        assertArrayEquals(new Object[]{"Prj1", "Prj2"}, items(editar(editor, table, 2, 2)));
    }

    @Test
    public void noArgumentEditorKeepsTheColumnLeftOfTheFirstEdit() {
        // Both keys are registered. The first edit, at column 2, must choose Project (column 1) as
        // the key: row 0 then gives "Prj1" and its list, while Customer would have given "Jack"
        // and Prj9.
        ComboBoxTableEditor editor = new ComboBoxTableEditor();
        editor.addModel("Prj1", new Object[]{"Prj1", "Prj2"});
        editor.addModel("Jack", new Object[]{"Prj9"});
        assertArrayEquals(new Object[]{"Prj1", "Prj2"}, items(editar(editor, table, 0, 2)));
        // the Project column stays the key when the Project column itself is edited
        assertArrayEquals(new Object[]{"Prj1", "Prj2"}, items(editar(editor, table, 0, 1)));
    }
}
