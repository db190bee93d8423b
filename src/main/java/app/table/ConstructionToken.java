/*
 * Token that opens the package constructor of RealizerConfigurations.
 */
package app.table;

final class ConstructionToken {
}
