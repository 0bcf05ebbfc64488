/*
 * Runs JsearchPopup against almacen.producto in the database of conexion.properties, refilled
 * before each test. controlKeyReleased takes the select columns, the column to match, an empty
 * string, the table and a trailing clause, followed by one to three target fields. The selected
 * columns are copied into those fields in order.
 */
package Components;

import static Components.TestSupport.*;
import static org.junit.Assert.*;

import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class JsearchPopupTest {

    /**
     * JUnit makes a new instance for each test, so every test gets fresh fields, a new frame and a
     * new popup.
     */
    private final JsearchPopup search = new JsearchPopup();
    private final JTextField nombre = new JTextField(20);
    private final JTextField codigo1 = new JTextField(5);
    private final JTextField codigo2 = new JTextField(5);
    private JFrame frame;
    private JPopupMenu popup;

    @Before
    public void setUp() throws Exception {
        // ids 1 to 11 are "Leche 1" to "Leche 11", id 12 is "Pan"
        String[] productos = new String[12];
        for (int i = 0; i < 11; i++) {
            productos[i] = "Leche " + (i + 1);
        }
        productos[11] = "Pan";
        // The truncate restarts the identity, so ids follow array order: Leche 1 to 11 get ids 1
        // to 11, and Pan gets 12.
        productos(productos);
        frame = frame(nombre, codigo1, codigo2);
        popup = popup(search);
    }

    @After
    public void tearDown() {
        frame.dispose();
    }

    private void oneField(String texto) throws Exception {
        nombre.setText(texto);
        edt(() -> { search.controlKeyReleased("descripcion", "descripcion", "", "almacen.producto", "", nombre); return null; });
    }

    @Test
    public void oneFieldPagesWithOffsetAndPicks() throws Exception {
        // Lower-case "lech" must match "Leche". The 11 entries are 10 rows plus "Siguiente".
        oneField("lech");
        assertEquals(11, items(popup).size());
        assertEquals(Arrays.asList("Leche 10", "Siguiente"), items(popup).subList(9, 11));
        click(popup, "Siguiente");
        assertEquals(Arrays.asList("Leche 11"), items(popup));
        // a new key release starts again from the first page
        oneField("lech");
        // If the offset of the earlier paging had been kept, this page would come after Leche 11
        // instead of holding it.
        click(popup, "Siguiente");
        assertEquals(Arrays.asList("Leche 11"), items(popup));
        click(popup, "Leche 11");
        assertEquals("Leche 11", nombre.getText());
    }

    @Test
    public void nameAndCodePageThroughThePassedQueryInItsOrder() throws Exception {
        nombre.setText("lech");
        edt(() -> {
            // Descending by id, Pan (12) does not match, so page one runs from Leche 11 down to
            // Leche 2 and page two holds Leche 1.
            search.controlKeyReleased("descripcion, idproducto", "descripcion", "", "almacen.producto",
                    " order by idproducto desc", nombre, codigo1);
            return null;
        });
        assertEquals("Leche 11", items(popup).get(0));
        click(popup, "Siguiente");
        assertEquals(Arrays.asList("Leche 1"), items(popup));
        click(popup, "Leche 1");
        assertEquals("Leche 1", nombre.getText());
        // The second selected column, idproducto, goes into codigo1.
        assertEquals("1", codigo1.getText());
    }

    @Test
    public void nameAndTwoCodes() throws Exception {
        nombre.setText("PAN");
        edt(() -> {
            // Upper-case "PAN" must match "Pan". Pan's id 12 gives 12 in codigo1 and 12 * 10 = 120
            // in codigo2.
            search.controlKeyReleased("descripcion, idproducto, idproducto * 10", "descripcion", "",
                    "almacen.producto", "", nombre, codigo1, codigo2);
            return null;
        });
        click(popup, "Pan");
        assertEquals("12", codigo1.getText());
        assertEquals("120", codigo2.getText());
    }

    @Test
    public void noMatchOrEmptyFieldHidesThePopup() throws Exception {
        oneField("pan");
        assertTrue(popup.isVisible());
        // A search with no match must hide a popup that was showing.
        oneField("azucar");
        assertFalse(popup.isVisible());
        oneField("pan");
        oneField("");
        assertFalse(popup.isVisible());
    }
}
