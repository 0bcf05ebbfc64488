/*
 * One short example of the library: a product table with a state renderer, a combo editor whose
 * list depends on the category, a digits-only column, a type-ahead search field and a yes/no
 * question. Run after the build with: java -cp target/classes example/Example.java
 */
import java.awt.BorderLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import Components.ComboBoxTableEditor;
import Components.JOptionMessage;
import Components.JSearch;
import Components.JTableRender.RenderStock;
import Components.JTableValidate.StringDigitalCellEditor;
import Components.TextBox.JTextBoxfocus;
import TableModel.ListTableModel;

public class Example {

    public static void main(String[] args) {
        SwingUtilities.invokeLater(() -> {
            JFrame frame = new JFrame("Productos");
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

            // Estado 2 marks a product as cancelled: RenderStock paints its row red and struck through.
            DefaultTableModel productos = new DefaultTableModel(new Object[][]{
                {"P001", "Agua mineral", "Bebidas", "Botella", "24", 1},
                {"P002", "Arroz", "Abarrotes", "Saco", "3", 1},
                {"P003", "Gaseosa", "Bebidas", "Caja", "5", 2}},
                new Object[]{"Codigo", "Producto", "Categoria", "Unidad", "Cantidad", "Estado"});
            JTable table = new JTable(productos);
            table.setDefaultRenderer(Object.class, new RenderStock(5));

            // The units offered depend on the row's category (column 2).
            ComboBoxTableEditor unidades = new ComboBoxTableEditor(2);
            unidades.addModel("Bebidas", new Object[]{"Botella", "Caja"});
            unidades.addModel("Abarrotes", new Object[]{"Kilo", "Saco"});
            table.getColumnModel().getColumn(3).setCellEditor(unidades);
            table.getColumnModel().getColumn(4).setCellEditor(new StringDigitalCellEditor().integerEditor);

            // Type-ahead over a list of names: column 0 is the code, column 1 the text.
            ListTableModel nombres = new ListTableModel();
            nombres.setColumnIdentifiers(new Object[]{"Codigo", "Producto"});
            for (int i = 0; i < productos.getRowCount(); i++) {
                nombres.addRow(new Object[]{productos.getValueAt(i, 0), productos.getValueAt(i, 1)});
            }
            JSearch search = new JSearch();
            search.setModelo(nombres);
            JTextBoxfocus buscar = new JTextBoxfocus(1);
            JTextField codigo = new JTextField();
            buscar.addKeyListener(new KeyAdapter() {
                @Override
                public void keyReleased(KeyEvent e) {
                    search.controlKeyReleased(buscar, codigo);
                }
            });

            JButton guardar = new JButton("Guardar");
            guardar.addActionListener(e -> {
                JOptionMessage pregunta = new JOptionMessage(frame, "Desea guardar los cambios?", "Confirmar", true);
                pregunta.setLocationRelativeTo(frame);
                pregunta.setVisible(true);
                System.out.println("Respuesta: " + pregunta.OP_ACEPTA);
            });

            frame.add(buscar, BorderLayout.NORTH);
            frame.add(new JScrollPane(table), BorderLayout.CENTER);
            frame.add(guardar, BorderLayout.SOUTH);
            frame.setSize(600, 250);
            frame.setLocationRelativeTo(null);
            frame.setVisible(true);
        });
    }
}
