/*
 * Keeps named handler configurations. register builds a HandlerConfig from a map keyed by Class
 * and stores it under a name, and lookup returns the entry for one class from a named config.
 * attach assigns a named config to a ConfigurableElement and refreshes it. A separate default
 * config holds a DefaultBendHandler and a DefaultPathCalculator and is returned by
 * getDefaultConfig. getConfigNames returns a read-only live view of the registered names, so it
 * reflects later register and remove calls.
 */
package app.table;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class RouterRegistry {
    private final HandlerConfig defaultConfig;
    Map configs;
    Set configView;
    private static final long seedKey = KeyNode.join(3188372193678287337L, -7314833800112102640L, (Object)null).mix(140384625412407L);

   /**
    * The DEFAULT config is held apart and never put into configs, so lookup and attach
    * cannot reach it by name.
    */
   private RouterRegistry() {
      long key = seedKey ^ 0x339b073b48e6L;
      this.defaultConfig = new HandlerConfig("DEFAULT");
      this.defaultConfig.bendHandler = new DefaultBendHandler();
      this.defaultConfig.pathCalculator = new DefaultPathCalculator();
      this.configs = new HashMap();
      this.configView = Collections.unmodifiableSet(this.configs.keySet());
   }

   /**
    * Returns a new mutable map holding just the two entries that register requires, under bF.class
    * and iY.class. A caller can add more entries and pass the map to register.
    */
   public Map defaultConfigs() {
      long key = seedKey ^ 0x2cde55c646ccL;
      HashMap configMap = new HashMap();
      configMap.put(bF.class, new DefaultBendHandler());
      configMap.put(iY.class, new DefaultPathCalculator());
      return configMap;
   }

   /**
    * Each field takes the map value under its class key, or null if that key is absent; a value of
    * the wrong type throws ClassCastException. The two required entries are checked after all are
    * read but before the put, so a failing call leaves the registry unchanged. Reusing a name
    * replaces the stored config, while elements already attached keep the old object.
    */
   public void register(String name, Map map) {
      long key = seedKey ^ 0x42bfeb354caL;
      HandlerConfig config = new HandlerConfig(name);
      config.i0Impl = (i0)map.get(i0.class);
      config.bIImpl = (bI)map.get(bI.class);
      config.gSImpl = (gS)map.get(gS.class);
      config.dwImpl = (dw)map.get(dw.class);
      config.heImpl = (he)map.get(he.class);
      config.pathCalculator = (iY)map.get(iY.class);
      config.cwImpl = (cw)map.get(cw.class);
      config.j5Impl = (j5)map.get(j5.class);
      config.ePImpl = (eP)map.get(eP.class);
      config.dCImpl = (dC)map.get(dC.class);
      config.bendHandler = (bF)map.get(bF.class);
      config.bSImpl = (bS)map.get(bS.class);
      config.jvImpl = (jv)map.get(jv.class);
      config.g3Impl = (g3)map.get(g3.class);
      config.bwImpl = (bw)map.get(bw.class);
      config.eUImpl = (eU)map.get(eU.class);
      if(config.pathCalculator == null) {
         throw new IllegalArgumentException("Need PathCalculator instance!");
      } else if(config.bendHandler == null) {
         throw new IllegalArgumentException("Need BendHandler instance!");
      } else {
         this.configs.put(name, config);
      }
   }

   /**
    * Matches the class by identity, so a subclass or any other class yields null, as does an
    * unknown name. A known name whose entry was absent at register time also yields null.
    */
   public Object lookup(String name, Class type) {
      long key = seedKey ^ 0x1f17ee1d095L;
      HandlerConfig config = (HandlerConfig)this.configs.get(name);

      // Return null if config not found
      if (config == null) {
         return null;
      } else {
         if (type == i0.class) {
            return config.i0Impl;
         }
         if (type == bI.class) {
            return config.bIImpl;
         }
         if (type == gS.class) {
            return config.gSImpl;
         }
         if (type == dw.class) {
            return config.dwImpl;
         }
         if (type == he.class) {
            return config.heImpl;
         }
         if (type == iY.class) {
            return config.pathCalculator;
         }
         if (type == cw.class) {
            return config.cwImpl;
         }
         if (type == j5.class) {
            return config.j5Impl;
         }
         if (type == eP.class) {
            return config.ePImpl;
         }
         if (type == dC.class) {
            return config.dCImpl;
         }
         if (type == bF.class) {
            return config.bendHandler;
         }
         if (type == bS.class) {
            return config.bSImpl;
         }
         if (type == jv.class) {
            return config.jvImpl;
         }
         if (type == g3.class) {
            return config.g3Impl;
         }
         if (type == bw.class) {
            return config.bwImpl;
         }
         if (type == eU.class) {
            return config.eUImpl;
         }
    
         // Fallback
         return null;
      }
   }
   

   HandlerConfig getDefaultConfig() {
      return this.defaultConfig;
   }

   public void attach(ConfigurableElement owner, String name) {
         HandlerConfig newConfig = (HandlerConfig) this.configs.get(name);
    
         if (newConfig == null) {
             throw new IllegalArgumentException();
         }
    
         HandlerConfig currentConfig = ConfigurableElement.getConfig(owner);
    
         // Configs are compared by identity, so attaching the config an element already has runs
         // no hook and no refresh. The hook runs after setConfig, so it sees the new config, and
         // it runs before refresh.
         if (currentConfig != newConfig) {
             // Set new config
             ConfigurableElement.setConfig(owner, newConfig);
    
             if (ConfigurableElement.getConfig(owner).g3Impl != null) {
                 ConfigurableElement.getConfig(owner).g3Impl.onAssigned(owner);
             }
    
             owner.refresh();
             if (FeatureLayer.alternateFlow) {
                 throw new IllegalArgumentException();
             }
         }
     }
    
     public Set getConfigNames() {
         return this.configView;
     }
    
     /**
      * Elements already attached keep the removed config; removing an unknown name does nothing.
      */
     public void remove(String name) {
         this.configs.remove(name);
     }

     /**
      * Ignores the access argument and delegates to the private constructor.
      */
     RouterRegistry(RegistryAccess access) {
         this();
     }
    
}
