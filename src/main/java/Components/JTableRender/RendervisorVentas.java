/*
 * Colours every cell of a row by the text in view column 7. "ANULADO" gives bold white on dark red
 * and "ACTIVO" gives bold dark text on pale blue, both only when the row is unselected. Any other
 * status gives black on white, even when the row is selected.
 */
package Components.JTableRender;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class RendervisorVentas extends DefaultTableCellRenderer{

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // The column index is fixed, so the table needs at least eight columns and a non-null
        // value in column 7; the match is case-sensitive.
        if (table.getValueAt(row,7).toString().equals("ANULADO")) {
            if (!isSelected) {
                this.setBackground(new Color(0xd90000));
                this.setForeground(new Color(0xffffff));
                this.setFont(new Font("Tahoma",Font.BOLD,11));
            }
        }else if (table.getValueAt(row,7).toString().equals("ACTIVO")) {
            if (!isSelected) {
                this.setBackground(new Color(0xf5fcff));
                this.setForeground(new Color(0x222222));
                this.setFont(new Font("Tahoma",Font.BOLD,11));
            }
        } else {
            // This runs for selected rows too, so it replaces the selection colours that the base
            // call set.
            this.setBackground(Color.WHITE);
            this.setForeground(Color.BLACK);
        }

        return this;
    }
    
}
