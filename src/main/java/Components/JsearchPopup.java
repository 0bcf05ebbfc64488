/*
 * Gives a JTextField a list of suggestions read from a database. Each call to a public
 * controlKeyReleased overload builds a case-insensitive LIKE query from SQL fragments the caller
 * passes in. The first column of up to ten rows fills check-box menu items, and the popup opens
 * under the caret. Picking an item copies its text into the search field and, in the two- and
 * three-field modes, the extra columns into code fields. nroOrden records which mode last ran, so
 * the shared item listener knows which fields to fill and which loader to rerun when Siguiente
 * asks for the next ten rows.
 */
package Components;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.text.BadLocationException;

/**
 * One instance drives one popup, but its text-field fields are rebound by every controlKeyReleased
 * call, so a pick always goes to the fields of the most recent search.
 */
public class JsearchPopup implements ItemListener{
    /**
     * Holds eleven items: indices 0 to 9 show result rows and index 10 is miNext, which the row
     * loop in itemStateChanged skips by stopping at length-1.
     */
    private JCheckBoxMenuItem[] vejCheckBox;
    private JCheckBoxMenuItem mi1, mi2, mi3, mi4, mi5, mi6, mi7, mi8, mi9,mi10,miNext;
    /**
     * These are placeholders until the first query rebinds them to the caller's fields;
     * jtextCodigo is filled in modes 2 and 3, jtextCodigo2 only in mode 3.
     */
    private JTextField jtextLocal, jtextCodigo,jtextCodigo2;
    private JPopupMenu jPopupMenu1;
    /**
     * Set when the popup is shown and cleared after a pick, so the item events fired when a later
     * query resets a checked item to false are not read as selections.
     */
    private boolean passDato=false;
    /**
     * nroOrden is 1, 2 or 3 for the overload that loaded the rows; nroNext is the row offset of
     * the page shown, growing by 10 per Siguiente and reset to 0 by a new search, a pick or a
     * cancelled popup.
     */
    private int nroOrden=0,nroNext=0;
    /**
     * For row i, [i][0] holds the query's second column and [i][1] its third; rows past the
     * current count keep stale values, but their items are not in the popup.
     */
    private String veCodigo[][];
    
    /**
     * Fragments of the last query that returned a full page of ten rows, kept so Siguiente can
     * rerun it; FinalWhereLocal also carries the current offset.
     */
    private String CamposLocal="",CampoBusLocal="",otherWhereLocal="",
    TablaLocal="",FinalWhereLocal="";
  /**************************************************************************************************
 *************************************************************************************************
 -------------------------------CONSTRUCTOR--------------------------------------------------
 *************************************************************************************************
 *************************************************************************************************/
    
    public JsearchPopup(){
        mi1 = new JCheckBoxMenuItem();
        mi2 = new JCheckBoxMenuItem();
        mi3 = new JCheckBoxMenuItem();
        mi4 = new JCheckBoxMenuItem();
        mi5 = new JCheckBoxMenuItem();
        mi6 = new JCheckBoxMenuItem();
        mi7 = new JCheckBoxMenuItem();
        mi8 = new JCheckBoxMenuItem();
        mi9 = new JCheckBoxMenuItem();
        mi10 = new JCheckBoxMenuItem();
        miNext = new JCheckBoxMenuItem("Siguiente");
        // The order matters: index 10 must be miNext, since mode 3 and itemStateChanged reach it
        // by position.
        vejCheckBox=new JCheckBoxMenuItem[]{mi1, mi2, mi3, mi4, mi5, mi6, mi7, mi8, mi9,mi10,miNext};
        jtextLocal=new JTextField();
        jtextCodigo=new JTextField();
        jtextCodigo2=new JTextField();
        jPopupMenu1=new JPopupMenu();
        veCodigo=new String[10][2];
        //---------------------AGREGAMOS LAS ACCIONES----------------------------------------
        for (int i=0;i<vejCheckBox.length;i++){
            vejCheckBox[i].setVisible(false);
            vejCheckBox[i].addItemListener(this);
        }
        /*---- ahora agregamos los eventos al menu popup para cerrar el popup-----*/
         jPopupMenu1.addPopupMenuListener(new PopupMenuListener() {
            public void popupMenuWillBecomeVisible(PopupMenuEvent evt) {
                
            }
            
            // Dismissing the popup without a choice resets paging, so the next Siguiente computes
            // offset 10 again.
            public void popupMenuCanceled(PopupMenuEvent evt) {
                nroNext=0;
            }
            public void popupMenuWillBecomeInvisible(PopupMenuEvent evt) {
                
            }
        });
    }
    
    //---------------------SETEAR DATOS LOCALES DE LA CONSULTA--------------------------------
      private void setDatosLocales(String Campos,String CampoBus,String otherWhere,
      String Tabla,String FinalWhere){
        CamposLocal=Campos;
        CampoBusLocal=CampoBus;
        otherWhereLocal=otherWhere;
        TablaLocal=Tabla;
        FinalWhereLocal=FinalWhere;
    }
    
    public void setPopupVisible(boolean buleano){
        jPopupMenu1.setVisible(buleano);
    }
    
    private void setCheckboxVisibleAll(boolean buleano){
         for (int i=0;i<vejCheckBox.length;i++){
            vejCheckBox[i].setVisible(buleano);
        }
    }
    
    private void showPopupPositionScreen(){
         /*--------nos posicionamos donde hubo un cambio en el JTextField--------------*/
            int nro=0;
            try {
                // The smaller of dot and mark is the start of any selection, so the popup lines up
                // with where the selected or typed text begins rather than its end.
                int pos = Math.min(jtextLocal.getCaret().getDot(), jtextLocal.getCaret().getMark());
                nro = jtextLocal.getUI().modelToView(jtextLocal, pos).x;
            } catch (BadLocationException ex) {
                ex.printStackTrace();
                // On this failure the popup is not shown and passDato keeps its old value.
                JOptionPane.showMessageDialog(null, 
                "Ocurrio un error, podria ser que salio de la pantalla el menuEmergente","Error", JOptionPane.ERROR_MESSAGE);
                return;
            }
            /*-----mostrando el popupMenu-----*/
        passDato=true;
        jPopupMenu1.show(jtextLocal,nro,jtextLocal.getHeight());
        // Returning focus to the field lets the user keep typing while the list is open, each
        // keystroke rebuilding it.
        jtextLocal.requestFocus();

    }
  /**************************************************************************************************
 *************************************************************************************************
 ---------------------METODOS CREADOS SOLO PARA SER USADOS UNA SOLA VEZ EN LA CLASE---------------
 *************************************************************************************************
 *************************************************************************************************/
 
 //cargara todos los textos de los campito del popup y pondra visible al seleccionar deberia poner
 /*
 -------1. jtextfield->con un texto y captura un crealeased-----
 */
      private void jPopupShowKeyReleased(String Campos,String CampoBus,String otherWhere,
      String Tabla,String FinalWhere,JTextField jTextfield){
        // Each load opens its own connection and closes it on every exit path below.
        conexion c=new conexion();
        c.estaConectado();
        nroOrden=1;
        jPopupMenu1.removeAll();
        jtextLocal=jTextfield;
        // otherWhere goes directly before the LIKE test, so it must be empty or end with a
        // connector such as "x=1 and"; FinalWhere follows the closing parenthesis with no space.
        // Only the typed text has its quotes doubled: typing O'Brien gives like
        // upper('%O''Brien%').
        String sql="select "+Campos+" from "+Tabla+" where "+otherWhere+
        " upper(cast("+CampoBus+" as varchar)) like upper('%"+jtextLocal.getText().replace("'", "''")+"%')"+FinalWhere;
        System.out.println(sql);
        ResultSet rs=c.dameLista(sql);
        int nro=0;
        setCheckboxVisibleAll(false);
        try {
            // Reads at most ten rows; the break after the tenth keeps nro at 10 or below, so
            // inside the loop vejCheckBox[nro] never reaches miNext and no further rows are read.
            while( rs.next()){
	           vejCheckBox[nro].setVisible(true);
	           vejCheckBox[nro].setText(rs.getString(1));
	           jPopupMenu1.add(vejCheckBox[nro]);
	           vejCheckBox[nro].setState(false);
                   if (++nro==10)
                       break;
            }
            // solo con la pagina llena se ofrece "Siguiente"
            if (nro==10){
             setDatosLocales(Campos,CampoBus,otherWhere, Tabla,FinalWhere);
             miNext.setVisible(true);
             jPopupMenu1.add(miNext);
            }
        } catch (SQLException ex) {
             // After this error the method goes on, so rows read before the failure are still
             // shown.
             JOptionPane.showMessageDialog(null, "Ha ocurrido un error en la carga del Popup",
                "Error de popup", JOptionPane.ERROR_MESSAGE);
        }
  
         // With no match, any popup left from the previous keystroke is hidden.
         if (nro==0){
            jPopupMenu1.setVisible(false);
            c.cierraConexion();
            return;
        }
        showPopupPositionScreen();
        c.cierraConexion();
       }
    
         /*
 -------2. jtextfield->con un texto y captura un crealeased-----
          --dos jtextfields, para capturar el codigo y otro que servira para buscar
 */
      private void jPopupShowKeyReleased(String Campos,String CampoBus,String otherWhere,
      String Tabla,String FinalWhere,JTextField Nombre,JTextField Codigo){
        //cargamos los objetos 
        conexion c=new conexion();
        c.estaConectado();
        // Mode 2 needs at least two columns: the first is displayed, the second is the code.
        nroOrden=2;
        jPopupMenu1.removeAll();
        jtextLocal=Nombre;
        jtextCodigo=Codigo;
        String sql="select "+Campos+" from "+Tabla+" where "+otherWhere+
        " upper(cast("+CampoBus+" as varchar)) like upper('%"+jtextLocal.getText().replace("'", "''")+"%')"+FinalWhere;
        ResultSet rs=c.dameLista(sql);
        int nro=0;
        setCheckboxVisibleAll(false);
        try {
            while( rs.next()){
	           vejCheckBox[nro].setVisible(true);
	           vejCheckBox[nro].setText(rs.getString(1));
                    // The second column is copied into Codigo when this row is picked.
                    veCodigo[nro][0]=rs.getString(2);
	           jPopupMenu1.add(vejCheckBox[nro]);
	           vejCheckBox[nro].setState(false);
                   if (++nro==10)
                       break;
            }
            // solo con la pagina llena se ofrece "Siguiente"
            if (nro==10){
             setDatosLocales(Campos,CampoBus,otherWhere, Tabla,FinalWhere);
             miNext.setVisible(true);
             jPopupMenu1.add(miNext);
            }
           
        } catch (SQLException ex) {
             // A query with fewer than two columns fails on getString(2) and ends here with no
             // popup.
             JOptionPane.showMessageDialog(null, "El sql="+sql+"\nNo fue procesado porque requiere de dos campos para su uso",
                "Error de carga", JOptionPane.ERROR_MESSAGE);
                c.cierraConexion();
                return;
        }
  
         if (nro==0){
            jPopupMenu1.setVisible(false);
            c.cierraConexion();
            return;
        }
        showPopupPositionScreen();
        c.cierraConexion();
    }
      
                   /*
 -------3. jtextfield 
          --tres jtextfields, para capturar el codigo y otro que servira para buscar
 */
      private void jPopupShowKeyReleased(String Campos,String CampoBus,String otherWhere,
      String Tabla,String FinalWhere,JTextField Nombre,JTextField Codigo1,JTextField Codigo2){
        /*---------Reasinara solo los objetos------------------------------------*/
        conexion c=new conexion();
        c.estaConectado();
        // Mode 3 needs at least three columns: the displayed text and two codes.
        nroOrden=3;
        jPopupMenu1.removeAll();
        jtextLocal=Nombre;
        jtextCodigo=Codigo1;
        jtextCodigo2=Codigo2;
        /*-------realiza la consulta------------------------------------*/
        String sql="select "+Campos+" from "+Tabla+" where "+otherWhere+
        " upper(cast("+CampoBus+" as varchar)) like upper('%"+jtextLocal.getText().replace("'", "''")+"%')"+FinalWhere;
        ResultSet rs=c.dameLista(sql);
        int nro=0;
        setCheckboxVisibleAll(false);
        try {
            while( rs.next()){
	      vejCheckBox[nro].setVisible(true);
	      vejCheckBox[nro].setText(rs.getString(1));
              // The second and third columns go to Codigo1 and Codigo2 when this row is picked.
              veCodigo[nro][0]=rs.getString(2);
              veCodigo[nro][1]=rs.getString(3);
	      jPopupMenu1.add(vejCheckBox[nro]);
	      vejCheckBox[nro].setState(false);
              if (++nro==10)
                 break;
            }
            // con la pagina llena, vejCheckBox[10] es "Siguiente"
            if (nro==10){
             setDatosLocales(Campos,CampoBus,otherWhere, Tabla,FinalWhere);
             // nro is 10 here, so this item is miNext, the same item modes 1 and 2 name directly.
             vejCheckBox[nro].setVisible(true);
             jPopupMenu1.add(vejCheckBox[nro]);
            }

        } catch (SQLException ex) {
             JOptionPane.showMessageDialog(null, "El sql="+sql+"\nNo fue procesado porque requiere de tres campos para su uso",
                "Error de carga", JOptionPane.ERROR_MESSAGE);
                c.cierraConexion();
                return;
        }
  
         if (nro==0){
            jPopupMenu1.setVisible(false);
            c.cierraConexion();
            return;
        }
        showPopupPositionScreen();
        c.cierraConexion();
    }
/**************************************************************************************************
 *************************************************************************************************
 -------------------------------MÉTODOS UTILIZARBLES POR LAS CLASES VISTAS-------------------------
 *************************************************************************************************
 *************************************************************************************************/
      /*
 -------1. jtextfield->con un texto y captura un crealeased-----
 */
      public void controlKeyReleased(String Campos,String CampoBus,String otherWhere,
      String Tabla,String FinalWhere,JTextField jtextfield){
        // A new search always starts again at the first page.
        nroNext=0;
        // An empty field hides the popup instead of querying with the pattern '%%', which would
        // list every row.
        if (!jtextfield.getText().isEmpty())
        jPopupShowKeyReleased(Campos,CampoBus,otherWhere,Tabla,FinalWhere,jtextfield);
        else
        setPopupVisible(false);
       }
      
      /*
 ------- 2. jtextfield->con un texto y captura un crealeased-----
          --dos jtextfields, para capturar el codigo y otro que servira para buscar
 */
      public void controlKeyReleased(String Campos,String CampoBus,String otherWhere,
      String Tabla,String FinalWhere,JTextField Nombre,JTextField Codigo){
        // Resets paging and then behaves like the one-field version, with the second column also
        // going to Codigo.
        nroNext=0;
        if (!Nombre.getText().isEmpty())
           jPopupShowKeyReleased(Campos,CampoBus,otherWhere,Tabla,FinalWhere,Nombre,Codigo);
        else
            setPopupVisible(false);
    }
      
        /*
 -------3. jtextfield 
          --tres jtextfields, para capturar el codigo y otro que servira para buscar
 */
      public void controlKeyReleased(String Campos,String CampoBus,String otherWhere,
      String Tabla,String FinalWhere,JTextField Nombre,JTextField Codigo1,JTextField Codigo2){
        // Same as the two-field version, with the third column also going to Codigo2.
        nroNext=0;
        if (!Nombre.getText().isEmpty())
           jPopupShowKeyReleased(Campos,CampoBus,otherWhere,Tabla,FinalWhere,Nombre,Codigo1,Codigo2);
        else
            setPopupVisible(false);
    }
      
      @Override
    public void itemStateChanged(ItemEvent e) {
         // Ignores events fired while no popup is armed, including the deselect events from
         // resetting items.
         if (passDato){
        /*--------busca cual checkMenuItem origino el evento-------------*/
          Object oo=e.getSource();
          // Stops at length-1 so miNext is handled separately below. The event's state is not
          // checked, so a click that unchecks an item counts the same as one that checks it.
          for (int i=0;i<vejCheckBox.length-1;i++){
            if (vejCheckBox[i].equals(oo)){
                switch(nroOrden){
                    case 1:
                        jtextLocal.setText(vejCheckBox[i].getText());
                        break;
                     case 2:
                        jtextLocal.setText(vejCheckBox[i].getText());
                        jtextCodigo.setText(veCodigo[i][0]);
                        break;
                    case 3:
                        jtextLocal.setText(vejCheckBox[i].getText());
                        jtextCodigo.setText(veCodigo[i][0]);
                        jtextCodigo2.setText(veCodigo[i][1]);
                        break;
                }
                // Disarms the listener so the later reset of this checked item is not read as
                // another pick.
                passDato=false;
                nroNext=0;
                return;
            }
          }
          if (oo.equals(miNext)){
              nroNext+=10;
              // the caller's final clause stays, only the offset of the page before is replaced
              FinalWhereLocal=FinalWhereLocal.replaceFirst(" offset \\d+$","")+" offset "+nroNext;
              // Reruns the same overload with the stored fragments and the same text fields, so
              // the search uses whatever text the field holds now.
              switch(nroOrden){
                    case 1:
                        jPopupShowKeyReleased(CamposLocal,CampoBusLocal,otherWhereLocal,
                         TablaLocal,FinalWhereLocal,jtextLocal);
                        break;
                     case 2:
                       jPopupShowKeyReleased(CamposLocal,CampoBusLocal,otherWhereLocal,
                       TablaLocal,FinalWhereLocal,jtextLocal,jtextCodigo);
                        break;
                    case 3:
                       jPopupShowKeyReleased(CamposLocal,CampoBusLocal,otherWhereLocal,
                       TablaLocal,FinalWhereLocal,jtextLocal,jtextCodigo,jtextCodigo2);
                        break;
                }
          }
         }
    }
}
