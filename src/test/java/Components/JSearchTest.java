/*
 * Runs JSearch over a 13-row in-memory ListTableModel and real text fields in a shown frame. The
 * popup is read and clicked through TestSupport's reflection helpers, and every JSearch call runs
 * on the event thread.
 */
package Components;

import static Components.TestSupport.*;
import static org.junit.Assert.*;

import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;

import org.junit.Test;

import TableModel.ListTableModel;

public class JSearchTest {

    @Test
    public void pagesPicksAndHides() throws Exception {
        ListTableModel model = new ListTableModel();
        model.setColumnIdentifiers(new Object[]{"codigo", "nombre"});
        // 13 rows give a first page of 10 followed by "Siguiente", then a second page of 3.
        for (int i = 1; i <= 13; i++) {
            model.addRow(new Object[]{"C" + i, "Item " + i});
        }
        JSearch search = new JSearch();
        search.setModelo(model);
        JTextField nombre = new JTextField(20);
        JTextField codigo = new JTextField(5);
        JFrame frame = frame(nombre, codigo);
        JPopupMenu popup = popup(search);
        try {
            // "It" matches all 13 names.
            nombre.setText("It");
            edt(() -> { search.controlKeyReleased(nombre, codigo); return null; });
            assertTrue(popup.isVisible());
            assertEquals(Arrays.asList("Item 1", "Item 2", "Item 3", "Item 4", "Item 5", "Item 6", "Item 7",
                    "Item 8", "Item 9", "Item 10", "Siguiente"), items(popup));

            click(popup, "Siguiente");
            assertEquals(Arrays.asList("Item 11", "Item 12", "Item 13"), items(popup));
            click(popup, "Item 12");
            assertEquals("Item 12", nombre.getText());

            // a new key release starts again from the first row
            edt(() -> { search.controlKeyReleased(nombre, codigo); return null; });
            assertEquals("Item 1", items(popup).get(0));

            // Empty text must hide the popup instead of listing every row.
            nombre.setText("");
            edt(() -> { search.controlKeyReleased(nombre, codigo); return null; });
            assertFalse(popup.isVisible());
        } finally {
            frame.dispose();
        }
    }
}
