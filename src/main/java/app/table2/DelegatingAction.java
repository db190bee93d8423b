/*
 * Swing action with a display name that ignores its event and calls perform on its ActionOwner
 * with the target obtained from ActionOwner.targetOf.
 */
package app.table2;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class DelegatingAction extends AbstractAction {

    private final ActionOwner owner;

    DelegatingAction(ActionOwner actionOwner, String name) {
        super(name);
        owner = actionOwner;
    }

    public void actionPerformed(ActionEvent actionevent) {
        owner.perform(ActionOwner.targetOf(owner));
    }
}
