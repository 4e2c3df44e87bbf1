package app.layout;

import app.engine.radial.GraphSettings;
import app.option.OptionSet;
import app.table.GraphHolder;

/**
 * Base of the layout modules: a named module whose options are made once and which runs on a
 * graph.
 */
public abstract class AbstractLayoutOptions {
	private final String moduleName;
	private OptionSet options;
	private GraphHolder graph;

	protected AbstractLayoutOptions(String moduleName) {
		this.moduleName = moduleName;
	}

	public String getModuleName() {
		return moduleName;
	}

	/**
	 * The module's options, made by createOptions on first use.
	 */
	public OptionSet getOptions() {
		if (options == null)
			options = createOptions();
		return options;
	}

	protected abstract OptionSet createOptions();

	protected abstract void execute();

	/**
	 * The graph the module runs on.
	 */
	public GraphHolder getGraph() {
		return graph;
	}

	/**
	 * Runs the module on the given graph with the current option values.
	 */
	public void start(GraphHolder graph) {
		this.graph = graph;
		execute();
	}

	/**
	 * Lays out the module's graph with the given layouter.
	 */
	protected void launchLayout(GraphSettings layouter) {
		layouter.doLayout(graph);
	}
}
