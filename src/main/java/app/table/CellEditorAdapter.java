/*
 * Forwards a cell editor's stop and cancel notifications to the owning EditingTable, ignoring the
 * ChangeEvent itself.
 */
package app.table;

import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

final class CellEditorAdapter implements CellEditorListener {
   private final EditingTable owner;

   CellEditorAdapter(EditingTable owner) {
      this.owner = owner;
   }

   public void editingStopped(ChangeEvent e) {
      this.owner.onEditingStopped();
   }

   public void editingCanceled(ChangeEvent e) {
      this.owner.onEditingCanceled();
   }
}
