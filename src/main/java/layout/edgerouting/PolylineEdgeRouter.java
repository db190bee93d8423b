/*
 * Turns the polyline edge router's settings into a user-editable option group and applies the
 * chosen options when the module runs. createConfiguration builds the options, taking their
 * initial values from a freshly constructed RoutingOptions. execute reads the options back by the
 * same string keys into a new RoutingOptions and then routes. The steps run in a fixed order:
 * applyConfiguration, then prepareGraph, then route, then cleanUpGraph inside a finally block.
 * prepareGraph and cleanUpGraph share two boolean fields, so cleanup removes only the scope data
 * providers that this instance registered itself.
 */
package layout.edgerouting;

import app.layout.sweep.EdgeLayerKeys;
import app.layout.router.polyline.GridSettings;
import app.layout.router.polyline.OrthogonalOptions;
import app.layout.router.polyline.RoutingOptions;
import app.layout.router.polyline.SegmentCostOptions;
import app.table.LayoutGraph;
import app.table2.ConfigurationDependencies;
import app.table2.ConfigurationGroup;
import app.table2.ConfigurationItem;
import app.table2.OptionGroup;

/**
 * Computes orthogonal polyline routes for the edges of a given graph.
 */
public class PolylineEdgeRouter extends AbstractLayoutModule {
	/** The name of the module. */
	private static final String ROUTER_NAME = "POLYLINE_EDGE_ROUTER";
	/** The key of the attribute group that contains the general layout
	 * settings. */
	protected static final String LAYOUT_KEY = "LAYOUT";
	/** The key of the option that defines the area on which the edge routing
	 * should be performed. */
	protected static final String SCOPE_KEY = "SCOPE";
	/** The identifier of an attribute value that may be assigned to {@link
	 * #SCOPE_KEY}. A value of this kind implies that all edges of the graph
	 * will be considered while computing the routes. */
	protected static final String SCOPE_ALL_EDGES = "SCOPE_ALL_EDGES";
	/** The identifier of an attribute value that may be assigned to {@link
	 * #SCOPE_KEY}. A value of this kind implies that only the selected edges
	 * of the graph will be considered while computing the routes. */
	protected static final String SCOPE_SELECTED_EDGES =
		"SCOPE_SELECTED_EDGES";
	/** The identifier of an attribute value that may be assigned to {@link
	 * #SCOPE_KEY}. A value of this kind implies that only the edges incident
	 * to the selected nodes of the graph will be considered while computing
	 * the routes. */
	protected static final String SCOPE_EDGES_AT_SELECTED_NODES =
		"SCOPE_EDGES_AT_SELECTED_NODES";
	/** The key of the option that defines the strategy with which the routes
	 * of the graph edges should be optimized. */
	protected static final String OPTIMIZATION_STRATEGY_KEY =
		"OPTIMIZATION_STRATEGY";
	/** The identifier of an attribute value that may be assigned to {@link
	 * #OPTIMIZATION_STRATEGY_KEY}. A value of this kind implies that the
	 * routes will be optimized with a balanced strategy, which includes
	 * both the minimization of the bend number and the edge intersections
	 * of the route. */
	protected static final String STRATEGY_BALANCED = "STRATEGY_BALANCED";
	/** The identifier of an attribute value that may be assigned to {@link
	 * #OPTIMIZATION_STRATEGY_KEY}. A value of this kind implies that the
	 * routes will be optimized with a strategy mainly concentrating on
	 * the minimization of the bend number of the route. */
	protected static final String STRATEGY_MINIMIZE_BENDS =
		"STRATEGY_MINIMIZE_BENDS";
	/** The identifier of an attribute value that may be assigned to {@link
	 * #OPTIMIZATION_STRATEGY_KEY}. A value of this kind implies that the
	 * routes will be optimized with a strategy mainly concentrating on
	 * the minimization of the crossings of the route with other graph items. */
	protected static final String STRATEGY_MINIMIZE_CROSSINGS =
		"STRATEGY_MINIMIZE_CROSSINGS";
	/** The key of the option that defines the monotonic restrictions while
	 * computing the routes of the edges. */
	protected static final String MONOTONIC_RESTRICTION_KEY =
		"MONOTONIC_RESTRICTION";
	/** The identifier of an attribute value that may be assigned to {@link
	 * #MONOTONIC_RESTRICTION_KEY}. A value of this kind implies that no
	 * special restrictions will be considered. */
	protected static final String MONOTONIC_NONE = "MONOTONIC_NONE";
	/** The identifier of an attribute value that may be assigned to {@link
	 * #MONOTONIC_RESTRICTION_KEY}. A value of this kind implies that a
	 * horizontally monotonic restriction will be used. */
	protected static final String MONOTONIC_HORIZONTAL = "MONOTONIC_HORIZONTAL";
	/** The identifier of an attribute value that may be assigned to {@link
	 * #MONOTONIC_RESTRICTION_KEY}. A value of this kind implies that a
	 * vertically monotonic restriction will be used. */
	protected static final String MONOTONIC_VERTICAL = "MONOTONIC_VERTICAL";
	/** The identifier of an attribute value that may be assigned to {@link
	 * #MONOTONIC_RESTRICTION_KEY}. A value of this kind implies that the
	 * routes of the edges will be created with a horizontally and a vertically
	 * monotonic restriction. */
	protected static final String MONOTONIC_BOTH = "MONOTONIC_BOTH";
	/** The key of the option that defines the minimal distances that have to
	 * be enforced between the different items of the graph. */
	protected static final String MINIMAL_DISTANCES_KEY = "MINIMAL_DISTANCES";
	/** The key of the option that defines the minimal distance that have to
	 * be enforced between edges. */
	protected static final String MINIMAL_EDGE_TO_EDGE_DISTANCE =
		"MINIMAL_EDGE_TO_EDGE_DISTANCE";
	/** The key of the option that defines the minimal distance that have to
	 * be enforced between nodes and edges. */
	protected static final String MINIMAL_NODE_TO_EDGE_DISTANCE =
		"MINIMAL_NODE_TO_EDGE_DISTANCE";
	/** The key of the option that defines the minimal distance that have to
	 * be enforced between edges and the corners of nodes. */
	protected static final String MINIMAL_NODE_CORNER_DISTANCE =
		"MINIMAL_NODE_CORNER_DISTANCE";
	/** The key of the option that defines the minimal length that must be
	 * enforced for the first segment of an edge at its source node. */
	protected static final String MINIMAL_FIRST_SEGMENT_LENGTH =
		"MINIMAL_FIRST_SEGMENT_LENGTH";
	/** The key of the option that defines the minimal length that must be
	 * enforced for the last segment of an edge at its target node. */
	protected static final String MINIMAL_LAST_SEGMENT_LENGTH =
		"MINIMAL_LAST_SEGMENT_LENGTH";
	/** The key of the option that defines the settings of the grid on which
	 * the edge routes should conform to. */
	protected static final String GRID_SETTINGS = "GRID_SETTINGS";
	/** The key of the option that defines whether the edge routes should be
	 * placed on a grid or not. */
	protected static final String GRID_ENABLED = "GRID_ENABLED";
	/** The key of the option that defines the spacing of the grid on which
	 * the edge routes will be placed in case that the GRID_ENABLED option
	 * has been set to true. */
	protected static final String GRID_SPACING = "GRID_SPACING";
	/** The key of the option that defines whether the labels of the graph
	 * nodes will be considered while computing the routes of the edges. */
	protected static final String CONSIDER_NODE_LABELS =
		"CONSIDER_NODE_LABELS";
	/** The key of the option that defines whether the labels of the graph
	 * edges will be considered while computing the routes of the edges. */
	protected static final String CONSIDER_EDGE_LABELS =
		"CONSIDER_EDGE_LABELS";
	/** The key of the option that defines whether rerouting is enabled for
	 * the edge routing algorithm. */
	protected static final String ENABLE_REROUTING = "ENABLE_REROUTING";
	/** The key of the option that defines the maximal duration of the polyline
	 * edge routing algorithm (in seconds). If this option is set to 0 the
	 * duration is unlimited. */
	protected static final String MAXIMAL_DURATION = "MAXIMAL_DURATION";
	/** The key of the attribute group that contains settings concerning the
	 * polyline routing of orthogonal edge routes. */
	protected static final String POLYLINE_ROUTING = "POLYLINE_ROUTING";
	/** The key of the option that defines whether the routes will be
	 * created as polyline routes. */
	protected static final String ENABLE_POLYLINE_ROUTING =
		"ENABLE_POLYLINE_ROUTING";
	/** The key of the option that defines the preferred length of the segments
	 * in a polyline route. */
	protected static final String PREFERRED_POLYLINE_SEGMENT_LENGTH =
		"PREFERRED_POLYLINE_SEGMENT_LENGTH";
	
	/** Creates a new instance of the orthogonal edge router. */
	public PolylineEdgeRouter() {
		super(PolylineEdgeRouter.ROUTER_NAME);
		this.setEnabled(true);
	}

	/**
	 * @return the {@link ConfigurationGroup} for the specific module.
	 * @see AbstractLayoutModule#createConfiguration()
	 */
	@Override
	protected ConfigurationGroup createConfiguration() {
		// The group is named after the module. Every option added below lives in this group under
		// its key, and applyConfiguration reads each one back with the matching getter and key.
		final ConfigurationGroup layout =
			new ConfigurationGroup(this.getModuleName());
		// The dependencies are bound to this group. They are used below to make the grid spacing
		// and the polyline segment length editable only while their boolean switches are on.
		final ConfigurationDependencies dep =
			new ConfigurationDependencies(layout);
		
		// A default-constructed RoutingOptions supplies the initial values, so the options start
		// from the router's own defaults. The orthogonal and grid sub-settings are taken from it.
		// gridSettings may be null, and the grid options below handle that case.
		final RoutingOptions defaultSettings = new RoutingOptions();
		final OrthogonalOptions orthoSettings =
			defaultSettings.getOrthogonalOptions();
		final GridSettings gridSettings = defaultSettings.getGridSettings();
		
		layout.addSection(LAYOUT_KEY);
		
		byte initialScope = defaultSettings.getScope();
		// The initial index is 0 (all edges) when the default scope byte is 0, and 1 (selected
		// edges) otherwise, so the third entry is never preselected. The index picks from this
		// array, so reordering the array changes which value is preselected.
		layout.addEnum(SCOPE_KEY, new String[] {
			SCOPE_ALL_EDGES, SCOPE_SELECTED_EDGES, SCOPE_EDGES_AT_SELECTED_NODES
		}, initialScope == 0 ? 0 : 1);
		// Balanced is always preselected, whatever the default cost options hold.
		layout.addEnum(OPTIMIZATION_STRATEGY_KEY, new String[] {
			STRATEGY_BALANCED, STRATEGY_MINIMIZE_BENDS, STRATEGY_MINIMIZE_CROSSINGS
		}, 0);
		// The default monotonic restriction byte is used directly as the initial index into this
		// four-entry array.
		layout.addEnum(MONOTONIC_RESTRICTION_KEY, new String[] {
			MONOTONIC_NONE, MONOTONIC_HORIZONTAL, MONOTONIC_VERTICAL, MONOTONIC_BOTH
		}, orthoSettings.getMonotonicRestriction());
		
		// The OptionGroup only collects items for display under a title. Each value is still
		// stored in the layout group by addDouble, which is why applyConfiguration reads it with
		// layout.getDouble and its key.
		final OptionGroup distanceGroup = new OptionGroup();
		distanceGroup.setAttribute("OptionGroup.title", MINIMAL_DISTANCES_KEY);
		distanceGroup.addItem(layout.addDouble(
			MINIMAL_EDGE_TO_EDGE_DISTANCE,
			orthoSettings.getMinimalEdgeToEdgeDistance()
		));
		// The node-to-edge distance comes from the top-level RoutingOptions, not the orthogonal
		// options. applyConfiguration writes it back to the same place.
		distanceGroup.addItem(layout.addDouble(
			MINIMAL_NODE_TO_EDGE_DISTANCE,
			defaultSettings.getMinimalNodeToEdgeDistance()
		));
		distanceGroup.addItem(layout.addDouble(
			MINIMAL_NODE_CORNER_DISTANCE,
			orthoSettings.getMinimalNodeCornerDistance()
		));
		distanceGroup.addItem(layout.addDouble(
			MINIMAL_FIRST_SEGMENT_LENGTH,
			orthoSettings.getMinimalFirstSegmentLength()
		));
		distanceGroup.addItem(layout.addDouble(
			MINIMAL_LAST_SEGMENT_LENGTH,
			orthoSettings.getMinimalLastSegmentLength()
		));
		
		final OptionGroup gridGroup = new OptionGroup();
		gridGroup.setAttribute("OptionGroup.title", GRID_SETTINGS);
		// The grid switch starts on only when the default settings carry a grid object.
		final ConfigurationItem gridEnabledOption = gridGroup.addItem(
			layout.addBool(GRID_ENABLED, gridSettings != null)
		);
		// When there is no default grid, the spacing falls back to 10.0 so the field already holds
		// a value if the user turns the grid on.
		final ConfigurationItem gridSpacingOption = gridGroup.addItem(
			layout.addDouble(GRID_SPACING,
				gridSettings != null ? gridSettings.getSpacing() : 10.0)
		);
		// The spacing field is enabled only while the grid switch holds Boolean.TRUE.
		dep.enableOnValue(gridEnabledOption, Boolean.TRUE, gridSpacingOption);
		
		layout.addBool(CONSIDER_NODE_LABELS,
			defaultSettings.isConsiderNodeLabels());
		layout.addBool(CONSIDER_EDGE_LABELS,
			defaultSettings.isConsiderEdgeLabels());
		layout.addBool(ENABLE_REROUTING, defaultSettings.isReroutingEnabled());
		// The duration starts at 0, which applyConfiguration translates into an unlimited
		// duration.
		layout.addInt(MAXIMAL_DURATION, 0);
		
		// A second section holds the polyline options. Polyline routing starts switched on
		// regardless of the defaults.
		layout.addSection(POLYLINE_ROUTING);
		final ConfigurationItem polylineRoutingOption = layout.addBool(
			ENABLE_POLYLINE_ROUTING, true
		);
		final ConfigurationItem polylineLengthOption = layout.addDouble(
			PREFERRED_POLYLINE_SEGMENT_LENGTH,
			defaultSettings.getPreferredPolylineSegmentLength()
		);
		// The segment length is editable only while polyline routing is switched on.
		dep.enableOnValue(
			polylineRoutingOption, Boolean.TRUE, polylineLengthOption
		);
		
		return layout;
	}

	/**
	 * Translates the specified configuration of the edge router to the
	 * settings of the edge routing algorithm and runs it on the graph.
	 * @see AbstractLayoutModule#execute()
	 */
	@Override
	protected void execute() {
		// A new RoutingOptions is built on every run, so nothing carries over from an earlier
		// execution. applyConfiguration then overwrites every value that has an option.
		RoutingOptions settings = new RoutingOptions();
		ConfigurationGroup layout = this.getConfiguration();
		
		this.applyConfiguration(settings, layout);
		
		LayoutGraph theGraph = this.getGraph();
		// prepareGraph runs before route, so a scope data provider this module needs is registered
		// when routing starts. The finally block runs cleanUpGraph even if route throws, so
		// providers added here are not left on the graph.
		this.prepareGraph(theGraph, layout);
		try {
			this.route(settings);
		} finally {
			this.cleanUpGraph(theGraph, layout);
		}
	}

	/** Flag that indicates whether the needed SELECTED_EDGES data provider
	 * has been registered by this module. */
	private boolean addedSelectedEdges;
	/** Flag that indicates whether the needed EDGES_AT_SELECTED_NODES data
	 * provider has been registered by this module. */
	private boolean addedNodeEdges;
	/**
	 * Performs the preparations for the execution of the edge routing algorithm.
	 * @param theGraph the graph to preprocess.
	 * @param layout the configuration group storing the parameters.
	 */
	protected void prepareGraph(
		final LayoutGraph theGraph,
		final ConfigurationGroup layout) {
		// A provider is registered only when the graph has none under this key. The flag records
		// whether this module added it, so cleanUpGraph never removes a provider supplied by
		// someone else.
		if (SCOPE_SELECTED_EDGES.equals(layout.getString(SCOPE_KEY))) {
			this.addedSelectedEdges = theGraph.getDataProvider(
				EdgeLayerKeys.SELECTED_EDGES
			) == null;
			if (this.addedSelectedEdges) {
				theGraph.addDataProvider(
					EdgeLayerKeys.SELECTED_EDGES,
					new SelectedEdgesProvider(this, theGraph)
				);
			}
		}
		// The same scope value is compared in both checks, so at most one of the two providers is
		// registered per call.
		if (SCOPE_EDGES_AT_SELECTED_NODES.equals(layout.getString(SCOPE_KEY))) {
			this.addedNodeEdges = theGraph.getDataProvider(
				EdgeLayerKeys.EDGES_AT_SELECTED_NODES
			) == null;
			if (this.addedNodeEdges) {
				theGraph.addDataProvider(
					EdgeLayerKeys.EDGES_AT_SELECTED_NODES,
					new SelectedNodeEdgesProvider(this, theGraph)
				);
			}
		}
	}
	
	/**
	 * Performs post-processing operations that remove auxiliary structures
	 * from the specified graph.
	 * @param theGraph the graph to clean up.
	 * @param layout the configuration group storing all parameters for the
	 * 			layout.
	 */
	protected void cleanUpGraph(
		final LayoutGraph theGraph,
		final ConfigurationGroup layout) {
		// Cleanup reads the scope from the configuration again, so the scope must not change
		// between prepareGraph and cleanUpGraph. If it did, an added provider would stay on the
		// graph and its flag would stay true.
		if (SCOPE_SELECTED_EDGES.equals(layout.getString(SCOPE_KEY))) {
			if (this.addedSelectedEdges) {
				// The flag is reset before removal, so the next prepareGraph starts from a cleared
				// state.
				this.addedSelectedEdges = false;
				theGraph.removeDataProvider(EdgeLayerKeys.SELECTED_EDGES);
			}
		}
		if (SCOPE_EDGES_AT_SELECTED_NODES.equals(layout.getString(SCOPE_KEY))) {
			if (this.addedNodeEdges) {
				this.addedNodeEdges = false;
				theGraph.removeDataProvider(
					EdgeLayerKeys.EDGES_AT_SELECTED_NODES);
			}
		}
	} 
	
	/**
	 * Translates the specified configuration to the specified default settings.
	 * @param settings the settings to transfigure.
	 * @param layout the configuration group from which the data of the module
	 * 			are read.
	 */
	protected void applyConfiguration(
		final RoutingOptions settings,
		final ConfigurationGroup layout) {
		// The scope string is translated into a byte code. Edges at selected nodes gives 4, all
		// edges gives 0, and any other value, including selected edges, gives 2.
		String value = layout.getString(SCOPE_KEY);
		if (SCOPE_EDGES_AT_SELECTED_NODES.equals(value)) {
			settings.setScope((byte) 4);
		} else if (SCOPE_ALL_EDGES.equals(value)) {
			settings.setScope((byte) 0);
		} else {
			settings.setScope((byte) 2);
		}
		final OrthogonalOptions orthoSettings =
			settings.getOrthogonalOptions();
		
		// From here on the string is the receiver of equals, so a null value would throw a
		// NullPointerException. The scope check above compares against the constant instead and
		// tolerates null.
		value = layout.getString(OPTIMIZATION_STRATEGY_KEY);
		SegmentCostOptions costSettings = orthoSettings.getCostOptions();
		// The bend cost is 3.0 for every strategy; only the crossing cost varies. Balanced uses
		// 1.0, minimizing bends makes crossings free with 0.0, and any other value, including
		// minimizing crossings, uses 5.0.
		if (value.equals(STRATEGY_BALANCED)) {
			costSettings.setBendCost(3.0);
			costSettings.setCrossingCost(1.0);
		} else if (value.equals(STRATEGY_MINIMIZE_BENDS)) {
			costSettings.setBendCost(3.0);
			costSettings.setCrossingCost(0.0);
		} else {
			costSettings.setBendCost(3.0);
			costSettings.setCrossingCost(5.0);
		}
		
		// Any unrecognized string falls through to 0, the same as MONOTONIC_NONE.
		value = layout.getString(MONOTONIC_RESTRICTION_KEY);
		if (value.equals(MONOTONIC_BOTH)) {
			orthoSettings.setMonotonicRestriction((byte) 3);
		} else if (value.equals(MONOTONIC_HORIZONTAL)) {
			orthoSettings.setMonotonicRestriction((byte) 2);
		} else if (value.equals(MONOTONIC_VERTICAL)) {
			orthoSettings.setMonotonicRestriction((byte) 1);
		} else {
			orthoSettings.setMonotonicRestriction((byte) 0);
		}
		
		// The five distances are copied unchanged, with no range check in this method.
		orthoSettings.setMinimalEdgeToEdgeDistance(layout.getDouble(
			MINIMAL_EDGE_TO_EDGE_DISTANCE
		));
		settings.setMinimalNodeToEdgeDistance(layout.getDouble(
			MINIMAL_NODE_TO_EDGE_DISTANCE
		));
		orthoSettings.setMinimalNodeCornerDistance(layout.getDouble(
			MINIMAL_NODE_CORNER_DISTANCE
		));
		orthoSettings.setMinimalFirstSegmentLength(layout.getDouble(
			MINIMAL_FIRST_SEGMENT_LENGTH
		));
		orthoSettings.setMinimalLastSegmentLength(layout.getDouble(
			MINIMAL_LAST_SEGMENT_LENGTH
		));
		
		// With the grid on, a new GridSettings replaces the old one; its first two constructor
		// arguments are fixed at 0.0 and the third is the chosen spacing. With the grid off, the
		// settings get null, which createConfiguration also treats as having no grid.
		if (layout.getBool(GRID_ENABLED)) {
			double spacing = layout.getDouble(
				GRID_SPACING
			);
			settings.setGridSettings(new GridSettings(0.0, 0.0, spacing));
		} else {
			settings.setGridSettings(null);
		}
		
		settings.setConsiderNodeLabels(layout.getBool(
			CONSIDER_NODE_LABELS
		));
		settings.setConsiderEdgeLabels(layout.getBool(
			CONSIDER_EDGE_LABELS
		));
		settings.setReroutingEnabled(layout.getBool(
			ENABLE_REROUTING
		));
		// The preferred segment length is copied even when polyline routing is off, because the
		// dependency only controls whether the field can be edited.
		settings.setPolylineRoutingEnabled(layout.getBool(
			ENABLE_POLYLINE_ROUTING
		));
		settings.setPreferredPolylineSegmentLength(layout.getDouble(
			PREFERRED_POLYLINE_SEGMENT_LENGTH
		));
		
		// 0 is mapped to Long.MAX_VALUE as the unlimited case. Any other value is the option's
		// seconds scaled by 1000, so 30 becomes 30000. The int product is computed before
		// widening, and negative values are passed through unchecked.
		int duration = layout.getInt(MAXIMAL_DURATION);
		if (duration == 0) {
			settings.setMaximumDuration(Long.MAX_VALUE);
		} else {
			settings.setMaximumDuration(duration * 1000);
		}
	}

}
