/*
 * Colours each table row by the value in one status column. A match with the status given to the
 * constructor gives pink, "ACTIVO" gives pale blue, and anything else gives black text on white.
 * In the first two cases, selected rows keep the base colours but change the table-wide selection
 * colour.
 */
package Components.JTableRender;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class RenderValesConsumo extends DefaultTableCellRenderer {

    
    int col;
    String estado;

    /**
     * col is a view column index. estado is compared with equals against the cell object, so it
     * must be an equal object, case included; it is tested before "ACTIVO".
     */
    public RenderValesConsumo(int col, String estado) {
        this.col=col;
        this.estado=estado;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        
        // A null status cell throws NullPointerException here.
        if (table.getValueAt(row,col).equals(estado)) {
            if (!isSelected) {
                this.setBackground(new Color(246, 204, 208));
                this.setForeground(new Color(0,0,0));
            }else{
                table.setSelectionBackground(Color.red);
            }
        }else if (table.getValueAt(row,col).equals("ACTIVO")) {
            if (!isSelected) {
                this.setBackground(new Color(0xf5fcff));
                this.setForeground(new Color(0x022222));
            }else{
                table.setSelectionBackground(new Color(0x535362));
            }
        } else {
            // Applied whether or not the row is selected, replacing the colours the base call
            // chose.
            this.setBackground(Color.WHITE);
            this.setForeground(Color.BLACK);
        }

        return this;
    }
    
}
