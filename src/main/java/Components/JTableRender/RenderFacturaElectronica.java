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
import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;

public class RenderFacturaElectronica extends DefaultTableCellRenderer {

    int col;


    private Font normal = new Font("Arial", Font.PLAIN, 14);
    private Color color1 = new Color(255, 255, 255);
    private Color color2 = new Color(249, 249, 249);
    
    SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");

    /**
     * 
     * @param col columna con el estado de la fila
     */
    public RenderFacturaElectronica( int col) {
        this.col = col;
    }

    public RenderFacturaElectronica( int col,int font) {
        this.col = col;
        normal = new Font("Arial", Font.PLAIN,font);
    }
    @Override
    public Component getTableCellRendererComponent(
            JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {

        this.setEnabled(table == null || table.isEnabled());

        this.setBackground(Color.white);
        table.setFont(normal);
        this.setFont(normal);

        if (isSelected) {
            this.setBackground(new Color(0xF5F5F7));
        }

        //Color el borde de color gris-plomo en las celdas
        this.setOpaque(true);
        this.setBorder(BorderFactory.createMatteBorder( //setBorder asigna el borde de color gris-plomo
                0, //Distancia desde arriba
                1, //Distancia desde la izquierda
                0, //Distancia desde abajo
                0, //Distancia desde la derecha
                new Color(153, 153, 153)));


        if ((Integer.parseInt(table.getValueAt(row, col).toString()) == 3
                || Integer.parseInt(table.getValueAt(row, col).toString()) == 7)) {
            if (!isSelected) {//Si no esta seleccionado
                this.setForeground(new Color(255, 0, 0));

                Font font = new Font("Serif", Font.PLAIN, 12);
                Map attributes = font.getAttributes();
                attributes.put(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON);

                this.setFont(new Font("Tahoma", Font.PLAIN, 9).deriveFont(attributes));
                
                
            } else {
                Map<TextAttribute, Boolean> fontAttributes = new HashMap<>(); //Crear atributos
                fontAttributes.put(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON);
                this.setFont(new Font("Tahoma", Font.PLAIN, 9).deriveFont(fontAttributes));
                this.setForeground(new Color(255, 0, 0)); //Color de fuente/texto
                table.setSelectionBackground(new Color(250, 214, 200)); //Color de fondo - selección
            }

        } else {
            //Fuente para Jtable
            if (!isSelected) {//Si no esta seleccionado
                this.setBackground(new Color(255, 255, 255));//Color de fondo
                this.setForeground(new Color(0x022222));//Color de Fuente
                this.setFont(new Font("Tahoma", Font.PLAIN, 9));
            } else {
                table.setSelectionBackground(new Color(204, 204, 204));//Color de fondo - selección
                table.setSelectionForeground(new Color(0, 0, 0));// Color de Texto
            }
        }

        // the base renderer sets the table's font and its own border: the row's own are put back
        Font fuente = getFont();
        Border borde = getBorder();
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        this.setFont(fuente);
        this.setBorder(borde);

        if (value instanceof Date) {//Para Formato de Fecha
            value = f.format(value);
            setValue(value);
        }
       setIcon(null);
       if (column == 10 ) {//Agregar Iconos

           switch (Integer.parseInt(table.getValueAt(row, 13).toString())) {
                case 1:
                    setIcon(new ImageIcon(getClass().getResource("/res/iconos/var/24x24/add.png")));
                            
                    break;
                    
                case 2:
                    setIcon(new ImageIcon(getClass().getResource("/res/iconos/var/24x24/add.png")));
                    break;
                case 3:
                    setIcon(new ImageIcon(getClass().getResource("/res/iconos/var/24x24/add.png")));
                    break;
                case 4:
                    setIcon(new ImageIcon(getClass().getResource("/res/iconos/var/24x24/add.png")));
                    break;
                case 5:
                    setIcon(new ImageIcon(getClass().getResource("/res/iconos/var/24x24/add.png")));
                    break;
            }
       }

        return this;
    }

}
