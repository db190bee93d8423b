/*
 * Key and comparison helpers for options: an option's i18n key is its name.
 */
package app.table2;

final class OptionLabels {
    private OptionLabels() {
    }

    static boolean valuesEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** i18n key of the option's label and of the title of its dialog. */
    static String labelKey(Option option) {
        return getKey(option);
    }

    /** Base of the option's i18n keys (key + ".TOOLTIP", key + ".ONLINE_HELP.URL"). */
    static String getKey(Option option) {
        return option.getName();
    }
}
