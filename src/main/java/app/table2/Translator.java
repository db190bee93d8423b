/*
 * Source of translated texts, buttons and actions by key; an untranslated key comes back as it is.
 */
package app.table2;

import javax.swing.Action;
import javax.swing.JButton;

public interface Translator {
    String translate(String key);

    JButton createButton(String key);

    Action getAction(String key);
}
