/*
 * Builds the option set for assigning port-side constraints to graph edges, then applies the
 * chosen options. execute first binds the source and target PortMaps registered on the graph as
 * data providers by calling initPortMaps, then takes one of two paths. With REMOVE_ALL set it
 * drops both maps. Otherwise it picks which ports to visit and writes constraints, either derived
 * from the drawing through ConstraintApplier or from the fixed sides chosen in the options. For
 * the selected-nodes scope the map fields are swapped for filtered wrappers for the duration of
 * one call, then restored.
 */
package app.layout;

import app.engine.CacheKey;
import app.engine.ConstraintApplier;
import app.engine.LayoutGraph;
import app.engine.PortSides;
import app.graph.Attachable;
import app.graph.Port;
import app.graph.PortIterator;
import app.graph.PortMap;
import app.option.ChoiceOption;
import app.option.ConstraintBuilder;
import app.option.OptionCondition;
import app.option.OptionSet;
import app.table.GraphHolder;
import app.table.GraphUtil;
import app.table.KeyNode;
import app.util.EdgeFilters;
import app.util.MapFactory;

import java.util.WeakHashMap;

public class PortConstraintsOptions extends AbstractLayoutOptions {

	static final String PORT_CONSTRAINTS_KEY = "PORT_CONSTRAINTS";
	static final String CONFIGURATION_METHOD_KEY = "CONFIGURATION_METHOD";
	static final String FROM_SKETCH_VALUE = "FROM_SKETCH";
	static final String ENTER_MANUALLY_VALUE = "ENTER_MANUALLY";
	static final String NORTH_VALUE = "NORTH";
	static final String SOUTH_VALUE = "SOUTH";
	static final String WEST_VALUE = "WEST";
	static final String EAST_VALUE = "EAST";
	static final String ANYSIDE_VALUE = "ANYSIDE";
	static final String ALL_VALUE = "ALL";
	static final String SELECTED_EDGES_VALUE = "SELECTED_EDGES";
	static final String SELECTED_NODES_VALUE = "SELECTED_NODES";
	static final String SIDE_AT_SOURCE_KEY = "SIDE_AT_SOURCE";
	static final String SIDE_AT_TARGET_KEY = "SIDE_AT_TARGET";
	static final String SOURCE_PORT_FIXED_KEY = "SOURCE_PORT_FIXED";
	static final String TARGET_PORT_FIXED_KEY = "TARGET_PORT_FIXED";
	static final String SPHERE_OF_ACTION_KEY = "SPHERE_OF_ACTION";
	static final String REMOVE_ALL_KEY = "REMOVE_ALL";
	 
	/**
	 * Array order matters: index 0 (FROM_SKETCH) is the default, and index 1 is what createOptions
	 * tests to enable the side choosers.
	 */
	static final String[] CONFIGURATION_METHOD_VALUES =
			new String[] { FROM_SKETCH_VALUE, ENTER_MANUALLY_VALUE };

	/**
	 * Index 0, NORTH, is the default for both side options; the array order affects only display
	 * and default, since execute maps sides by string comparison.
	 */
	static final String[] SIDE_VALUES = 
			new String[] { NORTH_VALUE, SOUTH_VALUE, EAST_VALUE, WEST_VALUE, ANYSIDE_VALUE };

	/**
	 * Index 0, ALL, is the default scope.
	 */
	static final String[] SPHERE_VALUES =
			new String[] { ALL_VALUE ,SELECTED_EDGES_VALUE, SELECTED_NODES_VALUE};
	
	/**
	 * Rebound by initPortMaps on every execute; sourcePorts and targetPorts may hold filtered
	 * wrappers while execute runs.
	 */
	private GraphHolder graph;
	private PortMap sourcePorts;
	private PortMap targetPorts;

	private static final long keySeed = KeyNode.join(8035264634646852684L, -4589888602846941492L, null).mix(215831395384019L);

	public PortConstraintsOptions() {
		super(PORT_CONSTRAINTS_KEY);
	}

	protected OptionSet createOptions() {
		OptionSet options = new OptionSet(getModuleName());
		options.addEnum(
			CONFIGURATION_METHOD_KEY, 
			CONFIGURATION_METHOD_VALUES, 0
		);
		ChoiceOption sideAtSourceOption = options.addEnum(
			SIDE_AT_SOURCE_KEY,	SIDE_VALUES,0
		);
		ChoiceOption sideAtTargetOption = options.addEnum(
			SIDE_AT_TARGET_KEY, SIDE_VALUES, 0
		);
		options.addBool(SOURCE_PORT_FIXED_KEY, false);
		options.addBool(TARGET_PORT_FIXED_KEY, false);
		options.addEnum(
			SPHERE_OF_ACTION_KEY,
			SPHERE_VALUES, 0);
		options.addBool(REMOVE_ALL_KEY, false);
		
		ConstraintBuilder constraintBuilder 
			= new ConstraintBuilder(options);
		// Checking REMOVE_ALL disables every other option, because each enableOnValue here ties
		// that option to REMOVE_ALL being false.
		constraintBuilder.enableOnValue(REMOVE_ALL_KEY, Boolean.FALSE, CONFIGURATION_METHOD_KEY);
		OptionCondition notRemoveAll = constraintBuilder.valueEquals(REMOVE_ALL_KEY, Boolean.FALSE);
		// The side choosers are enabled only when manual entry is selected and REMOVE_ALL is off.
		OptionCondition customConfigSelected = constraintBuilder.valueEquals(CONFIGURATION_METHOD_KEY, CONFIGURATION_METHOD_VALUES[1]).and(notRemoveAll);
		constraintBuilder.enableOnCondition(customConfigSelected, sideAtSourceOption);
		constraintBuilder.enableOnCondition(customConfigSelected, sideAtTargetOption);
		constraintBuilder.enableOnValue(REMOVE_ALL_KEY, Boolean.FALSE, SPHERE_OF_ACTION_KEY);
		constraintBuilder.enableOnValue(REMOVE_ALL_KEY, Boolean.FALSE, SOURCE_PORT_FIXED_KEY);
		constraintBuilder.enableOnValue(REMOVE_ALL_KEY, Boolean.FALSE, TARGET_PORT_FIXED_KEY);
		
		return options;
	}

	protected void execute() {
		// This runs before the REMOVE_ALL check, so on removal the maps are first bound, possibly
		// freshly created and registered, and then removed and disposed.
		initPortMaps();
		OptionSet options = getOptions();
		if (options.getBool(REMOVE_ALL_KEY)) {
			removeAllConstraints();
			return;
		}
		
		PortMap oldSourcePortMap = null;
		PortMap oldTargetPortMap = null;
		PortIterator portIterator = null;
		String sphere = options.getString(SPHERE_OF_ACTION_KEY);
		// ALL visits every port and SELECTED_EDGES only selected ports. Any other value means
		// selected nodes, which visits every port but limits writes through the wrapped maps.
		if (sphere.equals(ALL_VALUE))
		{
			portIterator = graph.portIterator();
		}
		else if (sphere.equals(SELECTED_EDGES_VALUE))
		{
			portIterator = graph.selectedPortIterator();
		}
		else
		{
			// temporarily wrap the maps so that only edges at selected nodes are affected
			oldSourcePortMap = this.sourcePorts;
			oldTargetPortMap = this.targetPorts;
			this.sourcePorts = new FilteredPortMap(sourcePorts,
					EdgeFilters.bySource(
							GraphUtil.selectedNodes(graph)
							));
		
			this.targetPorts = new FilteredPortMap(targetPorts,
					EdgeFilters.byTarget(
							GraphUtil.selectedNodes(graph)
							));
			// The iterator covers all ports here; the restriction to selected nodes lives entirely
			// in the filtered maps.
			portIterator = graph.portIterator();
		}
		
		String configType = options.getString(CONFIGURATION_METHOD_KEY);
		boolean sourcePortFixed = options.getBool(SOURCE_PORT_FIXED_KEY);
		boolean targetPortFixed = options.getBool(TARGET_PORT_FIXED_KEY);
		
		if (configType.equals(FROM_SKETCH_VALUE))
		{
			assignFromSketch(graph, portIterator,
					sourcePorts, sourcePortFixed,
					targetPorts, targetPortFixed);
		}
		else
		{
			// sides[0] holds the source side and sides[1] the target side, parallel to keys. Any
			// string not matched, including ANYSIDE, becomes ANY_SIDE.
			byte[] sides = new byte[2];
			String[] keys = { SIDE_AT_SOURCE_KEY, SIDE_AT_TARGET_KEY };
			for (int i = 0; i < sides.length; ++i)
			{
				String side = options.getString(keys[i]);
				if (side.equals(NORTH_VALUE))
					sides[i] = PortSides.NORTH;
				else if (side.equals(SOUTH_VALUE))
					sides[i] = PortSides.SOUTH;
				else if (side.equals(EAST_VALUE))
					sides[i] = PortSides.EAST;
				else if (side.equals(WEST_VALUE))
					sides[i] = PortSides.WEST;
				else
					sides[i] = PortSides.ANY_SIDE;
			}
			
			assignSides(graph, portIterator,
					sourcePorts, sides[0], sourcePortFixed,
					targetPorts, sides[1], targetPortFixed);
		}
		
		// oldSourcePortMap is non-null only after the selected-nodes branch; restoring puts the
		// registered maps back into the fields so the next call starts from them.
		if (oldSourcePortMap != null)
		{
			this.sourcePorts = oldSourcePortMap;
			oldSourcePortMap = null;
			this.targetPorts = oldTargetPortMap;
			oldTargetPortMap = null;
		}
	}
	
	/**
	 * Reuses each provider only when it is a PortMap. Otherwise it creates a PortMap backed by a
	 * WeakHashMap and registers it under the same key, so later calls find the same map.
	 */
	private void initPortMaps()
	{
		graph = getGraph();
		Attachable tmpConstraint = graph.getDataProvider(CacheKey.SOURCE_PORT_CONSTRAINT_KEY);
		if (tmpConstraint == null || !(tmpConstraint instanceof PortMap))
		{
			sourcePorts = MapFactory.createPortMap(new WeakHashMap());
			graph.addDataProvider(CacheKey.SOURCE_PORT_CONSTRAINT_KEY, sourcePorts);
		}
		else
		{
			sourcePorts = (PortMap)tmpConstraint;
		}
		
		tmpConstraint = graph.getDataProvider(CacheKey.TARGET_PORT_CONSTRAINT_KEY);
		if (tmpConstraint == null || !(tmpConstraint instanceof PortMap))
		{
			targetPorts = MapFactory.createPortMap(new WeakHashMap());
			graph.addDataProvider(CacheKey.TARGET_PORT_CONSTRAINT_KEY, targetPorts);
		}
		else
		{
			targetPorts = (PortMap)tmpConstraint;
		}
	}
	
	/**
	 * Each provider is removed only if one is present. The cached maps are then disposed and the
	 * fields nulled; after initPortMaps in execute, both fields are non-null here.
	 */
	private void removeAllConstraints()
	{
		graph = getGraph();
		if (graph.getDataProvider(CacheKey.SOURCE_PORT_CONSTRAINT_KEY) != null)
			graph.removeDataProvider(CacheKey.SOURCE_PORT_CONSTRAINT_KEY);
		if (graph.getDataProvider(CacheKey.TARGET_PORT_CONSTRAINT_KEY) != null)
			graph.removeDataProvider(CacheKey.TARGET_PORT_CONSTRAINT_KEY);
		if (sourcePorts != null)
		{
			graph.disposePortMap(sourcePorts);
			sourcePorts = null;
		}
		if (targetPorts != null)
		{
			graph.disposePortMap(targetPorts);
			targetPorts = null;
		}
	}
	
	/**
	 * Delegates to a new ConstraintApplier, which receives the scope and fixed flags unchanged.
	 */
	private void assignFromSketch(
			LayoutGraph graph,
			PortIterator portIterator,
			PortMap sourcePorts, boolean sourcePortFixed,
			PortMap targetPorts, boolean targetPortFixed)
	{
		ConstraintApplier constraintApplier = new ConstraintApplier();
		constraintApplier.applyFromSketch(graph, portIterator, 
				sourcePorts, sourcePortFixed,
				targetPorts, targetPortFixed);
	}
	
	private void assignSides(
			LayoutGraph graph,
			PortIterator portIterator,
			PortMap sourcePorts, byte sourceSide,
			boolean sourcePortFixed,
			PortMap targetPorts, byte targetSide,
			boolean targetPortFixed)
	{
		// Cursor-style iteration: current() reads the port and next() advances, so next() must
		// come after both writes. Every visited port gets the same source and target constraint,
		// replacing any earlier one.
		while (portIterator.hasCurrent())
		{
			Port port = portIterator.current();
			sourcePorts.set(port, PortSides.create(sourceSide, sourcePortFixed));
			targetPorts.set(port, PortSides.create(targetSide, targetPortFixed));
			portIterator.next();
		}
	}

}
