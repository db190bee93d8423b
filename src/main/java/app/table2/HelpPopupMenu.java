/*
 * Shows a one-item popup menu for components that carry a help Action in their "HELP_ACTION_KEY"
 * client property. Every mouse callback checks isPopupTrigger, because platforms differ on whether
 * the trigger comes with the press, the release or the click. showPopup records the event source
 * and the action and labels the item with the action's name. Choosing the item fires that action
 * with the recorded source.
 */
package app.table2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

final class HelpPopupMenu implements MouseListener, ActionListener {

    private JPopupMenu popup;
    private Action action;
    /**
     * The source and action of the last popup are kept so the later menu selection can be
     * forwarded to them.
     */
    private Object source;
    private JMenuItem menuItem;

    public HelpPopupMenu() {
        menuItem = new JMenuItem();
        menuItem.addActionListener(this);
        popup = new JPopupMenu();
        popup.add(menuItem);
    }

    public void mouseClicked(MouseEvent mouseevent) {
        if (mouseevent.isPopupTrigger()) {
            showPopup(mouseevent);
        }
    }

    public void mouseEntered(MouseEvent mouseevent) {
        if (mouseevent.isPopupTrigger()) {
            showPopup(mouseevent);
        }
    }

    public void mouseExited(MouseEvent mouseevent) {
        if (mouseevent.isPopupTrigger()) {
            showPopup(mouseevent);
        }
    }

    public void mousePressed(MouseEvent mouseevent) {
        if (mouseevent.isPopupTrigger()) {
            showPopup(mouseevent);
        }
    }

    public void mouseReleased(MouseEvent mouseevent) {
        if (mouseevent.isPopupTrigger()) {
            showPopup(mouseevent);
        }
    }

    public void showPopup(MouseEvent mouseevent) {
        source = mouseevent.getSource();
        // The component must be a JComponent holding an Action under that key; otherwise the cast
        // or the getValue call fails.
        action = (Action) ((JComponent) mouseevent.getComponent()).getClientProperty("HELP_ACTION_KEY");
        menuItem.setText((String) action.getValue(Action.NAME));
        popup.show(mouseevent.getComponent(), mouseevent.getX(), mouseevent.getY());
    }

    public void actionPerformed(ActionEvent actionevent) {
        // Fires the action again as an ACTION_PERFORMED event, with the original component as
        // source and the action's command key as the command.
        action.actionPerformed(new ActionEvent(source, ActionEvent.ACTION_PERFORMED, (String) action.getValue(Action.ACTION_COMMAND_KEY)));
    }
}
