/*
 * Cell editor that is given the item (ValueEditor) it edits before its component is requested.
 */
package app.table2;

interface ItemEditorAware {
    void setItem(ValueEditor editor);
}
