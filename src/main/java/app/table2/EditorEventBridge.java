/*
 * The one listener EditorDispatcher moves onto its active editor: the editor's stop and cancel
 * events are passed on to the dispatcher's own listeners, with the dispatcher as their source.
 */
package app.table2;

import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

class EditorEventBridge implements CellEditorListener {

    private final EditorDispatcher dispatcher;

    EditorEventBridge(EditorDispatcher editorDispatcher) {
        dispatcher = editorDispatcher;
    }

    public void editingStopped(ChangeEvent changeevent) {
        EditorDispatcher.notifyStopped(dispatcher);
    }

    public void editingCanceled(ChangeEvent changeevent) {
        EditorDispatcher.notifyCanceled(dispatcher);
    }
}
