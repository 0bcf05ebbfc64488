/*
 * Edits a JTable cell with a combo box whose item list depends on another column of the same row.
 * Callers register one ComboBoxModel per key through the addModel overloads, which all end in the
 * models map. When editing starts, the value in the related model column of the edited row is used
 * as the key, the matching model is put into the shared combo, and the cell's current value is
 * selected. With no related column given, the model column left of the first edited one is taken
 * and kept.
 */
package Components;

import java.awt.Component;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTable;

public class ComboBoxTableEditor extends DefaultCellEditor {
    /**
     * Model column index that holds the key. -1 means not yet chosen; it is fixed on the first
     * edit and reused for every later row and column.
     */
    private int relatedColumn;
    /**
     * Maps a related-column value to its item list. A key with no entry makes the editor return no
     * component.
     */
    protected HashMap<Object,ComboBoxModel> models = new HashMap<Object,ComboBoxModel>();
 
    /**
     * Empty constructor, JComboBox will be used as the combo and the related column is taken
     * as the model column left of the edited one, the first time a cell is edited.
     * Example for the table data
     * Customer | Project | Fav_Project
     * Jack      Prj1       Prj1
     * Jack      Prj1       Prj2
     * Jack      Prj2       Prj1
     * Bob       Prj3       Prj3
     * Bob       Prj3       Prj4
     * relatedColumn refers to combos that have changeable contents based on the row interpreted "related" column value
     * editing Project uses the Customer value (column 0) as the model key
     */
    public ComboBoxTableEditor()  {
    	// -1 defers the choice of related column to getModelForRow.
    	this(-1);
    }
    /**
     * Constructor, JComboBox will be used as the combo
     * @param relatedColumn you will set models to the editor using the related column values
     * to select the combo items the row related column value is used.
     * column identifier of the related column for a single model combo.
      * Example for the table data
     * Customer | Project | Fav_Project
     * Jack      Prj1       Prj1
     * Jack      Prj1       Prj2
     * Jack      Prj2       Prj1
     * Bob       Prj3       Prj3
     * Bob       Prj3       Prj4
     * relatedColumn refers to combos that have changeable contents based on the row interpreted "related" column value
     * in my example if you want to use a combo with items that depend on the Customer attribute then your relatedColumn is 0 (for Customer)
     */
    public ComboBoxTableEditor(int relatedColumn) {
        this(new JComboBox(), relatedColumn);
    }
 
    /**
     * @param combo combo instance to use
     * @param relatedColumn column identifier of the related column for a single model combo
     */
    public ComboBoxTableEditor(JComboBox combo, int relatedColumn) {
        super(combo);
        this.relatedColumn = relatedColumn;
    }
 
    /**
     * Sets values from the corresponding model based on the related column; returns null if no model is registered
     */
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
    	ComboBoxModel model = getModelForRow(table, value, row, column);
        // No model is registered for this row's key, so null is returned and no combo is shown.
        if(model == null) return null;
        JComboBox combo = (JComboBox)getComponent();
        // The one combo passed to the constructor is reused for every cell, so its model is
        // swapped before the value is selected.
        combo.setModel(model);
        combo.setSelectedItem(value);
        return combo;
    }
 
    /**
     * @return the editor component's model for the given row
     */
    protected ComboBoxModel getModelForRow(JTable table, Object value, int row, int column) {
       if(relatedColumn == -1) {
           // Converts to a model index so reordered view columns still find the key. If view
           // column 2 maps to model column 1, relatedColumn becomes 0 (Customer in the example
           // above).
           relatedColumn = table.convertColumnIndexToModel(column)-1;
       }
       // The key is read from the table model, at the model row of the edited view row, so a row
       // whose Customer is Jack yields the model stored under Jack.
       Object key = table.getModel().getValueAt(table.convertRowIndexToModel(row), relatedColumn);
       return models.get(key);
    }
 
    /**
     * @param key model key
     * @param list source for the model
     */
    public void addModel(Object key, List list) {
        // Copies the list into a Vector in iteration order, then delegates to the Vector overload.
        Vector vector = new Vector(list.size());
        for (Object i: list) vector.add(i);
        addModel(key, vector);
    }
 
    /**
     * @param key model key
     * @param vector items for the model
     */
    public void addModel(Object key, Vector vector) {
        this.addModel(key, new DefaultComboBoxModel(vector));
    }
 
    /**
     * @param key model key
     * @param array source for the model
     */
    public void addModel(Object key, Object[] array) {
        this.addModel(key, new DefaultComboBoxModel(array));
    }
 
    /**
     * @param key model key
     * @param model model for the key, for programmer's convenience does nothing but map.add
     */
    public void addModel(Object key, ComboBoxModel model) {
        // A second call with an equal key replaces the earlier model.
        models.put(key, model);
    }
}
