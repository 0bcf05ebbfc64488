/*
 * Colours each cell by its own value. A value whose text is not "0.0" (case ignored) gets bold
 * white text on blue, and "0.0" gets red text on yellow, whether or not the row is selected.
 */
package Components.JTableRender;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class RenderVentasDiarias extends DefaultTableCellRenderer {

    int col1, col2;

    public RenderVentasDiarias(int col1) {
        this.col1=col1;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

        // Compares the value's text, so a Double zero gives "0.0" and takes the yellow branch,
        // while an Integer 0 gives "0" and takes the blue one; a null value throws
        // NullPointerException.
        if (!value.toString().equalsIgnoreCase("0.0")) {
            this.setBackground(new Color(51,153,255));
            this.setFont(new Font("Arial",Font.BOLD,11));
            this.setForeground(new Color(0xffffff));
        } else {
            this.setBackground(new Color(255, 255, 51));
            this.setForeground(new Color(204, 0, 0));
            this.setFont(new Font("Tahoma",Font.PLAIN,10));
        }

       
        return this;
    }

}
