/*
 * Base of the painters of a port on a side of a node. Sides 0 and 2 give direction 0, on which
 * coordinates run along x; sides 1 and 3 give direction 1, along y. The reference point lies at the
 * port coordinate along that axis and at the group coordinate across it, and the port and source
 * coordinates give the range between the min and max coordinate.
 */
package app.table;

import b.base.EdgeDirection;
import java.awt.geom.Point2D;

class PortPainter {
   protected final byte side;
   protected final byte portType;
   protected final EdgeDirection edgeDirection;
   protected final double portCoordinate;
   protected final double groupCoordinate;
   protected final Object node;
   protected final double sourceCoordinate;

   PortPainter(byte side, byte portType, EdgeDirection edgeDirection, double portCoordinate, double groupCoordinate, Object node, double sourceCoordinate) {
      this.side = side;
      this.portType = portType;
      this.edgeDirection = edgeDirection;
      this.portCoordinate = portCoordinate;
      this.groupCoordinate = groupCoordinate;
      this.node = node;
      this.sourceCoordinate = sourceCoordinate;
   }

   int getDirection() {
      return this.side % 2;
   }

   Point2D.Double getReferencePoint() {
      return this.getDirection() == 0 ? new Point2D.Double(this.portCoordinate, this.groupCoordinate) : new Point2D.Double(this.groupCoordinate, this.portCoordinate);
   }

   double getMinCoordinate() {
      return Math.min(this.portCoordinate, this.sourceCoordinate);
   }

   double getMaxCoordinate() {
      return Math.max(this.portCoordinate, this.sourceCoordinate);
   }
}
