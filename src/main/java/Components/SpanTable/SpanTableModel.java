/*
 * Swing TableModel that also hands out the SpanModel holding its spans.
 */
package Components.SpanTable;

import javax.swing.table.TableModel;

public interface SpanTableModel extends TableModel {

	public SpanModel getSpanModel();
}
