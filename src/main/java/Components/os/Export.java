/*
 * Wraps JasperReports so a caller can load a report template and fill it from a JDBC ResultSet, a
 * ModelClass table model or a Connection. The filled report can be shown in a viewer window,
 * embedded in a panel, or exported to PDF, XLS or DOCX files. Setters configure the object first:
 * setInput then loadReport sets the report, and setParameters supplies its parameters. setResult,
 * setModeldata or setConnection supply the data for the matching method. Fill and export errors
 * are logged and swallowed, so callers get no exception and earlier state stays as it was.
 */
package Components.os;

import TableModel.ListTableModel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.io.ByteArrayOutputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JRResultSetDataSource;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.engine.export.JRPdfExporter;
import net.sf.jasperreports.engine.export.JRXlsExporter;
import net.sf.jasperreports.engine.export.JRXlsExporterParameter;
import net.sf.jasperreports.engine.export.ooxml.JRDocxExporter;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JRViewer;
import net.sf.jasperreports.view.JasperViewer;

import sistema.ModelClass;

public class Export {

    /**
     * Stays null until loadReport succeeds, and every fill method passes it to JasperFillManager.
     */
    private JasperReport _report = null;
    private Connection _cn = null;
    /**
     * Passed unchanged as the report parameter map to every fill call, whatever the data source.
     */
    private Map _parameters = null;
    private String _PathIn = null;
    private String _PathOut = null;
    private JRResultSetDataSource JRresult;
    private JRTableModelDataSource JRModel;
    private ResultSet result;
    private ModelClass Modeldata;

    /**
     * Holds the report filled by the viewer and preview methods; the file and stream exports fill
     * into locals and leave this unchanged.
     */
    private JasperPrint JasperPrint;
    /**
     * Set by getReporView and by getReporViewModel when a viewer is built; getReporViewPreview
     * returns it without assigning it.
     */
    private JasperViewer JViewer;    
    private ListTableModel Model;
    private String title = "";

    public void setConnection(Connection cn) {
        _cn = cn;
    }

    /**
     * setInput must come first, because getExtension dereferences _PathIn. A jrxml source is
     * compiled and a jasper file is loaded as a compiled object. Any other extension, or a failure
     * that is logged, leaves _report as it was.
     */
    public void loadReport() {
        if (getExtension().equals("jrxml")) {
            try {
                _report = JasperCompileManager.compileReport(_PathIn);
            } catch (JRException ex) {
                Logger.getLogger(Export.class.getName()).log(Level.SEVERE, null, ex);
            }

        } else if (getExtension().equals("jasper")) {
            try {
                _report = (JasperReport) JRLoader.loadObjectFromFile(_PathIn);
            } catch (JRException ex) {
                Logger.getLogger(Export.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    /**
     * Takes the text after the last dot, lowercased: "reportes/Ventas.JRXML" gives "jrxml". With
     * no dot, lastIndexOf gives -1, so the substring starts at 0 and returns the whole lowercased
     * path.
     */
    private String getExtension() {
        return _PathIn.substring(_PathIn.lastIndexOf('.') + 1).toLowerCase();
    }

    public void setParameters(Map parameters) {
        this._parameters = parameters;
    }

    public void setInput(String pathIn) {
        this._PathIn = pathIn;
    }

    public void setOutput(String pathOut) {
        this._PathOut = pathOut;
    }

    /**
     * Needs setResult with a scrollable ResultSet and a loaded report. An empty result set shows
     * an alert instead of a viewer, and SQL or fill errors are only logged.
     */
    public void getReporView(Component fmr) {
        try {
            // Counts rows by moving to the last row and reading its number: 5 rows put the cursor
            // on row 5, and an empty set gives 0. beforeFirst then rewinds, so the data source
            // reads from the first row.
            result.last();
            int cantFilas = result.getRow();
            result.beforeFirst();
            if (cantFilas > 0) {
                JRresult = new JRResultSetDataSource(getResult());
                setJasperPrint(JasperFillManager.fillReport(_report, _parameters, JRresult));
                // The false flag keeps the JVM running when the viewer window is closed.
                JViewer = new JasperViewer(getJasperPrint(), false);
                JViewer.setTitle(getTitle());
                JViewer.getRootPane().setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, new Color(153, 153, 153)));

                // Keeps the viewer usable while application-modal dialogs are open.
                JViewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                JViewer.setLocationRelativeTo(fmr);
                JViewer.setVisible(true);
            } else {
                JOptionPane.showMessageDialog(fmr, "No exite ningun registro", "Alerta", javax.swing.JOptionPane.ERROR_MESSAGE);

            }
        } catch (JRException ex) {
            Logger.getLogger(Export.class.getName()).log(Level.SEVERE, null, ex);
        } catch (SQLException ex) {
            Logger.getLogger(Export.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Same as the single-argument version, but the visible flag decides whether the viewer is
     * shown; the viewer is built and stored either way.
     */
    public void getReporView(Component fmr, boolean visible) {
        try {
            result.last();
            int cantFilas = result.getRow();
            result.beforeFirst();
            if (cantFilas > 0) {
                JRresult = new JRResultSetDataSource(getResult());
                setJasperPrint(JasperFillManager.fillReport(_report, _parameters, JRresult));
                JViewer = new JasperViewer(getJasperPrint(), false);
                JViewer.setTitle(getTitle());
                JViewer.getRootPane().setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, new Color(153, 153, 153)));

                JViewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                JViewer.setLocationRelativeTo(fmr);
                JViewer.setVisible(visible);
            } else {
                JOptionPane.showMessageDialog(fmr, "No exite ningun registro", "Alerta", javax.swing.JOptionPane.ERROR_MESSAGE);
            }
        } catch (JRException ex) {
            Logger.getLogger(Export.class.getName()).log(Level.SEVERE, null, ex);
        } catch (SQLException ex) {
            Logger.getLogger(Export.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Fills from the ResultSet like getReporView, but places a JRViewer inside the given panel
     * instead of opening a window. The empty-result alert has no parent component.
     */
    public JasperViewer getReporViewPreview(JPanel container) {
        try {
            result.last();
            int cantFilas = result.getRow();
            result.beforeFirst();
            if (cantFilas > 0) {
                JRresult = new JRResultSetDataSource(getResult());
                setJasperPrint(JasperFillManager.fillReport(_report, _parameters, JRresult));
                JRViewer jRViewer = new JRViewer(getJasperPrint());
                // Clears the panel and resets it to BorderLayout so the viewer fills the centre.
                // revalidate lays out the new child and repaint redraws the panel.
                container.removeAll();
                container.setLayout(new BorderLayout());
                container.add(jRViewer, BorderLayout.CENTER);
                jRViewer.setVisible(true);
                container.repaint();
                container.revalidate();
            } else {
                JOptionPane.showMessageDialog(null, "No exite ningun registro", "Alerta", javax.swing.JOptionPane.ERROR_MESSAGE);

            }
        } catch (JRException ex) {
            Logger.getLogger(Export.class.getName()).log(Level.SEVERE, null, ex);
        } catch (SQLException ex) {
            Logger.getLogger(Export.class.getName()).log(Level.SEVERE, null, ex);
        }

        // Returns the JViewer field left by an earlier call, or null; this method does not assign
        // it.
        return JViewer;
    }

    /**
     * Reads rows from the ModelClass set by setModeldata, through JRTableModelDataSource, and
     * opens the viewer maximized. A null Modeldata throws from getRowCount, which is not caught
     * here.
     */
    public void getReporViewModel(Component fmr) {
        try {
            int cantFilas = Modeldata.getRowCount();
            if (cantFilas > 0) {
                JRModel = new JRTableModelDataSource(getModeldata());
                setJasperPrint(JasperFillManager.fillReport(_report, _parameters, JRModel));
                JViewer = new JasperViewer(getJasperPrint(), false);
                JViewer.setTitle(getTitle());
                JViewer.getRootPane().setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, new Color(153, 153, 153)));
                JViewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                JViewer.setLocationRelativeTo(fmr);
                JViewer.setExtendedState(JViewer.MAXIMIZED_BOTH);
                JViewer.setVisible(true);
            } else {
                JOptionPane.showMessageDialog(fmr, "No exite ningun registro", "Alerta", javax.swing.JOptionPane.ERROR_MESSAGE);
            }
        } catch (JRException ex) {
            Logger.getLogger(Export.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * When visible is false, it only fills the report and stores it, so getJasperPrint can be used
     * without opening a window. Nothing shows the viewer later.
     */
    public void getReporViewModel(Component fmr, boolean visible) {
        try {
            int cantFilas = Modeldata.getRowCount();
            if (cantFilas > 0) {
                JRModel = new JRTableModelDataSource(getModeldata());
                setJasperPrint(JasperFillManager.fillReport(_report, _parameters, JRModel));
                if (visible) {
                    JViewer = new JasperViewer(getJasperPrint(), false);
                    JViewer.setTitle(getTitle());
                    JViewer.getRootPane().setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, new Color(153, 153, 153)));
                    JViewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                    JViewer.setLocationRelativeTo(fmr);
                    JViewer.setExtendedState(JViewer.MAXIMIZED_BOTH);
                    JViewer.setVisible(visible);
                }
            } else {
                JOptionPane.showMessageDialog(fmr, "No exite ningun registro", "Alerta", javax.swing.JOptionPane.ERROR_MESSAGE);
            }
        } catch (JRException ex) {
            Logger.getLogger(Export.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * The file exports fill from the Connection, so the report's own query supplies the data, and
     * the ResultSet and ModelClass are not used. Output goes to the path given to setOutput.
     */
    public void getPDFFile() {
        try {
            JRPdfExporter pdfExporter = new JRPdfExporter();
            JasperPrint print = JasperFillManager.fillReport(_report, _parameters, _cn);
            pdfExporter.setParameter(JRExporterParameter.JASPER_PRINT, print);
            pdfExporter.setParameter(JRExporterParameter.OUTPUT_FILE_NAME, _PathOut);
            pdfExporter.exportReport();
        } catch (JRException ex) {
            Logger.getLogger(Export.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public void getXLSFile() {
        try {
            JRXlsExporter exporter = new JRXlsExporter();
            JasperPrint print = JasperFillManager.fillReport(_report, _parameters, _cn);
            exporter.setParameter(JRExporterParameter.JASPER_PRINT, print);
            exporter.setParameter(JRExporterParameter.OUTPUT_FILE_NAME, _PathOut);
            // Places each report page on its own worksheet.
            exporter.setParameter(JRXlsExporterParameter.IS_ONE_PAGE_PER_SHEET, Boolean.TRUE);
            exporter.exportReport();
        } catch (JRException ex) {
            Logger.getLogger(Export.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public void getDOCXFile() {
        try {
            JRDocxExporter exporter = new JRDocxExporter();
            JasperPrint print = JasperFillManager.fillReport(_report, _parameters, _cn);
            exporter.setParameter(JRExporterParameter.JASPER_PRINT, print);
            exporter.setParameter(JRExporterParameter.OUTPUT_FILE_NAME, _PathOut);
            exporter.exportReport();
        } catch (JRException ex) {
            Logger.getLogger(Export.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Fills from the Connection like getXLSFile, but exports into a byte buffer local to this
     * method rather than a file.
     */
    private void getXLSStream() {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        JRXlsExporter exporter = new JRXlsExporter();
        JasperPrint print = null;
        try {
            print = JasperFillManager.fillReport(_report, _parameters, _cn);
            exporter.setParameter(JRExporterParameter.JASPER_PRINT, print);
            exporter.setParameter(JRXlsExporterParameter.IS_ONE_PAGE_PER_SHEET, Boolean.TRUE);
            exporter.setParameter(JRExporterParameter.OUTPUT_STREAM, outputStream);
            exporter.exportReport();
        } catch (JRException ex) {
            Logger.getLogger(Export.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * DOCX counterpart of getXLSStream, exporting into a byte buffer local to this method.
     */
    private void getDOCXStream() {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        JRDocxExporter exporter = new JRDocxExporter();
        JasperPrint print = null;
        try {
            print = JasperFillManager.fillReport(_report, _parameters, _cn);
            exporter.setParameter(JRExporterParameter.JASPER_PRINT, print);
            exporter.setParameter(JRExporterParameter.OUTPUT_STREAM, outputStream);
            exporter.exportReport();
        } catch (JRException ex) {
            Logger.getLogger(Export.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public ResultSet getResult() {
        return result;
    }

    public void setResult(ResultSet result) {
        this.result = result;
    }

    public ListTableModel getModel() {
        return Model;
    }

    public void setModel(ListTableModel Model) {
        this.Model = Model;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public JRTableModelDataSource getJRModel() {
        return JRModel;
    }

    public void setJRModel(JRTableModelDataSource JRModel) {
        this.JRModel = JRModel;
    }

    public ModelClass getModeldata() {
        return Modeldata;
    }

    public void setModeldata(ModelClass Modeldata) {
        this.Modeldata = Modeldata;
    }

    public JasperPrint getJasperPrint() {
        return JasperPrint;
    }

    public void setJasperPrint(JasperPrint JasperPrint) {
        this.JasperPrint = JasperPrint;
    }

}
