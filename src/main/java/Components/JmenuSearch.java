/*
 * A JPopupMenu subclass that adds no members or behaviour of its own.
 */
package Components;

import javax.swing.JPopupMenu;

public class JmenuSearch extends JPopupMenu {
}
