/*
 * Item editor that carries client values such as "ItemEditor.fontName", the font name
 * EditorFactory.applyFont uses for the item's cell components.
 */
package app.table2;

interface ItemWithFont {
    void putClientValue(String key, Object value);

    Object getClientValue(String key);
}
