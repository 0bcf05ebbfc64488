/*
 * Table model that JSearch reads its suggestions from (column 0 the code, column 1 the text) and
 * that Export holds.
 */
package TableModel;

import javax.swing.table.DefaultTableModel;

public class ListTableModel extends DefaultTableModel {
}
