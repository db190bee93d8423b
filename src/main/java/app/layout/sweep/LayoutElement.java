/*
 * Public concrete form of LayoutElementBase that only forwards each constructor. One pair takes a
 * location and a peer, optionally with a normalized flag. The other pair takes an existing
 * element, optionally with an outgoing flag.
 */
package app.layout.sweep;

import b.h.f;
import b.h.n;

public class LayoutElement extends LayoutElementBase
 {
		public LayoutElement(f location,n peer,Object key,ElementInfo nodeInfo)
		 {
			super(location,peer,key,nodeInfo);
		}

		public LayoutElement(f location,n peer,Object key,ElementInfo nodeInfo,boolean normalized)
		 {
			super(location,peer,key,nodeInfo,normalized);
		}

		public LayoutElement(b.h.N element,Object key,ElementInfo nodeInfo,boolean outgoing)
		 {
			super(element,key,nodeInfo,outgoing);
		}
		
		public LayoutElement(b.h.N element,Object key,ElementInfo nodeInfo)
		 {
			super(element,key,nodeInfo);
		}
}
