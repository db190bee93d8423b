/*
 * Table that ends cell editing when its editor reports that editing stopped or was canceled.
 */
package app.table;

import javax.swing.JTable;

class EditingTable extends JTable {
   void onEditingStopped() {
      this.editingStopped(null);
   }

   void onEditingCanceled() {
      this.editingCanceled(null);
   }
}
