/*
 * Exercises Export with a report from productos.jrxml over almacen.producto holding Arroz (id 1)
 * and Azucar (id 2). The rows are filled once for the class, and the shared conexion is opened
 * after that and closed at the end. The tests cover viewing from a ModelClass or a ResultSet,
 * previewing into a panel, the "Alerta" dialog when there are no rows, and writing PDF, XLS and
 * DOCX through a JDBC connection.
 */
package Components.os;

import static Components.TestSupport.*;
import static org.junit.Assert.*;

import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.util.zip.ZipFile;

import javax.swing.JDialog;
import javax.swing.JPanel;

import org.apache.poi.hssf.extractor.ExcelExtractor;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import Components.conexion;
import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JRViewer;
import net.sf.jasperreports.view.JasperViewer;
import sistema.ModelClass;

public class ExportTest {

    /**
     * URL.getPath gives a usable file path only when the resource lies in a directory on the
     * classpath.
     */
    private static final String JRXML = ExportTest.class.getResource("/productos.jrxml").getPath();
    /**
     * One line per text element, an id and then a description for each row, in row order.
     */
    private static final String FILAS = "1\nArroz\n2\nAzucar\n";
    private static conexion c = new conexion();

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @BeforeClass
    public static void setUpClass() throws Exception {
        productos("Arroz", "Azucar");
        assertTrue(c.estaConectado());
    }

    @AfterClass
    public static void tearDownClass() {
        c.cierraConexion();
    }

    /**
     * The same helper takes either the .jrxml or a compiled .jasper path.
     */
    private static Export export(String input) {
        Export e = new Export();
        e.setInput(input);
        e.loadReport();
        e.setTitle("Productos");
        return e;
    }

    /**
     * The column names match the report's field names.
     */
    private static ModelClass modelo(Object[]... filas) {
        ModelClass m = new ModelClass();
        m.setColumnIdentifiers(new Object[]{"idproducto", "descripcion"});
        for (Object[] fila : filas) {
            m.addRow(fila);
        }
        return m;
    }

    /**
     * Casts every element to JRPrintText, so a report with any other element type fails here.
     */
    private static String texto(JasperPrint print) {
        StringBuilder sb = new StringBuilder();
        for (JRPrintPage page : print.getPages()) {
            for (JRPrintElement el : page.getElements()) {
                sb.append(((JRPrintText) el).getFullText()).append('\n');
            }
        }
        return sb.toString();
    }

    @Test
    public void viewsAModelFromAJrxml() throws Exception {
        Export e = export(JRXML);
        e.setModeldata(modelo(new Object[]{1, "Arroz"}, new Object[]{2, "Azucar"}));
        // The test expects one page and a showing JasperViewer titled "Productos", and disposes
        // the viewer so no window is left open.
        e.getReporViewModel(null);
        assertEquals(1, e.getJasperPrint().getPages().size());
        assertEquals(FILAS, texto(e.getJasperPrint()));
        JasperViewer viewer = null;
        for (Frame f : Frame.getFrames()) {
            if (f instanceof JasperViewer && f.isShowing()) {
                viewer = (JasperViewer) f;
            }
        }
        assertEquals("Productos", viewer.getTitle());
        viewer.dispose();
    }

    @Test
    public void viewsAndPreviewsAResultSetFromAJasper() throws Exception {
        String jasper = new File(tmp.getRoot(), "productos.jasper").getPath();
        // Compiling into the temporary folder makes the test load a .jasper path instead of the
        // .jrxml.
        JasperCompileManager.compileReportToFile(JRXML, jasper);
        Export e = export(jasper);
        e.setResult(c.dameLista("select idproducto, descripcion from almacen.producto order by idproducto"));
        e.getReporView(null, false);
        assertEquals(FILAS, texto(e.getJasperPrint()));

        JPanel panel = new JPanel();
        // The preview must put a JRViewer into the panel as its first child, and the print text
        // must stay the same.
        e.getReporViewPreview(panel);
        assertTrue(panel.getComponent(0) instanceof JRViewer);
        assertEquals(FILAS, texto(e.getJasperPrint()));
    }

    /** Runs the call, waits for its "Alerta" dialog and closes it. */
    private static void alerta(Runnable call) throws Exception {
        // The call runs on its own thread because the test expects it not to return until its
        // dialog closes. The loop polls every 100 ms, up to 100 times (about 10 s), for a showing
        // JDialog titled "Alerta". After disposing it, the test allows the thread 10 s to end.
        Thread t = new Thread(call);
        t.start();
        JDialog alerta = null;
        for (int i = 0; i < 100 && alerta == null; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing() && "Alerta".equals(((JDialog) w).getTitle())) {
                    alerta = (JDialog) w;
                }
            }
        }
        assertNotNull(alerta);
        alerta.dispose();
        t.join(10000);
        assertFalse(t.isAlive());
    }

    @Test
    public void noRowsShowsAnAlertInsteadOfAReport() throws Exception {
        Export e = export(JRXML);
        // "where false" returns no rows but still a valid ResultSet.
        e.setResult(c.dameLista("select idproducto, descripcion from almacen.producto where false"));
        alerta(() -> e.getReporView(null));
        e.setModeldata(modelo());
        alerta(() -> e.getReporViewModel(null));
        // After both empty inputs no print must have been made.
        assertNull(e.getJasperPrint());
    }

    @Test
    public void writesPdfXlsAndDocxFromTheReportQuery() throws Exception {
        Export e = export(JRXML);
        try (Connection cn = conectar()) {
            // No ResultSet or model is set, so the rows come through this connection, from the
            // report's own query.
            e.setConnection(cn);
            File pdf = tmp.newFile("productos.pdf");
            e.setOutput(pdf.getPath());
            e.getPDFFile();
            String pdfText = new PdfTextExtractor(new PdfReader(pdf.getPath())).getTextFromPage(1);
            // Collapsing whitespace keeps layout spacing from affecting the comparison.
            assertEquals("1 Arroz 2 Azucar", pdfText.trim().replaceAll("\\s+", " "));

            File xls = tmp.newFile("productos.xls");
            e.setOutput(xls.getPath());
            e.getXLSFile();
            try (HSSFWorkbook wb = new HSSFWorkbook(new FileInputStream(xls))) {
                ExcelExtractor xlsText = new ExcelExtractor(wb);
                // Leaving out the sheet name leaves only the cell text.
                xlsText.setIncludeSheetNames(false);
                assertEquals("1 Arroz 2 Azucar", xlsText.getText().trim().replaceAll("\\s+", " "));
            }

            File docx = tmp.newFile("productos.docx");
            e.setOutput(docx.getPath());
            e.getDOCXFile();
            try (ZipFile zip = new ZipFile(docx)) {
                // A DOCX file is a zip archive, and its body text lies in word/document.xml, where
                // each word must appear as element content.
                String xml = new String(zip.getInputStream(zip.getEntry("word/document.xml")).readAllBytes(), "UTF-8");
                assertTrue(xml.contains(">Arroz<") && xml.contains(">Azucar<"));
            }
        }
    }
}
