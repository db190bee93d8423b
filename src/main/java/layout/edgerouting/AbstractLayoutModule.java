/*
 * Base of the layout modules: a name, an enabled flag, the module's options (made once by
 * createConfiguration) and the graph it works on. start runs execute on the given graph while
 * the module is enabled; route runs the polyline edge router on that graph.
 */
package layout.edgerouting;

import app.layout.router.polyline.EdgeRouter;
import app.layout.router.polyline.RoutingOptions;
import app.table.LayoutGraph;
import app.table2.ConfigurationGroup;

public abstract class AbstractLayoutModule {
	private final String moduleName;
	private boolean enabled = true;
	private ConfigurationGroup configuration;
	private LayoutGraph graph;

	protected AbstractLayoutModule(String moduleName) {
		this.moduleName = moduleName;
	}

	public String getModuleName() {
		return moduleName;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public ConfigurationGroup getConfiguration() {
		if (configuration == null) {
			configuration = createConfiguration();
		}
		return configuration;
	}

	protected abstract ConfigurationGroup createConfiguration();

	protected abstract void execute();

	protected LayoutGraph getGraph() {
		return graph;
	}

	/** Runs the module on the graph, if it is enabled. */
	public void start(LayoutGraph graph) {
		if (enabled) {
			this.graph = graph;
			execute();
		}
	}

	protected void route(RoutingOptions settings) {
		new EdgeRouter().route(getGraph(), settings);
	}
}
