/*
 * Shows a small yes/no dialog with a centred message and records the answer in OP_ACEPTA: 1 for
 * "Si" and 0 for "No". Both buttons respond to a click or to Enter while focused. Each one sets
 * the field before disposing the dialog. A modal caller returns from setVisible(true) once the
 * dialog is disposed and then reads the field. The message constructor also registers a key
 * post-processor with the current KeyboardFocusManager, so Escape disposes this dialog wherever
 * focus is in the application; dispose removes it and showing the dialog again adds it back.
 */
package Components;

import java.awt.KeyEventPostProcessor;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;
import javax.swing.UnsupportedLookAndFeelException;

public class JOptionMessage extends javax.swing.JDialog {

    /**
     * Answer code. It stays at the int default 0 if the dialog is closed without a button, which
     * cannot be told apart from "No".
     */
    public int OP_ACEPTA;
    private javax.swing.JButton btnAcepta;
    private javax.swing.JButton btnCancela;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel txtmensaje;
    private KeyEventPostProcessor escape;

    public JOptionMessage(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    /**
     * This is the constructor that sets a title, message and icon. The two-argument one leaves the
     * label empty.
     */
    public JOptionMessage(java.awt.Frame parent, String Mensage, String title, boolean modal) {
        super(parent, modal);
        initComponents();
        setTitle(title);
        // Wrapping the text in HTML lets the label break long messages over several lines and
        // centre each line.
        txtmensaje.setText("<html><center>" + Mensage + "</center></html>");
        setIconImage(new ImageIcon(getClass().getResource("/resources/tools_totaliza.png")).getImage());

        // Escape anywhere closes the dialog
        KeyboardFocusManager kb = KeyboardFocusManager.getCurrentKeyboardFocusManager();
        // The processor is attached to the global focus manager, not to this dialog, so it sees
        // key events from every window.
        escape = new KeyEventPostProcessor() {
            public boolean postProcessKeyEvent(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    System.out.println("probando...");
                    dispose();
                    // Returning false lets the focus manager keep handling the event, for Escape
                    // and for all other keys.
                    return false;
                }
                return false;
            }
        };
        kb.addKeyEventPostProcessor(escape);
    }

    @Override
    public void addNotify() {
        super.addNotify();
        if (escape != null) {
            KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventPostProcessor(escape);
        }
    }

    @Override
    public void removeNotify() {
        KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventPostProcessor(escape);
        super.removeNotify();
    }

    private void initComponents() {

        txtmensaje = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        btnAcepta = new javax.swing.JButton();
        btnCancela = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setMinimumSize(new java.awt.Dimension(407, 138));
        // A null layout means every child is placed by the fixed setBounds calls below, so
        // resizing the dialog does not move them.
        getContentPane().setLayout(null);

        txtmensaje.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtmensaje.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        getContentPane().add(txtmensaje);
        // The label starts at x 30 so it does not overlap the icon at x 10 to 30.
        txtmensaje.setBounds(30, 0, 380, 60);

        jLabel2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/house_go.png"))); // NOI18N
        getContentPane().add(jLabel2);
        jLabel2.setBounds(10, 20, 20, 20);

        btnAcepta.setText("Si");
        btnAcepta.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAceptaActionPerformed(evt);
            }
        });
        btnAcepta.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnAceptaKeyPressed(evt);
            }
        });
        getContentPane().add(btnAcepta);
        btnAcepta.setBounds(110, 70, 60, 23);

        btnCancela.setText("No");
        btnCancela.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelaActionPerformed(evt);
            }
        });
        btnCancela.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnCancelaKeyPressed(evt);
            }
        });
        getContentPane().add(btnCancela);
        btnCancela.setBounds(210, 70, 73, 23);

        pack();
    }

    private void btnAceptaActionPerformed(java.awt.event.ActionEvent evt) {
        // The field is set before dispose so it already holds the answer when a modal caller
        // resumes.
        OP_ACEPTA = 1;
        this.dispose();
        this.setVisible(false);
    }

    private void btnCancelaActionPerformed(java.awt.event.ActionEvent evt) {
        OP_ACEPTA = 0;
        this.dispose();
        this.setVisible(false);
    }

    private void btnCancelaKeyPressed(java.awt.event.KeyEvent evt) {
        // Only Enter counts. Other keys leave the dialog open and the answer unchanged.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            OP_ACEPTA = 0;
            dispose();
            setVisible(false);
        }
    }

    private void btnAceptaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            OP_ACEPTA = 1;
            dispose();
            setVisible(false);
        }
    }

    /**
     * Standalone preview: tries the Nimbus look and feel, logs any failure and keeps the default,
     * then shows an empty dialog on the event thread.
     */
    public static void main(String args[]) {

        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(JOptionMessage.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(JOptionMessage.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(JOptionMessage.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(JOptionMessage.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                JOptionMessage dialog = new JOptionMessage(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {

                    public void windowClosing(java.awt.event.WindowEvent e) {
                        // Closing the preview window ends the JVM.
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
}
