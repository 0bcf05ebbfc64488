/*
 * PostgreSQL connection that JsearchPopup opens, queries and closes. Its JDBC url, user and
 * password are read from conexion.properties on the classpath.
 */
package Components;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

public class conexion {

    private Connection cn;

    /**
     * Opens the connection when it is not open yet.
     * @return whether the connection is open
     */
    public boolean estaConectado() {
        try {
            if (cn == null || cn.isClosed()) {
                Properties p = new Properties();
                try (InputStream in = conexion.class.getResourceAsStream("/conexion.properties")) {
                    p.load(in);
                }
                cn = DriverManager.getConnection(p.getProperty("url"), p.getProperty("user"), p.getProperty("password"));
            }
            return true;
        } catch (SQLException | IOException ex) {
            Logger.getLogger(conexion.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
    }

    /**
     * Runs the query on the open connection.
     * @return a scrollable, read-only ResultSet, or null when the query fails
     */
    public ResultSet dameLista(String sql) {
        try {
            return cn.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY).executeQuery(sql);
        } catch (SQLException ex) {
            Logger.getLogger(conexion.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }

    public void cierraConexion() {
        try {
            cn.close();
        } catch (SQLException ex) {
            Logger.getLogger(conexion.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
