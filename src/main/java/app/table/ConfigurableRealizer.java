/*
 * A realizer whose look comes from a named realizer configuration. getConfigurations gives the
 * registry shared by all realizers; binding a configuration calls configurationChanged and then
 * refresh, which subclasses override to update and repaint themselves.
 */
package app.table;

public class ConfigurableRealizer {
   private static final RealizerConfigurations CONFIGURATIONS = new RealizerConfigurations(new ConstructionToken());
   RealizerConfiguration configuration;

   public static RealizerConfigurations getConfigurations() {
      return CONFIGURATIONS;
   }

   public void configurationChanged() {
   }

   public void refresh() {
   }
}
