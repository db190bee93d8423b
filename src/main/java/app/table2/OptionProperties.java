/*
 * Editor factory of the option form: createEditor gives an ItemCell for an option, under the
 * option's enable rules, and createPanel builds the OptionEditorPanel of a group of options. The
 * keys below are option and group properties read by the form.
 */
package app.table2;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;

public class OptionProperties implements ItemLoader {
    /** Group key: groups with one key are the cards of a section; an option with it picks the card. */
    public static final String GROUP_KEY = "OptionProperties.groupKey";
    /** Name of the card of a keyed group, the value of the picking option that shows it. */
    public static final String CARD_KEY = "OptionProperties.cardKey";
    /** Vertical weight of an option's editor, a Number. */
    public static final String WEIGHT_KEY = "OptionProperties.weight";

    private final Translator translator;

    /** @param translator translates labels, titles and tooltips; null for none */
    public OptionProperties(Translator translator) {
        this.translator = translator;
    }

    Translator getTranslator() {
        return translator;
    }

    ValueEditor createEditor(Option option) {
        return createEditor(option, new HashMap());
    }

    public ValueEditor createEditor(Option option, Map settings) {
        ItemCell cell = new ItemCell(option, settings);
        ConfigurationDependencies.attach(cell);
        return cell;
    }

    /** Builds the form for the options of the group: labels and editors, titled boxes, cards. */
    public JComponent createPanel(ConfigurationGroup group) {
        return new OptionEditorPanel(group, this).getPanel();
    }
}
