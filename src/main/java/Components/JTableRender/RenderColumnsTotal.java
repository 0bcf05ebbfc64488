/*
 * Draws every cell through one shared, right-aligned text field showing the value's string form.
 * For unselected cells it also sets the whole table's background, foreground and font. For
 * selected cells it sets the table's selection colors and gives the field that gray.
 */
package Components.JTableRender;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

public class RenderColumnsTotal  implements TableCellRenderer{

    /**
     * The same field is returned for every cell, so each call resets its background before
     * anything else.
     */
    private final JTextField renderer;

    public RenderColumnsTotal() {
        renderer = new JTextField();
        renderer.setHorizontalAlignment(SwingConstants.RIGHT);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        //Color de Cada celda del JTable
        renderer.setBackground(Color.white);
        
        if (!isSelected) {
            table.setBackground(new Color(255, 255, 255));
            table.setForeground(new Color(0x022222));
            table.setFont(new Font("Tahoma", Font.PLAIN, 9));
        } else {
            table.setSelectionBackground(new Color(204, 204, 204));//Color de fondo - selección
            table.setSelectionForeground(new Color(0, 0, 0));// Color de Texto
            // Read back from the table so the field matches the gray just set on it.
            renderer.setBackground(table.getSelectionBackground());
        }

        System.err.println(".::" + table.getValueAt(row, 45).toString());
        
        if (Boolean.valueOf(table.getValueAt(row, 45).toString())) {
            
        }

        renderer.setText(value.toString());

        return renderer;
    }
    
}
