/*
 * Styles each cell by a status column of its row: status 2 gives red, struck-through text on pink,
 * and any other status gives near-black text on white. Date values are shown as day/month/year.
 * Selection colors are set on the table itself, so the last painted row decides them for the whole
 * table.
 */
package Components.JTableRender;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.font.TextAttribute;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class RenderIteminventario extends DefaultTableCellRenderer {

    private final Font normal = new Font("Arial", Font.PLAIN, 12);
    private final Color color1 = new Color(255, 255, 255);
    private final Color color2 = new Color(249, 249, 249);
    SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * Index of the status column; every row's value there must parse as an integer, or
     * Integer.valueOf throws NumberFormatException.
     */
    int col;
    public RenderIteminventario( int col ) {
        this.col = col;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean selected, boolean focused, int row, int column) {

        this.setEnabled( table == null || table.isEnabled() );
        // Starts from the table's font, so rows not in status 2 keep it.
        this.setFont(table.getFont());
        
        if (Integer.valueOf(table.getValueAt(row, col).toString()) == 2) {
            Map<TextAttribute, Boolean> fontAttributes = new HashMap<>(); //Crear atributos
            fontAttributes.put(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON);
            this.setFont(new Font("Tahoma", Font.PLAIN, 10).deriveFont(fontAttributes));
            this.setBackground(new Color(246, 204, 208)); //Color de fondo
            this.setForeground(new Color(255, 0, 0)); //Color de fuente/texto
            table.setSelectionBackground(new Color(250, 214, 200)); //Color de fondo - selección
        } else {
            this.setForeground(new Color(10, 10, 10));//Color de Fuente
            table.setSelectionBackground(new Color(231, 247, 252)); //Color de fondo - selección
            table.setSelectionForeground(new Color(0, 0, 0));// Color de Texto
            this.setBackground(Color.white); //Color de fondo
        }

        // the base renderer sets the table's font: the row's own is put back
        Font fuente = getFont();
        // When the cell is selected, super swaps in the table's selection colors, which is why
        // both branches set those on the table first.
        super.getTableCellRendererComponent(table, value, selected, focused, row, column);
        this.setFont(fuente);

        if (value instanceof Date) {//Para Formato de Fecha
            value = f.format(value);
            // Replaces the text super took from the Date's toString with day/month/year.
            setValue(value);
        }

        return this;
    }
}
