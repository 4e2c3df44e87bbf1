/*
 * Defines the options for the radial layout, seeding defaults from a fresh GraphSettings, and runs
 * the layout with the chosen values. execute copies the options into a new GraphSettings through
 * configureLayout and passes it to launchLayout. Strings are converted to the byte codes the
 * settings use, and edge smoothness is rescaled to a 1 to 10 slider. createOptions and
 * configureLayout must keep their mappings in step, or defaults and written values stop matching.
 */
package app.layout;

import app.engine.BundleSettings;
import app.engine.BundlingPolicy;
import app.engine.radial.GraphSettings;
import app.option.ChoiceOption;
import app.option.ConstraintBuilder;
import app.option.OptionSet;
import app.option.RangeOption;
import app.table.KeyNode;

public class RadialOptions extends AbstractLayoutOptions {

	private static final int MIN_SMOOTHNESS = 1;
	private static final int MAX_SMOOTHNESS = 10;
	/**
	 * Smoothness units per slider step, used in both directions of the smoothness conversion.
	 */
	private static final int SMOOTHNESS_ANGLE_FACTOR = 4;
	
	protected static final String ALGORITHM_ID = "RADIAL";

	protected static final String GENERAL_GROUP = "GENERAL";
	protected static final String CENTER_STRATEGY_KEY = "CENTER_STRATEGY";
	protected static final String CENTER_DIRECTED_VALUE = "CENTER_DIRECTED";
	protected static final String CENTER_CENTRAL_VALUE = "CENTER_CENTRAL";
	protected static final String CENTER_WEIGHTED_CENTRAL_VALUE = "CENTER_WEIGHTED_CENTRAL";
	protected static final String CENTER_SELECTED_VALUE = "CENTER_SELECTED";
	protected static final String LAYERING_STRATEGY_KEY = "LAYERING_STRATEGY";
	protected static final String LAYERING_BFS_VALUE = "LAYERING_BFS";
	protected static final String LAYERING_HIERARCHICAL_VALUE = "LAYERING_HIERARCHICAL";
	protected static final String MINIMAL_LAYER_DISTANCE_KEY = "MINIMAL_LAYER_DISTANCE";
	protected static final String MINIMAL_NODE_DISTANCE_KEY = "MINIMAL_NODE_DISTANCE";
	protected static final String MAXIMAL_CHILD_SECTOR_SIZE_KEY = "MAXIMAL_CHILD_SECTOR_SIZE";

	protected static final String EDGE_ROUTING_STRATEGY_KEY = "EDGE_ROUTING_STRATEGY";
	protected static final String EDGE_POLYLINE_VALUE = "EDGE_POLYLINE";
	protected static final String EDGE_ARC_VALUE = "EDGE_ARC";
	protected static final String EDGE_BUNDLES_VALUE = "EDGE_BUNDLES";
	protected static final String EDGE_SMOOTHNESS_KEY = "EDGE_SMOOTHNESS";
	protected static final String CONSIDER_NODE_LABELS_KEY = "CONSIDER_NODE_LABELS";
	protected static final String EDGE_BUNDLING_STRENGTH_KEY = "EDGE_BUNDLING_STRENGTH";
	
	private static final long keySeed = KeyNode.join(4402715419175858003L, -6754194431191392844L, null).mix(150403276899343L);

	public RadialOptions() {
		super(ALGORITHM_ID);
	}

	protected OptionSet createOptions() {
		OptionSet options = new OptionSet(getModuleName());
		ConstraintBuilder constraintBuilder = new ConstraintBuilder(options);

		GraphSettings layoutSettings = new GraphSettings();

		options.useSection(GENERAL_GROUP);
		// The default index is taken straight from getCenterStrategy, so array order must match
		// the codes configureLayout writes: directed 0, central 1, weighted central 2, selected 3.
		options.addEnum(
			CENTER_STRATEGY_KEY,
			new String[] { CENTER_DIRECTED_VALUE, CENTER_CENTRAL_VALUE, 
							CENTER_WEIGHTED_CENTRAL_VALUE, CENTER_SELECTED_VALUE },
			layoutSettings.getCenterStrategy() );
		// Settings code 4 selects BFS (index 0) and anything else hierarchical; configureLayout
		// writes 4 for BFS and 1 for hierarchical.
		options.addEnum(
			LAYERING_STRATEGY_KEY,
			new String[] { LAYERING_BFS_VALUE, LAYERING_HIERARCHICAL_VALUE },
			(layoutSettings.getLayeringStrategy() == 4) ? 0 : 1 );
		// Each int option is clamped to the given min and max; the settings' doubles are truncated
		// to int for the defaults.
		options.addInt(MINIMAL_LAYER_DISTANCE_KEY, (int) layoutSettings.getMinimalLayerDistance(), 1, 1000);
		options.addInt(MINIMAL_NODE_DISTANCE_KEY, (int) layoutSettings.getMinimalNodeDistance(), 0, 300);
		options.addInt(MAXIMAL_CHILD_SECTOR_SIZE_KEY, (int) layoutSettings.getMaximalChildSectorAngle(), 15, 360);

		ChoiceOption edgeRoutingStrategy;
		// Defaults to polyline when the settings' routing code is 1, otherwise arc; bundles is
		// never the default.
		edgeRoutingStrategy = options.addEnum(
			EDGE_ROUTING_STRATEGY_KEY,
			new String[] { EDGE_POLYLINE_VALUE, EDGE_ARC_VALUE, EDGE_BUNDLES_VALUE },
			(layoutSettings.getEdgeRoutingStrategy() == 1) ? 0 : 1);

		// map the layouter's smoothness value onto the 1..10 option scale
		RangeOption smoothnessOption = options.addInt(
			EDGE_SMOOTHNESS_KEY, 
			(int) Math.min(
				MAX_SMOOTHNESS,
				(41.0 - layoutSettings.getEdgeSmoothness()) / SMOOTHNESS_ANGLE_FACTOR
			)
			, MIN_SMOOTHNESS, MAX_SMOOTHNESS
		);
		// The smoothness default is (41 - settings value) / 4, truncated and capped at 10. A
		// setting of 21 gives 5, and configureLayout turns 5 back into 1 + (10 - 5) * 4 = 21. The
		// slider is enabled only for arc routing.
		constraintBuilder.enableOnCondition(
			constraintBuilder.optionEquals(edgeRoutingStrategy, EDGE_ARC_VALUE), smoothnessOption);
		
		// The bundling strength default is a fixed 0.99, not read from GraphSettings. It is
		// enabled only when bundled routing is selected.
		RangeOption bundlingStrengthOption = options.addDouble(EDGE_BUNDLING_STRENGTH_KEY, 0.99, 0.0, 1.0);
		constraintBuilder.enableOnCondition(
				constraintBuilder.optionEquals(edgeRoutingStrategy, EDGE_BUNDLES_VALUE), bundlingStrengthOption);

		options.addBool( CONSIDER_NODE_LABELS_KEY, layoutSettings.isConsiderNodeLabels() );
		
		return options;
	}

	/**
	 * A fresh GraphSettings per run means any setting configureLayout does not touch keeps its
	 * default.
	 */
	protected void execute() {
		GraphSettings layoutSettings = new GraphSettings();
		
		configureLayout(layoutSettings, getOptions());
		launchLayout(layoutSettings);
	}

	protected void configureLayout(GraphSettings settings, OptionSet options) {
		settings.setMinimalNodeDistance( options.getInt(MINIMAL_NODE_DISTANCE_KEY) );
		// Polyline writes code 1 and arc writes code 5. The bundles branch leaves the routing code
		// at its default and enables bundling for all edges instead.
		if(options.getString(EDGE_ROUTING_STRATEGY_KEY).equals(EDGE_POLYLINE_VALUE))
			settings.setEdgeRoutingStrategy((byte) 1);
		if(options.getString(EDGE_ROUTING_STRATEGY_KEY).equals(EDGE_ARC_VALUE))
			settings.setEdgeRoutingStrategy((byte) 5);
		if(options.getString(EDGE_ROUTING_STRATEGY_KEY).equals(EDGE_BUNDLES_VALUE))
		{
			// Bundling is switched on through the default policy on the settings' existing bundle
			// configuration, with strength in 0.0 to 1.0.
			BundleSettings bundlingLayoutSettings = settings.getEdgeBundling();
			BundlingPolicy bundlingPolicy = new BundlingPolicy();
			bundlingPolicy.setBundled(true);
			bundlingLayoutSettings.setDefaultPolicy(bundlingPolicy);
			bundlingLayoutSettings.setBundlingStrength(options.getDouble(EDGE_BUNDLING_STRENGTH_KEY));
		}
			
		// inverse of the mapping used when the option was created
		settings.setEdgeSmoothness(
			MIN_SMOOTHNESS + (MAX_SMOOTHNESS - options.getInt(EDGE_SMOOTHNESS_KEY))
			* SMOOTHNESS_ANGLE_FACTOR);
		// Edge smoothness above is written for every routing choice, not only arc.
		settings.setMinimalLayerDistance(options.getInt(MINIMAL_LAYER_DISTANCE_KEY));
		settings.setMaximalChildSectorAngle(
			options.getInt(MAXIMAL_CHILD_SECTOR_SIZE_KEY) );

		// Any value other than the three named ones, including CENTER_DIRECTED, falls through to
		// code 0.
		if (options.getString(CENTER_STRATEGY_KEY).equals(CENTER_CENTRAL_VALUE))
			settings.setCenterStrategy((byte) 1);
		else if (options.getString(CENTER_STRATEGY_KEY).equals(CENTER_WEIGHTED_CENTRAL_VALUE))
			settings.setCenterStrategy((byte) 2);
		else if (options.getString(CENTER_STRATEGY_KEY).equals(CENTER_SELECTED_VALUE))
			settings.setCenterStrategy((byte) 3);
		else
			settings.setCenterStrategy((byte) 0);

		// Hierarchical maps to code 1 and anything else to 4, matching the default test in
		// createOptions.
		if (options.getString(LAYERING_STRATEGY_KEY).equals(LAYERING_HIERARCHICAL_VALUE))
			settings.setLayeringStrategy((byte) 1);
		else
			settings.setLayeringStrategy((byte) 4);
		
		settings.setConsiderNodeLabels( options.getBool(CONSIDER_NODE_LABELS_KEY) );
	}

}
