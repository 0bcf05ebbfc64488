/*
 * Renders a table cell by letting the base renderer fill it in, then restyling it from an integer
 * status read from another column of the same row. Status 2 gets a struck-through font with red
 * text on pink, and any other status gets near-black text on white. Date values are shown as
 * day/month/year text, and every cell gets a one-pixel grey frame. The renderer also writes
 * selection colours into the table, and those colours are shared by every cell of that table.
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

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class RenderStock extends DefaultTableCellRenderer {

    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * View column index of the row's status number, read again for every cell rendered.
     */
    int col;

    public RenderStock(int col) {
        this.col=col;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object valor,
            boolean isRowSelected, boolean hasFocus, int row, int column) {
        
        setEnabled(table == null || table.isEnabled());

        // The base call returns this same renderer, already holding the value, the table's font
        // and the default or selection colours; the code below overrides those.
        Component componente = super.getTableCellRendererComponent(table, valor, isRowSelected, hasFocus, row, column);

        // status 2: struck-through text on a red background
        if (Integer.valueOf(table.getValueAt(row,col).toString())==2) {
            // Reached when the status text parses to 2, so "2" and "02" both match; non-numeric
            // text throws NumberFormatException.
            Map attributes = new HashMap<TextAttribute, Boolean>();
            attributes.put(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON);
            Font font = new Font("Tahoma",Font.PLAIN,10).deriveFont(attributes);
            componente.setFont(font);
            // Changes the selection colour of the whole table; the base call above has already
            // used the previous colour, so the new one shows on later repaints.
            table.setSelectionBackground(new Color(250, 214, 200));
            if (!isRowSelected) {
                componente.setBackground(new Color(246, 204, 208));
                componente.setForeground(new Color(255, 0, 0));
            }

        } else {
            // Set even for selected rows, which replaces the selection foreground chosen by the
            // base call.
            componente.setForeground(new Color(10, 10, 10));
            table.setSelectionBackground(new Color(231, 247, 252));
            table.setSelectionForeground(new Color(0, 0, 0));
            if (!isRowSelected) {
                componente.setBackground(Color.white);
            }
        }
        
        if (valor instanceof Date) {
            valor=dateFormat.format(valor);
            setValue(valor);
        }

        ((JLabel)componente).setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, new Color(221, 211, 211)));

        return componente;
    }
}
