/*
 * Shared by the tests: the database of conexion.properties filled with products, calls on the
 * Swing event thread, and the popup that JSearch and JsearchPopup fill.
 */
package Components;

import java.awt.Component;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

public final class TestSupport {

    /** Opens a connection with the settings of conexion.properties. */
    public static Connection conectar() throws Exception {
        Properties p = new Properties();
        try (InputStream in = TestSupport.class.getResourceAsStream("/conexion.properties")) {
            p.load(in);
        }
        return DriverManager.getConnection(p.getProperty("url"), p.getProperty("user"), p.getProperty("password"));
    }

    /** Empties almacen.producto and inserts the descriptions in order, with ids from 1. */
    public static void productos(String... descripciones) throws Exception {
        try (Connection cn = conectar();
                PreparedStatement ps = cn.prepareStatement("insert into almacen.producto (descripcion) values (?)")) {
            cn.createStatement().execute("truncate almacen.producto restart identity");
            for (String d : descripciones) {
                ps.setString(1, d);
                ps.executeUpdate();
            }
        }
    }

    /** Runs the call on the event thread and returns its result. */
    public static <T> T edt(Callable<T> call) throws Exception {
        FutureTask<T> task = new FutureTask<>(call);
        SwingUtilities.invokeAndWait(task);
        return task.get();
    }

    /** Shows a frame that holds the components. */
    public static JFrame frame(Component... components) throws Exception {
        return edt(() -> {
            JFrame f = new JFrame();
            JPanel p = new JPanel();
            for (Component c : components) {
                p.add(c);
            }
            f.add(p);
            f.setSize(400, 300);
            f.setVisible(true);
            return f;
        });
    }

    /** The private popup of a JSearch or a JsearchPopup. */
    public static JPopupMenu popup(Object search) throws Exception {
        Field f = search.getClass().getDeclaredField("jPopupMenu1");
        f.setAccessible(true);
        return (JPopupMenu) f.get(search);
    }

    /** The texts of the visible items of a popup, in order. */
    public static List<String> items(JPopupMenu popup) throws Exception {
        return edt(() -> {
            List<String> texts = new ArrayList<>();
            for (Component c : popup.getComponents()) {
                if (c.isVisible()) {
                    texts.add(((AbstractButton) c).getText());
                }
            }
            return texts;
        });
    }

    /** Clicks the popup item with the text. */
    public static void click(JPopupMenu popup, String text) throws Exception {
        edt(() -> {
            for (Component c : popup.getComponents()) {
                if (((AbstractButton) c).getText().equals(text)) {
                    ((AbstractButton) c).doClick();
                }
            }
            return null;
        });
    }
}
