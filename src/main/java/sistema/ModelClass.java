/*
 * Table model that Export.getReporViewModel fills a report from; its column names are the
 * report's field names.
 */
package sistema;

import javax.swing.table.DefaultTableModel;

public class ModelClass extends DefaultTableModel {
}
