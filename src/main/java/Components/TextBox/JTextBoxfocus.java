/*
 * Text field that listens to its own focus events: its background turns pale yellow on focus and
 * back to white on blur, and its border can also change colour.
 */
package Components.TextBox;

import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.BorderFactory;
import javax.swing.JTextField;

public class JTextBoxfocus extends JTextField implements FocusListener {

    JTextField txt;
    /**
     * Border switching happens only when i is 1, which only the int constructor can set; the
     * no-argument constructor leaves i at 0, so only the background changes.
     */
    int i;

    public JTextBoxfocus() {
        this.addFocusListener(this);
    }

    public JTextBoxfocus(int i) {
        this.addFocusListener(this);
        this.i = i;
        this.setBorder(BorderFactory.createLineBorder(new Color(153, 153, 153)));

    }

    @Override
    public void focusGained(FocusEvent e) {
        this.setBackground(new Color(255, 255, 153));
        this.repaint();
        if (i == 1) {
            this.setBorder(BorderFactory.createLineBorder(new Color(118, 198, 240)));
        }
        System.out.println("Focus gained");
    }

    @Override
    public void focusLost(FocusEvent e) {
        this.setBackground(new Color(255, 255, 255));
        if (i == 1) {
            this.setBorder(BorderFactory.createLineBorder(new Color(153, 153, 153)));
        }
        this.repaint();
        System.out.println("Focus lost");
    }
}
