/*
 * Translator used when neither the editor factory nor the configuration has one: it reads the
 * texts of app/table2/strings.properties (the dialog's OK and Cancel). An unknown key gives null,
 * or with fallback on the key itself, which callers take as "not translated".
 */
package app.table2;

import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JButton;

class DefaultStringResolver implements Translator {

    private final ResourceBundle strings = ResourceBundle.getBundle("app.table2.strings");
    private boolean fallback;

    void setFallback(boolean useKey) {
        fallback = useKey;
    }

    public String translate(String key) {
        if (strings.containsKey(key)) {
            return strings.getString(key);
        }
        return fallback ? key : null;
    }

    public JButton createButton(String key) {
        return new JButton(translate(key));
    }

    public Action getAction(String key) {
        return null;
    }
}
