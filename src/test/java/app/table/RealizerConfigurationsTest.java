/*
 * Tests of the realizer configurations: register, read back, bind by name, unknown name refused.
 */
package app.table;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class RealizerConfigurationsTest {
   private final RealizerConfigurations configurations = ConfigurableRealizer.getConfigurations();
   private final List<Object> calls = new ArrayList<Object>();
   /**
    * Records configurationChanged and refresh in calls, so the order of the realizer's callbacks
    * can be checked.
    */
   private final ConfigurableRealizer realizer = new ConfigurableRealizer() {
      public void configurationChanged() {
         calls.add("changed");
      }

      public void refresh() {
         calls.add("refresh");
      }
   };

   @Test
   public void registersReadsBackAndBindsByName() {
      hF look = new hF() {};
      Map data = configurations.newMap();
      data.put(hF.class, look);
      // The entry under dg.class appends its argument to calls; the expected list shows it gets
      // the realizer before the two callbacks.
      data.put(dg.class, (dg) calls::add);
      configurations.addConfiguration("plain", data);
      assertTrue(configurations.getConfigurationNames().contains("plain"));
      assertSame(look, configurations.getData("plain", hF.class));
      // A type with no entry in the data reads back as null.
      assertNull(configurations.getData("plain", eZ.class));
      configurations.setConfiguration(realizer, "plain");
      assertEquals(Arrays.asList(realizer, "changed", "refresh"), calls);
      // Setting the same name again runs no callback, so calls still holds three.
      configurations.setConfiguration(realizer, "plain");
      assertEquals(3, calls.size());
   }

   @Test
   public void unknownNameIsRefused() {
      try {
         configurations.setConfiguration(realizer, "missing");
         fail();
      } catch (IllegalArgumentException expected) {
      }
      // The unknown name is refused before anything changes: the configuration field stays null
      // and no callback ran.
      assertNull(realizer.configuration);
      assertTrue(calls.isEmpty());
   }
}
