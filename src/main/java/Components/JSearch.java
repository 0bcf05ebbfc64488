/*
 * Offers type-ahead suggestions for a text field from a ListTableModel. On each key release,
 * controlKeyReleased either hides the popup for an empty field or refills it from the model.
 * Column 1 of each row becomes a check-box item's text and column 0 its code, with at most ten
 * items plus a "Siguiente" entry, and the popup is shown below the caret. Picking an item copies
 * its text into the field. The model must be set with setModelo before the first key release. The
 * passDato flag, nroOrden and nroNext are state shared between the fill, show and pick steps.
 */
package Components;

import TableModel.ListTableModel;

import java.awt.event.ItemEvent;

import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.text.BadLocationException;

public class JSearch implements java.awt.event.ItemListener {

    /**
     * Ten suggestion slots followed by miNext at index 10. The pick loop relies on miNext being
     * last.
     */
    private javax.swing.JCheckBoxMenuItem[] vejCheckBox;
    private javax.swing.JCheckBoxMenuItem mi1;
    private javax.swing.JCheckBoxMenuItem mi2;
    private javax.swing.JCheckBoxMenuItem mi3;
    private javax.swing.JCheckBoxMenuItem mi4;
    private javax.swing.JCheckBoxMenuItem mi5;
    private javax.swing.JCheckBoxMenuItem mi6;
    private javax.swing.JCheckBoxMenuItem mi7;
    private javax.swing.JCheckBoxMenuItem mi8;
    private javax.swing.JCheckBoxMenuItem mi9;
    private javax.swing.JCheckBoxMenuItem mi10;
    private javax.swing.JCheckBoxMenuItem miNext;
    private JTextField jtextLocal;
    private JTextField jtextCodigo;
    private JTextField jtextCodigo2;
    private javax.swing.JPopupMenu jPopupMenu1;
    /**
     * True only while a shown popup waits for a pick, so item events at other times are ignored.
     */
    private boolean passDato = false;
    /**
     * Selects what a pick does. Only 1, copying the item text into the field, has a case.
     */
    private int nroOrden = 0;
    private int nroNext = 0;
    private String veCodigo[][];
    private ListTableModel Modelo;

    public JSearch() {

        mi1 = new javax.swing.JCheckBoxMenuItem();
        mi2 = new javax.swing.JCheckBoxMenuItem();
        mi3 = new javax.swing.JCheckBoxMenuItem();
        mi4 = new javax.swing.JCheckBoxMenuItem();
        mi5 = new javax.swing.JCheckBoxMenuItem();
        mi6 = new javax.swing.JCheckBoxMenuItem();
        mi7 = new javax.swing.JCheckBoxMenuItem();
        mi8 = new javax.swing.JCheckBoxMenuItem();
        mi9 = new javax.swing.JCheckBoxMenuItem();
        mi10 = new javax.swing.JCheckBoxMenuItem();
        miNext = new javax.swing.JCheckBoxMenuItem("Siguiente");
        vejCheckBox = new javax.swing.JCheckBoxMenuItem[]{mi1, mi2, mi3, mi4, mi5, mi6, mi7, mi8, mi9, mi10, miNext};
        jtextLocal = new JTextField();
        jtextCodigo = new JTextField();
        jtextCodigo2 = new JTextField();
        jPopupMenu1 = new javax.swing.JPopupMenu();
        // Holds one row per suggestion slot. Column 0 receives the row's code.
        veCodigo = new String[10][2];

        for (int i = 0; i < vejCheckBox.length; i++) {
            vejCheckBox[i].setVisible(false);
            vejCheckBox[i].addItemListener(this);
        }

        jPopupMenu1.addPopupMenuListener(new javax.swing.event.PopupMenuListener() {
            public void popupMenuWillBecomeVisible(javax.swing.event.PopupMenuEvent e) {
            }

            public void popupMenuWillBecomeInvisible(javax.swing.event.PopupMenuEvent e) {
            }

            public void popupMenuCanceled(javax.swing.event.PopupMenuEvent e) {
                // Cancelling the popup resets the paging offset.
                nroNext = 0;
            }
        });
    }

    public void setPopupVisible(boolean buleano) {
        jPopupMenu1.setVisible(buleano);
    }

    private void setCheckboxVisibleAll(boolean buleano) {
        for (int i = 0; i < vejCheckBox.length; i++) {
            vejCheckBox[i].setVisible(buleano);
        }
    }

    // Shows the popup under the caret of the text field
    private void showPopupPositionScreen() {
        int nro = 0;
        try {
            // The lower of dot and mark is the start of any selection, so the popup lines up with
            // where the selection or caret begins.
            int pos = Math.min(jtextLocal.getCaret().getDot(), jtextLocal.getCaret().getMark());
            nro = jtextLocal.getUI().modelToView(jtextLocal, pos).x;
        } catch (BadLocationException e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "Ocurrio un error, podria ser que salio de la pantalla el menuEmergente", "Error", JOptionPane.ERROR_MESSAGE);
            return;
        }
        passDato = true;
        // Shows the popup at the caret's x pixel and at the field's height, just below the text.
        jPopupMenu1.show(jtextLocal, nro, jtextLocal.getHeight());
        // Gives focus back to the field so typing continues while the popup is open.
        jtextLocal.requestFocus();

    }

    private void jPopupShowKeyReleased(JTextField Nombre, JTextField Codigo) {

        nroOrden = 1;
        // Clears the previous items so only the current rows appear.
        jPopupMenu1.removeAll();

        jtextLocal = Nombre;
        jtextCodigo = Codigo;
        int nro = 0;
        setCheckboxVisibleAll(false);
        for (int i = nroNext; i < getModelo().getRowCount(); i++) {
            vejCheckBox[nro].setVisible(true);
            vejCheckBox[nro].setText(getModelo().getValueAt(i, 1).toString());
            veCodigo[nro][0] = getModelo().getValueAt(i, 0).toString();
            jPopupMenu1.add(vejCheckBox[nro]);
            vejCheckBox[nro].setState(false);
            nro++;
            // The fill starts at row nroNext. With 13 rows, rows 1 to 10 are filled, "Siguiente"
            // is appended and the loop stops; after "Siguiente", rows 11 to 13 and no "Siguiente".
            if (nro == 10) {
                miNext.setVisible(true);
                jPopupMenu1.add(miNext);
                break;
            }
        }

        // An empty model hides the popup instead of showing an empty menu.
        if (nro == 0) {
            jPopupMenu1.setVisible(false);
            return;
        }
        showPopupPositionScreen();
    }

    public void controlKeyReleased(JTextField Nombre, JTextField Codigo) {
        if (!Nombre.getText().isEmpty()) {
            nroNext = 0;
            jPopupShowKeyReleased(Nombre, Codigo);
        } else {
            setPopupVisible(false);
        }
    }

    public void itemStateChanged(ItemEvent e) {
        if (passDato) {
            Object oo = e.getSource();
            // Stops before the last entry so miNext is handled by the check below.
            for (int i = 0; i < vejCheckBox.length - 1; i++) {
                if (vejCheckBox[i].equals(oo)) {
                    switch (nroOrden) {
                        case 1:
                            jtextLocal.setText(vejCheckBox[i].getText());
                            break;
                    }
                    // Clearing the flag makes the pick take effect once, until the popup is shown
                    // again.
                    passDato = false;
                    nroNext = 0;
                    break;
                }
            }
            if (oo.equals(miNext)) {
                // Adds 10 to the paging offset, then refills and reshows the popup for the same
                // fields.
                nroNext = nroNext + 10;
                switch (nroOrden) {
                    case 1:
                        jPopupShowKeyReleased(jtextLocal, jtextCodigo);
                        break;
                }
            }
        }
    }

    public ListTableModel getModelo() {
        return Modelo;
    }

    public void setModelo(ListTableModel Modelo) {
        this.Modelo = Modelo;
    }
}
