/*
 * A named realizer configuration: one implementation for each of the seventeen kinds, each null
 * when the configuration has none.
 */
package app.table;

class RealizerConfiguration {
   final String name;
   hF hFImpl;
   eZ eZImpl;
   i5 i5Impl;
   kW kWImpl;
   kU kUImpl;
   iK iKImpl;
   kM kMImpl;
   hO hOImpl;
   hS hSImpl;
   i7 i7Impl;
   eC eCImpl;
   b.b.a.ao aoImpl;
   d dImpl;
   dg dgImpl;
   jD jDImpl;
   C cImpl;
   iN iNImpl;

   RealizerConfiguration(String name) {
      this.name = name;
   }
}
