/*
 * The graph that layout modules work on: nodes with rectangles, edges with drawn paths, a
 * selection of nodes and edges, and data providers registered under keys.
 */
package app.table;

import app.graph.Cursor;
import app.graph.EdgeKey;
import app.graph.MapItem;
import app.graph.NodeCursorItem;
import app.graph.NodeMap;
import app.layout.sweep.SketchGraph;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LayoutGraph extends SketchGraph {
   private final Set<Object> selection = new HashSet<Object>();
   private final Map<Object, MapItem> providers = new HashMap<Object, MapItem>();

   public NodeCursorItem createNode(double x, double y, double width, double height) {
      NodeCursorItem node = new NodeCursorItem(this);
      this.setNodeInfo(node, x, y, width, height);
      return node;
   }

   public EdgeKey createEdge(NodeCursorItem source, NodeCursorItem target) {
      return new EdgeKey(source, target);
   }

   public Cursor edges() {
      return new Cursor(this.edges);
   }

   public Cursor selectedEdges() {
      List<b.f.c> selected = new ArrayList<b.f.c>();
      for (b.f.c edge : this.edges) {
         if (this.selection.contains(edge)) {
            selected.add(edge);
         }
      }
      return new Cursor(selected);
   }

   /** Selects or deselects a node or an edge. */
   public void setSelected(Object element, boolean selected) {
      if (selected) {
         this.selection.add(element);
      } else {
         this.selection.remove(element);
      }
   }

   public boolean isSelected(Object element) {
      return this.selection.contains(element);
   }

   /** The provider registered under the key, or null. */
   public MapItem getDataProvider(Object key) {
      return this.providers.get(key);
   }

   public void addDataProvider(Object key, MapItem provider) {
      this.providers.put(key, provider);
   }

   public void removeDataProvider(Object key) {
      this.providers.remove(key);
   }

   /** Releases a map made for this graph: it holds no value for the graph's edges afterwards. */
   public void disposeMap(NodeMap map) {
      for (b.f.c edge : this.edges) {
         map.set(edge, null);
      }
   }
}
