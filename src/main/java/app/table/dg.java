/*
 * A kind of realizer implementation that a realizer configuration can hold; it is initialized with
 * the realizer whenever the configuration is applied to one.
 */
package app.table;

public interface dg {
   void initialize(ConfigurableRealizer realizer);
}
