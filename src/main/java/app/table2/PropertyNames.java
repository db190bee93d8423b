/*
 * Names of the option properties read by the editors.
 */
package app.table2;

final class PropertyNames {
    /** The choices of an option, an Object array. */
    static final String ITEMS = "items";
    /** The tooltip text of an option. */
    static final String TOOL_TIP = "toolTip";
    /** Boolean.FALSE lays the option's editor out over the full width without a label. */
    static final String HAS_LABEL = "hasLabel";
}
