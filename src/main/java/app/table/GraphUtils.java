/*
 * Helpers that read a LayoutGraph: the set of its selected nodes.
 */
package app.table;

import app.graph.EdgeCursor;

import java.util.HashSet;
import java.util.Set;

public class GraphUtils {
   public static Set<Object> selectedNodes(LayoutGraph graph) {
      Set<Object> result = new HashSet<Object>();
      for (EdgeCursor nodes = graph.nodes(); nodes.ok(); nodes.next()) {
         if (graph.isSelected(nodes.node())) {
            result.add(nodes.node());
         }
      }
      return result;
   }
}
