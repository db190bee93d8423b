/*
 * Handle of one option added to a ConfigurationGroup; OptionGroup and ConfigurationDependencies
 * take it. Every ConfigurationItem is an Option.
 */
package app.table2;

public interface ConfigurationItem {
}
