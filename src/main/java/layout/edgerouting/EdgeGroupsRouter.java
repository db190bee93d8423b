/*
 * Assigns group ids to the source and target ends of edges and stores them in two NodeMaps
 * registered on the graph under the LayoutKeys source and target group keys. execute first fetches
 * or creates these maps. It then either removes them entirely, or picks the edges to change (all,
 * selected, or those at selected nodes) and fills the ids in one of three ways: from the
 * directions in a sketch graph, from two user-entered strings, or with the greedy computeGroups.
 * The graph and both maps are kept in fields shared by execute and its private helpers. For the
 * selected-nodes scope the map fields are temporarily swapped for ScopedEdgeMap wrappers and
 * restored at the end of execute.
 */
package layout.edgerouting;

import app.direction.EdgeDirection;
import app.graph.Cursor;
import app.graph.EdgeCursor;
import app.graph.EdgeKey;
import app.graph.MapItem;
import app.graph.NodeCursorItem;
import app.graph.NodeMap;
import app.io.EdgeGroupUtils;
import app.io.MapAdapter;
import app.io.MapFactory;
import app.io.util.CostCounter;
import app.layout.sweep.LayoutKeys;
import app.layout.sweep.SketchGraph;
import app.table.GraphUtils;
import app.table.LayoutGraph;
import app.table2.ConfigurationDependencies;
import app.table2.ConfigurationGroup;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The module that gathers all group mapping information for a layered graph.
 */
public class EdgeGroupsRouter extends AbstractLayoutModule {

	/**
	 * Creates the edge groups module.
	 */
	public EdgeGroupsRouter() {
		super(EDGE_GROUPS);
	}

	/** The identifier of this layout module. */
	static final String EDGE_GROUPS = "EDGE_GROUPS";
	
	/** The identifier of the option that defines the source of the user-provided
	 * group mapping. */
	static final String CONFIGURATION_METHOD_KEY =
		"CONFIGURATION_METHOD";
	/** The identifier of the option value that tells the module to read the
	 * edge group mapping from a Sketch graph. */
	static final String FROM_SKETCH = "FROM_SKETCH";
	/** The identifier of the option value that tells the module to use the
	 * specified edge group mapping given through the GROUP_AT_SOURCE and
	 * GROUP_AT_TARGET options. */
	static final String ENTER_MANUALLY = "ENTER_MANUALLY";
	/** The identifier of the option value that tells the module to automatically
	 * calculate an edge group mapping. */
	static final String AUTOMATIC = "AUTOMATIC";
	
	/** The identifier of an option value that indicates that all edges of the
	 * graph will be considered by the algorithm. */
	static final String ALL = "ALL";
	/** The identifier of an option value that indicates that only selected
	 * edges will be considered by the algorithm. */
	static final String SELECTED_EDGES = "SELECTED_EDGES";
	/** The identifier of an option value that indicates that only edges incident
	 * on a selected node of the graph will be considered by the algorithm. */
	static final String SELECTED_NODES = "SELECTED_NODES";
	
	/** The identifier of the option that defines the group value at the source
	 * node of an edge. */
	static final String GROUP_AT_SOURCE = "GROUP_AT_SOURCE";
	/** The identifier of the option that defines the group value at the target
	 * node of an edge. */
	static final String GROUP_AT_TARGET = "GROUP_AT_TARGET";
	/** The identifier of the option that defines which edges will be affected by
	 * the computations. */
	static final String SPHERE_OF_ACTION = "SPHERE_OF_ACTION";
	/** The identifier of the option that defines whether all edge mappings will
	 * be removed. */
	static final String REMOVE_ALL = "REMOVE_ALL";
	
	/** The currently pre-defined values for the CONFIGURATION_METHOD option. */
	static final String[] CONFIGURATION_METHOD_VALUES = {
		FROM_SKETCH, ENTER_MANUALLY, AUTOMATIC
	};
	/** The currently pre-defined values for the SPHERE_OF_ACTION option. */
	static final String[] SPHERE_OF_ACTION_VALUES = {
		ALL, SELECTED_EDGES, SELECTED_NODES
	};
	
	/* The graph that contains the edges to process. */
	private LayoutGraph graph;
	/* The source group information to process. */
	private NodeMap sourceMap;
	/* The target group information to process. */
	private NodeMap targetMap;
	
	/**
	 * Creates the ConfigurationGroup for the EdgeGroupsRouter module.
	 * @return the ConfigurationGroup for the specific module.
	 */
	protected ConfigurationGroup createConfiguration() {
		ConfigurationGroup result =
			new ConfigurationGroup(this.getModuleName());
		result.addEnum(
			CONFIGURATION_METHOD_KEY, CONFIGURATION_METHOD_VALUES, 0
		);
		// Both group strings default to empty; execute turns an empty string into null before
		// assigning.
		result.addString(GROUP_AT_SOURCE, "");
		result.addString(GROUP_AT_TARGET, "");
		result.addEnum(SPHERE_OF_ACTION, SPHERE_OF_ACTION_VALUES, 0);
		result.addBool(REMOVE_ALL, false);
		
		ConfigurationDependencies dep =
			new ConfigurationDependencies(result);
		// Every other option can be edited only while REMOVE_ALL is false, because execute ignores
		// them when removing.
		dep.enableOnValueByName(REMOVE_ALL, Boolean.FALSE, CONFIGURATION_METHOD_KEY);
		dep.enableOnValueByName(REMOVE_ALL, Boolean.FALSE, GROUP_AT_SOURCE);
		dep.enableOnValueByName(REMOVE_ALL, Boolean.FALSE, GROUP_AT_TARGET);
		dep.enableOnValueByName(REMOVE_ALL, Boolean.FALSE, SPHERE_OF_ACTION);
		return result;
	}

	/**
	 * Determines the target area for the edge mapping and computes a group mapping.
	 */
	protected void execute() {
		// first, fetch or create the group maps
		initGroupMaps();
		ConfigurationGroup params = this.getConfiguration();
		
		// should the current mapping be erased?
		if (params.getBool(REMOVE_ALL)) {
			// This runs after initGroupMaps, so maps that did not exist were just created and
			// registered and are dropped again here. Returning skips all assignment.
			removeGroupMaps();
			return;
		}
		
		Cursor edgeTargets = null; // the target area for the mapping
		NodeMap originalSourceMap = null; // the registered maps while the fields hold wrappers
		NodeMap originalTargetMap = null;
		
		// ALL targets every edge and SELECTED_EDGES the selected edges. Any other value, including
		// SELECTED_NODES, takes the last branch.
		String sphereOfAction = params.getString(SPHERE_OF_ACTION);
		// what area do we change here?
		if (sphereOfAction.equals(ALL)) {
			// all edges!
			edgeTargets = graph.edges();
		} else if (sphereOfAction.equals(SELECTED_EDGES)) {
			// only selected edges!
			edgeTargets = graph.selectedEdges();
		} else {
			// only edges incident to selected nodes!
			originalSourceMap = sourceMap;
			originalTargetMap = targetMap;
			// The originals are saved in originalSourceMap and originalTargetMap. The fields are then
			// replaced by ScopedEdgeMap wrappers built from the originals and source or target
			// adapters over the selected nodes. edgeTargets is all edges here, so only the
			// wrappers carry the selected-nodes information.
			sourceMap = new ScopedEdgeMap(sourceMap,
				MapAdapter.forSource(GraphUtils.selectedNodes(graph)));
			targetMap = new ScopedEdgeMap(targetMap,
				MapAdapter.forTarget(GraphUtils.selectedNodes(graph)));
			edgeTargets = graph.edges();
		}
		
		// now, for the group mapping
		String configurationMethod = params.getString(CONFIGURATION_METHOD_KEY);
		// FROM_SKETCH casts the graph to SketchGraph, which throws a ClassCastException for any
		// other graph.
		if (configurationMethod.equals(FROM_SKETCH)) {
			// check the current Sketch mapping
			readSketchGroups((SketchGraph)graph, edgeTargets);
		} else if (configurationMethod.equals(ENTER_MANUALLY)) {
			// enter the values manually
			String source = params.getString(GROUP_AT_SOURCE);
			// An empty string becomes null, so edges receive no group at that end. A null from
			// getString stays null.
			if (source != null && source.length() < 1) source = null;
			String target = params.getString(GROUP_AT_TARGET);
			if (target != null && target.length() < 1) target = null;
			// The same source value and the same target value are written to every target edge.
			assignGroups(graph, edgeTargets, sourceMap, source,	targetMap, target);
		} else {
			// else compute them automatically
			computeGroups(graph, edgeTargets, sourceMap, targetMap, false);
		}
		
		// remember user mapping
		if (originalSourceMap != null) {
			// The saved originals are put back, so the fields again refer to the maps registered
			// on the graph rather than the wrappers.
			sourceMap = originalSourceMap;
			originalSourceMap = null;
			targetMap = originalTargetMap;
			originalTargetMap = null;
		}
	}

	/**
	 * Setzt alle Zuordnungen zurueck und ordnet den gewaehlten Kanten Gruppen
	 * an der Quelle oder am Ziel zu; Knoten mit den meisten noch nicht
	 * zugeordneten Kanten werden zuerst behandelt.
	 *
	 * @param graph Der Graph mit den Kanten.
	 * @param edges Die Liste von Kanten, fuer die zugeordnet werden soll.
	 * @param sourceMap Die Source-Gruppen-Map die fuer die Kanten gesetzt werden soll.
	 * @param targetMap Die Target-Gruppen-Map die fuer die Kanten gesetzt werden soll.
	 * @param toDefaultValue true, wenn eine an nur einem Ende gesetzte Zuordnung auf das andere Ende uebertragen werden soll, false sonst.
	 */
	public static void computeGroups(LayoutGraph graph,
		Cursor edges, NodeMap sourceMap, NodeMap targetMap,
		boolean toDefaultValue) {
		// The cursor passed in is walked to its end to mark the chosen edges and is not reset. The
		// boolean array is sized by the graph's edge count.
		NodeMap selected;
		EdgeKey edge;
		Cursor cursor = edges;

		//edges <- die Liste der zu bearbeitenden Kanten
		selected = MapFactory.fromArray(new boolean[graph.edgeCount()]);
		while (cursor.ok()) {
			selected.setBool(cursor.edge(), true);
			cursor.next();
		}
		// Both maps are cleared for every edge of the graph, not only the chosen ones, so unchosen
		// edges also lose any earlier group.
		cursor = graph.edges();
		while (cursor.ok()) {
			sourceMap.set(cursor.edge(), null);
			targetMap.set(cursor.edge(),null);
			cursor.next();
		}
		
		// We store each node with the negated number of its selected,
		// non-self-loop outgoing (sourceQueue) and incoming (targetQueue)
		// edges.
		CostCounter sourceQueue = new CostCounter(graph);
		CostCounter targetQueue = new CostCounter(graph);
		
		final EdgeCursor nodes = graph.nodes();
		while (nodes.ok()) {
			final NodeCursorItem curNode = nodes.node();
			int countOutDegree = 0;
			int countInDegree = 0;
			
			Cursor edgeCursor =	curNode.outEdges();
			
			while (edgeCursor.ok()) {
				boolean isSelectedEdge =
					selected.getBool(edgeCursor.edge());
				if (isSelectedEdge &&
					!edgeCursor.edge().isSelfLoop()) {
					countOutDegree++;
				}
				edgeCursor.next();
			}
			
			sourceQueue.add(curNode, -countOutDegree);
			edgeCursor = curNode.inEdges();
			
			while (edgeCursor.ok()) {
				boolean isSelectedEdge =
					selected.getBool(edgeCursor.edge());
				if (isSelectedEdge &&
					!edgeCursor.edge().isSelfLoop()) {
					countInDegree++;
				}
				edgeCursor.next();
			}
			
			targetQueue.add(curNode, -countInDegree);
			nodes.next();
		}
		
		//Each step takes the node with the most unassigned edges from
		//the queue with the higher maximum.
		while (!sourceQueue.isEmpty()
			&& !targetQueue.isEmpty()) {
			int sourceQueueMaxValue = 0; // Has the maximum out-degree from
										 // sourceQueue.
			int targetQueueMaxValue = 0; // Has the maximum in-degree from
										 // targetQueue.

			if (!sourceQueue.isEmpty()) {
				sourceQueueMaxValue = -sourceQueue.getMinPriority();
			}
			if (!targetQueue.isEmpty()) {
				targetQueueMaxValue = -targetQueue.getMinPriority();
			}

			NodeCursorItem node;
			Cursor edgeCursor;
			// Ties go to the source side. If the source queue's minimum is -4 (value 4) and the
			// target queue's is -2 (value 2), 2 > 4 is false, so the outgoing edges of the node
			// with 4 are grouped at that source.
			if (targetQueueMaxValue > sourceQueueMaxValue) {
				// group the incoming edges at this node
				node = targetQueue.removeMin();
				edgeCursor = node.inEdges();
				while (edgeCursor.ok()) {
					edge = edgeCursor.edge();
					Object curSourceGroupValue = sourceMap.get(edge);
					if (curSourceGroupValue == null
						&& selected.getBool(edge) &&
						!edge.isSelfLoop()) {
						// not grouped at its source: group it at the target
						targetMap.set(edge, "" + node.index());
						// one unassigned edge less at the source node
						if (sourceQueue.contains(edge.source())) {
							sourceQueue.updatePriority(
								edge.source(),
								sourceQueue.getPriority(edge.source()) + 1);
						}
					}
					edgeCursor.next();
				}
			} else {
				// group the outgoing edges at this node
				node = sourceQueue.removeMin();
				edgeCursor = node.outEdges();
				while (edgeCursor.ok()) {
					edge = edgeCursor.edge();
					Object curTargetGroupValue = targetMap.get(edge);
					if (curTargetGroupValue == null
						&& selected.getBool(edge) &&
						!edge.isSelfLoop()) {
						// not grouped at its target: group it at the source
						sourceMap.set(edge, "" + node.index());
						// one unassigned edge less at the target node
						if (targetQueue.contains(edge.target())) {
							targetQueue.increasePriority(
								edge.target(),
								targetQueue.getPriority(edge.target()) + 1);
						}
					}
					edgeCursor.next();
				}
			}
		}
		// With toDefaultValue false, each edge keeps its id at only one end. With true, a source
		// id is copied to the target, otherwise a target id to the source, so an edge with source
		// "7" also gets target "7".
		if(!toDefaultValue) {
			return;
		}
		Cursor edgeCursor = graph.edges();
		while(edgeCursor.ok()) {
			edge = edgeCursor.edge();
			if(sourceMap.get(edge) != null) {
				targetMap.set(edge, sourceMap.get(edge));
			} else if (targetMap.get(edge) != null) {
				sourceMap.set(edge, targetMap.get(edge));
			}
			edgeCursor.next();
		}
	}

	/**
	 * Holt die Gruppen-Maps aus dem Graphen oder legt sie dort neu an.
	 */
	private void initGroupMaps() {
		graph = getGraph();
		// A stored map is reused only when it is a NodeMap. If none is stored, or a different type
		// is, a new map backed by a WeakHashMap is created and registered under the same key.
		MapItem tmpItem = this.graph.getDataProvider(LayoutKeys.sourceGroupKey);
		if (tmpItem != null && tmpItem instanceof NodeMap) {
			sourceMap = (NodeMap) tmpItem;
		} else {
			sourceMap = MapFactory.fromMap(new WeakHashMap());
			this.graph.addDataProvider(LayoutKeys.sourceGroupKey, sourceMap);
		}

		tmpItem = this.graph.getDataProvider(LayoutKeys.targetGroupKey);
		if (tmpItem != null && tmpItem instanceof NodeMap) {
			targetMap = (NodeMap) tmpItem;
		} else {
			targetMap = MapFactory.fromMap(new WeakHashMap());
			this.graph.addDataProvider(LayoutKeys.targetGroupKey, targetMap);
		}
	}
	
	/**
	 * Entfernt das Gruppen-Mapping aus dem Graphen.
	 */
	private void removeGroupMaps() {
		// Each provider is removed only if present. The field maps are then disposed and nulled;
		// after initGroupMaps these are the maps that were registered.
		graph = this.getGraph();
	
		if (graph.getDataProvider(LayoutKeys.sourceGroupKey) != null) {
			graph.removeDataProvider(LayoutKeys.sourceGroupKey);
		}
		if (graph.getDataProvider(LayoutKeys.targetGroupKey) != null) {
			graph.removeDataProvider(LayoutKeys.targetGroupKey);
		}
	
		if (sourceMap != null) {
			this.graph.disposeMap(sourceMap);
			sourceMap = null;
		}
		if (targetMap != null) {
			this.graph.disposeMap(targetMap);
			targetMap = null;
		}
	
	}

	/**
	 * Methode fuer das Einlesen aus dem Skeleton.
	 * @param sketchGraph Das Skeleton.
	 * @param targetEdges Die Kanten fuer die die Gruppen eingetragen werden sollen.
	 */
	private void readSketchGroups(SketchGraph sketchGraph,
		Cursor targetEdges) {
		EdgeKey edge;
		
		// The cursor is walked to its end to mark the chosen edges, as in computeGroups. Unlike
		// computeGroups, no existing group values are cleared first.
		NodeMap selected = MapFactory.fromArray(new boolean[sketchGraph.edgeCount()]);
		while (targetEdges.ok()) {
			selected.setBool(targetEdges.edge(), true);
			targetEdges.next();
		}
		
		// For each direction, this holds the last edge seen at the current node. It is cleared for
		// every node and again between the outgoing and incoming passes.
		Map<EdgeDirection, EdgeKey> usedDirections =
			new HashMap<EdgeDirection, EdgeKey>();
		final EdgeCursor nodes = sketchGraph.nodes();
		
		while (nodes.ok()) {
			// iterates over all nodes of the graph
			final NodeCursorItem currentNode = nodes.node();
			usedDirections.clear();
			EdgeDirection edgeDirection;
			Cursor edgesOnNode = currentNode.outEdges();
			
			// iterating over all the outgoing edges to set source maps
			for (boolean first = true; ; first = false) {
				if (first) {
					if (!edgesOnNode.ok()) {
						break;
					}
				} else {
					edgesOnNode.next();
					if (!edgesOnNode.ok()) {
						break;
					}
				}
				
				edge = edgesOnNode.edge();
				edgeDirection = sketchGraph.getSourceDirection(edge);
				boolean isSelectedEdge = selected.getBool(edge);
				
				// Unchosen edges and edges whose direction is UNDEFINED are skipped.
				if (isSelectedEdge && 
					!edgeDirection.equals(EdgeDirection.UNDEFINED)) {
					EdgeKey alreadyAssignedEdge =
						usedDirections.get(edgeDirection);
					// When a second edge leaves the node in an already seen direction, both the
					// earlier edge and this one get the id created from the node and that
					// direction. With three edges in one direction, the second edge sets the first
					// two and the third sets the last two. An edge alone in its direction keeps
					// whatever value it had.
					if (alreadyAssignedEdge != null) {
						Object value =
							EdgeGroupUtils.createGroupId(
								currentNode, edgeDirection);
						sourceMap.set(alreadyAssignedEdge, value);
						sourceMap.set(edge, value);
					}
					usedDirections.put(edgeDirection, edge);
				}
			}
			
			usedDirections.clear();
			edgesOnNode = currentNode.inEdges();
			
			// iterating over all the incoming edges to set target maps
			for (boolean first = true; ; first = false) {
				if (first) {
					if (!edgesOnNode.ok()) {
						break;
					}
				} else {
					edgesOnNode.next();
					if (!edgesOnNode.ok()) {
						break;
					}
				}
				
				edge = edgesOnNode.edge();
				edgeDirection = sketchGraph.getTargetDirection(edge);
				boolean isSelectedEdge = selected.getBool(edge);
				
				if (isSelectedEdge && 
					!edgeDirection.equals(EdgeDirection.UNDEFINED)) {
					EdgeKey alreadyAssignedEdge =
						usedDirections.get(
							edgeDirection);
					if (alreadyAssignedEdge != null) {
						Object value =
							EdgeGroupUtils.createGroupId(
								currentNode, edgeDirection);
						targetMap.set(
							alreadyAssignedEdge, value);
						targetMap.set(edge, value);
					}
					usedDirections.put(edgeDirection, edge);
				}
			}
			
			nodes.next();
		}
	}

	/**
	 * Fuellt die gewaehlten Kanten mit der uebergebenen Gruppenzuordnung.
	 * @param sketchGraph Das Skeleton mit den Kanten.
	 * @param targetEdges Menge der Kanten in die eingetragen werden soll.
	 * @param sourceMap Das SourceMap.
	 * @param sourceAssigneeValue Das Mapping an der Quelle.
	 * @param targetMap Das TargetMap.
	 * @param targetAssigneeValue Das Mapping am Ziel.
	 */
	private void assignGroups(
		SketchGraph sketchGraph, Cursor targetEdges,
		NodeMap sourceMap, Object sourceAssigneeValue,
		NodeMap targetMap, Object targetAssigneeValue) {
		EdgeKey edgeAt;
		
		// Each target edge is overwritten at both ends; edges outside the cursor keep their
		// values.
		while (targetEdges.ok()) {
			edgeAt = targetEdges.edge();
			sourceMap.set(edgeAt, sourceAssigneeValue);
			targetMap.set(edgeAt, targetAssigneeValue);
			targetEdges.next();
		}
	}
}
