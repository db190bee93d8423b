/*
 * Option holding a Boolean; its editor is a checkbox.
 */
package app.table2;

class ToggleOption extends Option {
    ToggleOption(String name, boolean value) {
        super(name, Boolean.valueOf(value));
    }
}
