/*
 * Keeps a registry of named realizer configurations, each built from a map keyed by Class objects,
 * and applies them to ConfigurableRealizer instances. Callers fill a map (newMap gives an empty
 * one) and register it under a name with addConfiguration. Later, setConfiguration binds a
 * realizer by name: it looks the entry up, stores it on the realizer and runs applyConfiguration.
 * assignConfiguration takes the same path with a configuration that is never registered.
 */
package app.table;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class RealizerConfigurations {
   /**
    * Named DEFAULT but never put in the map, so findConfiguration and getData do not see it under
    * that name.
    */
   private final RealizerConfiguration defaultConfig = new RealizerConfiguration("DEFAULT");
   Map configurations = new HashMap();
   /**
    * A live unmodifiable view of the map's keys, so it reflects later adds and removes; it stays
    * tied to the map object present when the constructor ran.
    */
   Set configurationNames;

   private RealizerConfigurations() {
      this.configurationNames = Collections.unmodifiableSet(this.configurations.keySet());
   }

   public Map newMap() {
      return new HashMap();
   }

   /**
    * An entry with the same name is replaced. Realizers bound to the old entry keep it until
    * setConfiguration runs again, which then sees a different object and re-applies.
    */
   public void addConfiguration(String configurationName, Map data) {
      this.configurations.put(configurationName, createConfiguration(configurationName, data));
   }

   // Returns the implementation registered for the given type in the named configuration.
   public Object getData(String configuration, Class type) {
      RealizerConfiguration config = (RealizerConfiguration)this.configurations.get(configuration);
      // An unknown name gives null, as does a type matched by no branch; matching is by exact
      // Class identity, so a subtype of a listed type also gives null.
      if (config == null) {
         return null;
      } else if (type == hF.class) {
         return config.hFImpl;
      } else if (type == eZ.class) {
         return config.eZImpl;
      } else if (type == i5.class) {
         return config.i5Impl;
      } else if (type == kW.class) {
         return config.kWImpl;
      } else if (type == kU.class) {
         return config.kUImpl;
      } else if (type == iK.class) {
         return config.iKImpl;
      } else if (type == kM.class) {
         return config.kMImpl;
      } else if (type == hO.class) {
         return config.hOImpl;
      } else if (type == hS.class) {
         return config.hSImpl;
      } else if (type == i7.class) {
         return config.i7Impl;
      } else if (type == eC.class) {
         return config.eCImpl;
      } else if (type == b.b.a.ao.class) {
         return config.aoImpl;
      } else if (type == d.class) {
         return config.dImpl;
      } else if (type == dg.class) {
         return config.dgImpl;
      } else if (type == jD.class) {
         return config.jDImpl;
      } else if (type == C.class) {
         return config.cImpl;
      } else {
         return type == iN.class ? config.iNImpl : null;
      }
   }

   RealizerConfiguration getDefaultConfiguration() {
      return this.defaultConfig;
   }

   RealizerConfiguration findConfiguration(String configurationName) {
      RealizerConfiguration config = (RealizerConfiguration)this.configurations.get(configurationName);
      // Throwing here leaves the realizer untouched, since setConfiguration calls this before
      // assigning.
      if (config == null) {
         throw new IllegalArgumentException("Given configuration for GenericNodeRealizer does not exist: \"" + configurationName + "\"");
      } else {
         return config;
      }
   }

   public void setConfiguration(ConfigurableRealizer realizer, String configurationName) {
      RealizerConfiguration config = this.findConfiguration(configurationName);
      // Identity comparison: binding the entry a realizer already holds skips initialize,
      // configurationChanged and refresh.
      if (realizer.configuration != config) {
         realizer.configuration = config;
         applyConfiguration(realizer);
      }

   }

   public Set getConfigurationNames() {
      return this.configurationNames;
   }

   public void removeConfiguration(String configurationName) {
      this.configurations.remove(configurationName);
   }

   static void applyConfiguration(ConfigurableRealizer realizer) {
      // Requires a non-null configuration on the realizer; the dg entry, when present, is
      // initialized with the realizer before configurationChanged and refresh are called.
      dg paintRealizer = realizer.configuration.dgImpl;
      if (paintRealizer != null) {
         paintRealizer.initialize(realizer);
      }

      realizer.configurationChanged();
      realizer.refresh();
   }

   static void assignConfiguration(ConfigurableRealizer realizer, String configurationName, Map configurationData) {
      realizer.configuration = createConfiguration(configurationName, configurationData);
      applyConfiguration(realizer);
   }

   /**
    * Reads only the seventeen Class keys below, ignoring any others; a missing key leaves its
    * field null. A value of the wrong type throws ClassCastException here, before addConfiguration
    * stores anything.
    */
   private static RealizerConfiguration createConfiguration(String configurationName, Map configurationData) {
      RealizerConfiguration config = new RealizerConfiguration(configurationName);
      config.hFImpl = (hF)configurationData.get(hF.class);
      config.eZImpl = (eZ)configurationData.get(eZ.class);
      config.i5Impl = (i5)configurationData.get(i5.class);
      config.kWImpl = (kW)configurationData.get(kW.class);
      config.kUImpl = (kU)configurationData.get(kU.class);
      config.iKImpl = (iK)configurationData.get(iK.class);
      config.kMImpl = (kM)configurationData.get(kM.class);
      config.hOImpl = (hO)configurationData.get(hO.class);
      config.hSImpl = (hS)configurationData.get(hS.class);
      config.i7Impl = (i7)configurationData.get(i7.class);
      config.eCImpl = (eC)configurationData.get(eC.class);
      config.aoImpl = (b.b.a.ao)configurationData.get(b.b.a.ao.class);
      config.dImpl = (d)configurationData.get(d.class);
      config.dgImpl = (dg)configurationData.get(dg.class);
      config.jDImpl = (jD)configurationData.get(jD.class);
      config.cImpl = (C)configurationData.get(C.class);
      config.iNImpl = (iN)configurationData.get(iN.class);
      return config;
   }

   RealizerConfigurations(ConstructionToken access) {
      this();
   }
}
