/*
 * Names of the properties value editors report.
 */
package app.table2;

final class ValueKeys {
    /** The editor property its label's enabled state follows. */
    static final String LABEL_STATE = "enabled";
}
