/*
 * Renders each table cell as a label whose look depends on an integer status in a fixed column of
 * the same row. A status of 3 or 7 gives red, struck-through text, and any other value gives dark
 * text in a small Tahoma font. Selected rows take selection colours that the renderer writes into
 * the table itself. Colours and font are set first, then the base renderer fills in the value and
 * colours, and afterwards the font and the left-only grey border chosen here are put back. Date
 * values are shown as day/month/year text.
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
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;

public class RenderTelefono extends DefaultTableCellRenderer {

    /**
     * View column index of the status number checked for every cell.
     */
    int col;
    /**
     * Pushed onto the table at every render, and kept on selected rows whose status is neither 3
     * nor 7; the second constructor changes only its point size.
     */
    private Font normal = new Font("Arial", Font.PLAIN, 14);
    private Color color1 = new Color(255, 255, 255);
    private Color color2 = new Color(249, 249, 249);

    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

    public RenderTelefono(int col) {
        this.col = col;
    }

    public RenderTelefono(int col,int font) {
        this.col = col;
        normal = new Font("Arial", Font.PLAIN, font);
    }

    @Override
    public Component getTableCellRendererComponent(
            JTable table, Object valor, boolean isRowSelected, boolean hasFocus, int row, int column) {


        setEnabled(table == null || table.isEnabled());

        // DefaultTableCellRenderer keeps colours given to setBackground and setForeground as its
        // unselected colours, so these calls decide what the base call below paints on unselected
        // rows.
        setBackground(Color.white);
        // Sets the font of the whole table, not only of this cell.
        table.setFont(normal);
        this.setFont(normal);

        if (isRowSelected) {
            setBackground(new Color(0xf5f5f7));
        }

        this.setOpaque(true);
        this.setBorder(BorderFactory.createMatteBorder(0, 1, 0, 0, new Color(153, 153, 153)));

        // The status is parsed twice, and text such as "07" counts as 7; non-numeric text throws
        // NumberFormatException.
        if (Integer.parseInt(table.getValueAt(row, col).toString()) == 3 || Integer.parseInt(table.getValueAt(row, col).toString()) == 7) {
            // status 3 or 7: red, struck-through text
            if (!isRowSelected) {
                setForeground(new Color(255, 0, 0));
                Map attributes = new HashMap<TextAttribute, Boolean>();
                attributes.put(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON);
                Font font = new Font("Serif", Font.PLAIN, 12).deriveFont(attributes);
                // attributes now holds the derived font's full attribute set, strikethrough
                // included, and that whole set is applied to the Tahoma font below.
                attributes = font.getAttributes();
                attributes.put(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON);
                this.setFont(new Font("Tahoma", Font.PLAIN, 9).deriveFont(attributes));
            } else {
                Map attributes = new HashMap<TextAttribute, Boolean>();
                attributes.put(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON);
                this.setFont(new Font("Tahoma", Font.PLAIN, 9).deriveFont(attributes));
                this.setForeground(new Color(255, 0, 0));
                // Table-wide selection colour; on selected rows the base call below paints with it
                // and with the table's selection foreground, which replaces the red set above.
                table.setSelectionBackground(new Color(250, 214, 200));

            }
        } else {
            if (!isRowSelected) {
                this.setBackground(new Color(0xffffff));
                this.setForeground(new Color(0x022222));
                this.setFont(new Font("Tahoma", Font.PLAIN, 9));
            }else{
                // Example: a selected row with status 5 gets grey selection with black text, and
                // it keeps the normal font because no Tahoma font is set in this branch.
                table.setSelectionBackground(new Color(204,204,204));
                table.setSelectionForeground(new Color(0,0,0));
            }
        }



        // the base renderer sets the table's font and its own border: the row's own are put back
        Font fuente = getFont();
        Border borde = getBorder();
        // The return value is not needed, because the base renderer returns this same label.
        super.getTableCellRendererComponent(table, valor, isRowSelected, hasFocus, row, column);
        this.setFont(fuente);
        this.setBorder(borde);

        if (valor instanceof Date) {
            // The base call has already shown the Date through its toString; this swaps in the
            // day/month/year text.
            valor=dateFormat.format(valor);
            setValue(valor);
        }


        return this;
    }
}
