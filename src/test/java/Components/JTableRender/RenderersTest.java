/*
 * Checks each table renderer against a one-row, 46-column model whose cells all start as "1".
 * CASOS drives two tests: the foreground and background for a marked and a normal state,
 * dd/MM/yyyy dates in column 0, and a struck font with a MatteBorder on selected marked rows. The
 * remaining tests cover extras of single renderers.
 */
package Components.JTableRender;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.font.TextAttribute;
import java.util.GregorianCalendar;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.MatteBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

import org.junit.Test;

public class RenderersTest {

    private static final Color ROJO = new Color(255, 0, 0);
    private static final Color ROSA = new Color(246, 204, 208);
    private static final Color OSCURO = new Color(0x022222);
    private static final Color GRIS = new Color(10, 10, 10);
    private static final Color BLANCO = Color.WHITE;

    /** One renderer: its state column, a marked and a normal state with their colours, and whether it formats dates. */
    private static final Object[][] CASOS = {
        // renderer, column, marked, foreground, background, normal, foreground, background, dates
        {new RenderAprobarSolicitudCreditos(1), 1, "3", ROJO, BLANCO, "1", OSCURO, BLANCO, true},
        {new RenderCompras(1), 1, "7", ROJO, BLANCO, "1", OSCURO, BLANCO, true},
        {new RenderExistenciaStock(1), 1, " ", ROJO, ROSA, "x", OSCURO, BLANCO, true},
        {new RenderFacturaElectronica(1), 1, "3", ROJO, BLANCO, "1", OSCURO, BLANCO, true},
        {new RenderFacturacionDirecta(1), 1, "7", ROJO, new Color(0xECF0F3), "1", OSCURO, new Color(0xECF0F3), true},
        {new RenderIteminventario(1), 1, "2", ROJO, ROSA, "1", GRIS, BLANCO, true},
        {new RenderRetaceo(1), 1, "true", ROJO, BLANCO, "false", OSCURO, BLANCO, true},
        {new RenderStock(1), 1, "2", ROJO, ROSA, "1", GRIS, BLANCO, true},
        {new RenderTelefono(1), 1, "3", ROJO, BLANCO, "1", OSCURO, BLANCO, true},
        {new RenderValesConsumo(1, "ANULADO"), 1, "ANULADO", Color.BLACK, ROSA, "ACTIVO", OSCURO, new Color(0xf5fcff), false},
        {new RenderVentaDirectaRapida(1), 1, "3", ROJO, BLANCO, "1", OSCURO, BLANCO, false},
        {new RenderVentaRapidaDireccta(1), 1, "7", ROJO, BLANCO, "1", OSCURO, BLANCO, true},
        {new RenderVentasDiarias(1), 1, "0.0", new Color(204, 0, 0), new Color(255, 255, 51), "5.0", BLANCO, new Color(51, 153, 255), false},
        {new RendervisorVentas(), 7, "ANULADO", BLANCO, new Color(0xd90000), "ACTIVO", new Color(0x222222), new Color(0xf5fcff), false},
    };

    /**
     * 46 columns make every column up to 45 exist, so renderers that read far cells such as 13 or
     * 20 find one. JUnit builds a new instance for each test method, so every test starts from all
     * "1".
     */
    private final DefaultTableModel model = new DefaultTableModel(1, 46);
    private final JTable table = new JTable(model);

    public RenderersTest() {
        for (int c = 0; c < 46; c++) {
            model.setValueAt("1", 0, c);
        }
    }

    private Component pintar(TableCellRenderer r, int column) {
        // Paints the current cell of row 0 as neither selected nor focused.
        return r.getTableCellRendererComponent(table, table.getValueAt(0, column), false, false, 0, column);
    }

    /**
     * i is 2 for the marked state or 5 for the normal one. The expected foreground is at i+1 and
     * the background at i+2. The state is written into the renderer's state column before that
     * same column is painted.
     */
    private void assertColores(Object[] caso, int i) {
        model.setValueAt(caso[i], 0, (Integer) caso[1]);
        Component c = pintar((TableCellRenderer) caso[0], (Integer) caso[1]);
        String quien = caso[0].getClass().getSimpleName() + " " + caso[i];
        assertEquals(quien, caso[i + 1], c.getForeground());
        assertEquals(quien, caso[i + 2], c.getBackground());
    }

    @Test
    public void coloursRowsByStateAndFormatsDates() {
        for (Object[] caso : CASOS) {
            assertColores(caso, 2);
            assertColores(caso, 5);
            if ((Boolean) caso[8]) {
                // GregorianCalendar months start at 0, so month 2 is March, and 5 March 2024 must
                // render as "05/03/2024".
                model.setValueAt(new GregorianCalendar(2024, 2, 5).getTime(), 0, 0);
                assertEquals("05/03/2024", ((JLabel) pintar((TableCellRenderer) caso[0], 0)).getText());
                // Puts "1" back so the next case does not find a Date in column 0.
                model.setValueAt("1", 0, 0);
            }
        }
    }

    /**
     * The state goes into column 1, while column 2 is painted selected with the value "x". A
     * struck font there means the mark comes from the row's state cell, not from the painted
     * value.
     */
    private boolean tachada(TableCellRenderer r, Object estado) {
        model.setValueAt(estado, 0, 1);
        Component c = r.getTableCellRendererComponent(table, "x", true, false, 0, 2);
        return TextAttribute.STRIKETHROUGH_ON.equals(c.getFont().getAttributes().get(TextAttribute.STRIKETHROUGH));
    }

    @Test
    public void selectedMarkedRowsKeepTheStruckFontAndTheGreyBorder() {
        for (Object[] caso : CASOS) {
            TableCellRenderer r = (TableCellRenderer) caso[0];
            // These three renderers are not part of the struck-font and border check.
            if (r instanceof RenderValesConsumo || r instanceof RenderVentasDiarias || r instanceof RendervisorVentas) {
                continue;
            }
            String quien = r.getClass().getSimpleName();
            assertTrue(quien, tachada(r, caso[2]));
            Component c = r.getTableCellRendererComponent(table, "x", true, false, 0, 2);
            // The state is still the marked value from the line above. Every renderer here except
            // RenderIteminventario must give the selected cell a MatteBorder.
            assertEquals(quien, !(r instanceof RenderIteminventario), ((JLabel) c).getBorder() instanceof MatteBorder);
            // Painting a normal row afterwards must drop the strike, so the font is not carried
            // over from the marked call.
            assertFalse(quien, tachada(r, caso[5]));
        }
    }

    @Test
    public void comprasMarksColumnTwentyAtZero() {
        // Column 1 holds "1" (normal) and column 20 holds "0", and column 2 must then get the
        // 0xFF6666 background.
        model.setValueAt("0", 0, 20);
        assertEquals(new Color(0xFF6666), pintar(new RenderCompras(1), 2).getBackground());
    }

    @Test
    public void facturaElectronicaShowsTheIconOfColumnTen() {
        // With the arguments 1 and 12, column 13 decides the icon in column 10. "0" gives no icon,
        // "5" gives one 24 pixels wide, and column 2 gets none.
        RenderFacturaElectronica r = new RenderFacturaElectronica(1, 12);
        model.setValueAt("0", 0, 13);
        assertNull(((JLabel) pintar(r, 10)).getIcon());
        model.setValueAt("5", 0, 13);
        assertEquals(24, ((JLabel) pintar(r, 10)).getIcon().getIconWidth());
        assertNull(((JLabel) pintar(r, 2)).getIcon());
    }

    @Test
    public void columnsTotalShowsTheValueRightAligned() {
        model.setValueAt("12.50", 0, 3);
        // This renderer paints with a JTextField, and the cast fails if it paints with anything
        // else.
        JTextField f = (JTextField) pintar(new RenderColumnsTotal(), 3);
        assertEquals("12.50", f.getText());
        assertEquals(SwingConstants.RIGHT, f.getHorizontalAlignment());
    }
}
