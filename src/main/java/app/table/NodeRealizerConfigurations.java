/*
 * Keeps a registry of named RealizerConfiguration objects and applies them to GenericNodeRealizer
 * instances. Each configuration is built by createConfiguration from a map whose keys are
 * component Class objects. Those Class objects are loaded lazily and cached in static fields of
 * GenericNodeRealizer, which getComponent also uses. addConfiguration stores the result under its
 * name, getConfiguration fetches it and throws for an unknown name, and setConfiguration swaps it
 * into a realizer. Any swap, here or via assignConfiguration, runs onConfigurationChanged, which
 * calls the new configuration's listener, then applyConfiguration, then notifyChanged, so the
 * realizer's configuration field must be set first.
 */
package app.table;

import a.j.*;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class NodeRealizerConfigurations {
	/**
	 * Maps each name to its RealizerConfiguration; names are case-sensitive String keys, and a put
	 * with an existing name replaces the old entry.
	 */
	Map configurations;
	/**
	 * Read-only view over the key set of configurations, made once; it follows later adds and
	 * removals but throws UnsupportedOperationException on any change made through it.
	 */
	Set configurationNames;
	/**
	 * Held apart from configurations, so it is not listed by getConfigurationNames, and
	 * getConfiguration("DEFAULT") still throws unless a configuration with that name is added.
	 */
	private final RealizerConfiguration defaultConfiguration;
	private static final long seed = app.table.KeyNode.create(7025721933890478318L, 2141458811097038343L, null).derive(25719112169583L);

	private NodeRealizerConfigurations() {
		long seed = NodeRealizerConfigurations.seed ^ 0x3fe9b393efb4L;
		// Built directly, not through createConfiguration, so no component map is read for it.
		this.defaultConfiguration = new app.table.RealizerConfiguration("DEFAULT");
		this.configurations = new HashMap();
		// Must come after the assignment above, since the view wraps that very map's key set; if
		// configurations were later given a new map, this view would still show the old one.
		this.configurationNames = Collections.unmodifiableSet(this.configurations.keySet());
	}

	/**
	 * Gives a new empty map on each call and registers nothing; the map matters only once it is
	 * passed to addConfiguration or assignConfiguration, which read it by component Class keys.
	 */
	public Map createConfigurationMap() {
		return new HashMap();
	}

	/**
	 * The map is read once here, so later edits to it change nothing. Re-adding a name replaces
	 * the entry, but a realizer already holding the old object keeps it. Example: add "A", call
	 * setConfiguration(r, "A"), then add "A" again; r still uses the first object until
	 * setConfiguration(r, "A") runs again, which then sees a different object and reapplies.
	 */
	public void addConfiguration(String name, Map map) {
		final RealizerConfiguration value = createConfiguration(name, map);
		this.configurations.put(name, value);
	}

	/**
	 * Returns the component of the named configuration whose class is exactly type. It returns null
	 * when the name is unknown or type is none of the component classes. Unlike getConfiguration,
	 * an unknown name does not throw here.
	 */
	public Object getComponent(final String name, final Class type) {
		long seed = NodeRealizerConfigurations.seed ^ 0x78bbdf7dec7dL;
		// An unknown name returns null before any component class is looked up.
		final RealizerConfiguration realizerConfiguration = (RealizerConfiguration) this.configurations.get(name);
		try {
			if (realizerConfiguration == null) {
				return null;
			}
		} catch (IllegalArgumentException ex) {
			throw ex;
		}
		// each component class is looked up once and cached in GenericNodeRealizer
		Class painterClass;
		try {
			try {
				// The cached field is shared with createConfiguration, so whichever method runs
				// first fills it and the other reuses it.
				if (app.table.GenericNodeRealizer.painterClass == null) {
					painterClass = app.table.GenericNodeRealizer.painterClass = app.table.GenericNodeRealizer.loadClass("a.j.aC");
				} else {
					painterClass = app.table.GenericNodeRealizer.painterClass;
				}
			} catch (IllegalArgumentException ex2) {
				throw ex2;
			}
			try {
				// Identity test: type must be this very Class object, not a subtype or a class with
				// the same name from another loader.
				if (type == painterClass) {
					// A null result here means the configuration lacks this component, which the
					// caller cannot tell apart from an unknown name or an unmatched type.
					return realizerConfiguration.painter;
				}
			} catch (IllegalArgumentException ex3) {
				throw ex3;
			}
		} catch (IllegalArgumentException ex4) {
			throw ex4;
		}
		// Each following block has the same shape and checks the classes in the order
		// createConfiguration reads them. On a first call, asking for a later class fills every
		// cached class field before it; for example, asking for the elementResolver class fills
		// all seventeen.
		Class portModelClass;
		try {
			try {
				if (app.table.GenericNodeRealizer.portModelClass == null) {
					portModelClass = app.table.GenericNodeRealizer.portModelClass = app.table.GenericNodeRealizer.loadClass("a.j.jH");
				} else {
					portModelClass = app.table.GenericNodeRealizer.portModelClass;
				}
			} catch (IllegalArgumentException ex5) {
				throw ex5;
			}
			try {
				if (type == portModelClass) {
					return realizerConfiguration.portModel;
				}
			} catch (IllegalArgumentException ex6) {
				throw ex6;
			}
		} catch (IllegalArgumentException ex7) {
			throw ex7;
		}
		Class edgeStyleClass;
		try {
			try {
				if (app.table.GenericNodeRealizer.edgeStyleClass == null) {
					edgeStyleClass = app.table.GenericNodeRealizer.edgeStyleClass = app.table.GenericNodeRealizer.loadClass("a.j.ea");
				} else {
					edgeStyleClass = app.table.GenericNodeRealizer.edgeStyleClass;
				}
			} catch (IllegalArgumentException ex8) {
				throw ex8;
			}
			try {
				if (type == edgeStyleClass) {
					return realizerConfiguration.edgeStyle;
				}
			} catch (IllegalArgumentException ex9) {
				throw ex9;
			}
		} catch (IllegalArgumentException ex10) {
			throw ex10;
		}
		Class handlePainterClass;
		try {
			try {
				if (app.table.GenericNodeRealizer.handlePainterClass == null) {
					handlePainterClass = app.table.GenericNodeRealizer.handlePainterClass = app.table.GenericNodeRealizer.loadClass("a.j.kq");
				} else {
					handlePainterClass = app.table.GenericNodeRealizer.handlePainterClass;
				}
			} catch (IllegalArgumentException ex11) {
				throw ex11;
			}
			try {
				if (type == handlePainterClass) {
					return realizerConfiguration.handlePainter;
				}
			} catch (IllegalArgumentException ex12) {
				throw ex12;
			}
		} catch (IllegalArgumentException ex13) {
			throw ex13;
		}
		Class containsTestClass;
		try {
			try {
				if (app.table.GenericNodeRealizer.containsTestClass == null) {
					containsTestClass = app.table.GenericNodeRealizer.containsTestClass = app.table.GenericNodeRealizer.loadClass("a.j.j9");
				} else {
					containsTestClass = app.table.GenericNodeRealizer.containsTestClass;
				}
			} catch (IllegalArgumentException ex14) {
				throw ex14;
			}
			try {
				if (type == containsTestClass) {
					return realizerConfiguration.containsTest;
				}
			} catch (IllegalArgumentException ex15) {
				throw ex15;
			}
		} catch (IllegalArgumentException ex16) {
			throw ex16;
		}
		Class intersectionTestClass;
		try {
			try {
				if (app.table.GenericNodeRealizer.intersectionTestClass == null) {
					intersectionTestClass = app.table.GenericNodeRealizer.intersectionTestClass = app.table.GenericNodeRealizer.loadClass("a.j.jl");
				} else {
					intersectionTestClass = app.table.GenericNodeRealizer.intersectionTestClass;
				}
			} catch (IllegalArgumentException ex17) {
				throw ex17;
			}
			try {
				if (type == intersectionTestClass) {
					return realizerConfiguration.intersectionTest;
				}
			} catch (IllegalArgumentException ex18) {
				throw ex18;
			}
		} catch (IllegalArgumentException ex19) {
			throw ex19;
		}
		Class arrowModelClass;
		try {
			try {
				if (app.table.GenericNodeRealizer.arrowModelClass == null) {
					arrowModelClass = app.table.GenericNodeRealizer.arrowModelClass = app.table.GenericNodeRealizer.loadClass("a.j.g9");
				} else {
					arrowModelClass = app.table.GenericNodeRealizer.arrowModelClass;
				}
			} catch (IllegalArgumentException ex20) {
				throw ex20;
			}
			try {
				if (type == arrowModelClass) {
					return realizerConfiguration.arrowModel;
				}
			} catch (IllegalArgumentException ex21) {
				throw ex21;
			}
		} catch (IllegalArgumentException ex22) {
			throw ex22;
		}
		Class fillStyleClass;
		try {
			try {
				if (app.table.GenericNodeRealizer.fillStyleClass == null) {
					fillStyleClass = app.table.GenericNodeRealizer.fillStyleClass = app.table.GenericNodeRealizer.loadClass("a.j.iG");
				} else {
					fillStyleClass = app.table.GenericNodeRealizer.fillStyleClass;
				}
			} catch (IllegalArgumentException ex23) {
				throw ex23;
			}
			try {
				if (type == fillStyleClass) {
					return realizerConfiguration.fillStyle;
				}
			} catch (IllegalArgumentException ex24) {
				throw ex24;
			}
		} catch (IllegalArgumentException ex25) {
			throw ex25;
		}
		Class borderStyleClass;
		try {
			try {
				if (app.table.GenericNodeRealizer.borderStyleClass == null) {
					borderStyleClass = app.table.GenericNodeRealizer.borderStyleClass = app.table.GenericNodeRealizer.loadClass("a.j.cA");
				} else {
					borderStyleClass = app.table.GenericNodeRealizer.borderStyleClass;
				}
			} catch (IllegalArgumentException ex26) {
				throw ex26;
			}
			try {
				if (type == borderStyleClass) {
					return realizerConfiguration.borderStyle;
				}
			} catch (IllegalArgumentException ex27) {
				throw ex27;
			}
		} catch (IllegalArgumentException ex28) {
			throw ex28;
		}
		Class lineStyleClass;
		try {
			try {
				if (app.table.GenericNodeRealizer.lineStyleClass == null) {
					lineStyleClass = app.table.GenericNodeRealizer.lineStyleClass = app.table.GenericNodeRealizer.loadClass("a.j.iq");
				} else {
					lineStyleClass = app.table.GenericNodeRealizer.lineStyleClass;
				}
			} catch (IllegalArgumentException ex29) {
				throw ex29;
			}
			try {
				if (type == lineStyleClass) {
					return realizerConfiguration.lineStyle;
				}
			} catch (IllegalArgumentException ex30) {
				throw ex30;
			}
		} catch (IllegalArgumentException ex31) {
			throw ex31;
		}
		Class sizeModelClass;
		try {
			try {
				if (app.table.GenericNodeRealizer.sizeModelClass == null) {
					sizeModelClass = app.table.GenericNodeRealizer.sizeModelClass = app.table.GenericNodeRealizer.loadClass("a.j.gj");
				} else {
					sizeModelClass = app.table.GenericNodeRealizer.sizeModelClass;
				}
			} catch (IllegalArgumentException ex32) {
				throw ex32;
			}
			try {
				if (type == sizeModelClass) {
					return realizerConfiguration.sizeModel;
				}
			} catch (IllegalArgumentException ex33) {
				throw ex33;
			}
		} catch (IllegalArgumentException ex34) {
			throw ex34;
		}
		Class nodeModelClass;
		try {
			try {
				if (app.table.GenericNodeRealizer.nodeModelClass == null) {
					nodeModelClass = app.table.GenericNodeRealizer.nodeModelClass = app.table.GenericNodeRealizer.loadClass("a.j.b.Z");
				} else {
					nodeModelClass = app.table.GenericNodeRealizer.nodeModelClass;
				}
			} catch (IllegalArgumentException ex35) {
				throw ex35;
			}
			try {
				if (type == nodeModelClass) {
					return realizerConfiguration.nodeModel;
				}
			} catch (IllegalArgumentException ex36) {
				throw ex36;
			}
		} catch (IllegalArgumentException ex37) {
			throw ex37;
		}
		Class textStyleClass;
		try {
			try {
				if (app.table.GenericNodeRealizer.textStyleClass == null) {
					textStyleClass = app.table.GenericNodeRealizer.textStyleClass = app.table.GenericNodeRealizer.loadClass("a.j.bE");
				} else {
					textStyleClass = app.table.GenericNodeRealizer.textStyleClass;
				}
			} catch (IllegalArgumentException ex38) {
				throw ex38;
			}
			try {
				if (type == textStyleClass) {
					return realizerConfiguration.textStyle;
				}
			} catch (IllegalArgumentException ex39) {
				throw ex39;
			}
		} catch (IllegalArgumentException ex40) {
			throw ex40;
		}
		Class listenerClass;
		try {
			try {
				if (app.table.GenericNodeRealizer.listenerClass == null) {
					listenerClass = app.table.GenericNodeRealizer.listenerClass = app.table.GenericNodeRealizer.loadClass("a.j.ho");
				} else {
					listenerClass = app.table.GenericNodeRealizer.listenerClass;
				}
			} catch (IllegalArgumentException ex41) {
				throw ex41;
			}
			try {
				if (type == listenerClass) {
					return realizerConfiguration.listener;
				}
			} catch (IllegalArgumentException ex42) {
				throw ex42;
			}
		} catch (IllegalArgumentException ex43) {
			throw ex43;
		}
		Class positionModelClass;
		try {
			try {
				if (app.table.GenericNodeRealizer.positionModelClass == null) {
					positionModelClass = app.table.GenericNodeRealizer.positionModelClass = app.table.GenericNodeRealizer.loadClass("a.j.bs");
				} else {
					positionModelClass = app.table.GenericNodeRealizer.positionModelClass;
				}
			} catch (IllegalArgumentException ex44) {
				throw ex44;
			}
			try {
				if (type == positionModelClass) {
					return realizerConfiguration.positionModel;
				}
			} catch (IllegalArgumentException ex45) {
				throw ex45;
			}
		} catch (IllegalArgumentException ex46) {
			throw ex46;
		}
		Class colorModelClass;
		try {
			try {
				if (app.table.GenericNodeRealizer.colorModelClass == null) {
					colorModelClass = app.table.GenericNodeRealizer.colorModelClass = app.table.GenericNodeRealizer.loadClass("a.j.k2");
				} else {
					colorModelClass = app.table.GenericNodeRealizer.colorModelClass;
				}
			} catch (IllegalArgumentException ex47) {
				throw ex47;
			}
			try {
				if (type == colorModelClass) {
					return realizerConfiguration.colorModel;
				}
			} catch (IllegalArgumentException ex48) {
				throw ex48;
			}
		} catch (IllegalArgumentException ex49) {
			throw ex49;
		}
		Class elementResolverClass;
		try {
			try {
				if (app.table.GenericNodeRealizer.elementResolverClass == null) {
					elementResolverClass = app.table.GenericNodeRealizer.elementResolverClass = app.table.GenericNodeRealizer.loadClass("a.j.lC");
				} else {
					elementResolverClass = app.table.GenericNodeRealizer.elementResolverClass;
				}
			} catch (IllegalArgumentException ex50) {
				throw ex50;
			}
			try {
				if (type == elementResolverClass) {
					return realizerConfiguration.elementResolver;
				}
			} catch (IllegalArgumentException ex51) {
				throw ex51;
			}
		} catch (IllegalArgumentException ex52) {
			throw ex52;
		}
		// type matched none of the seventeen component classes.
		return null;
	}

	/**
	 * Returns the same object on each call; setConfiguration cannot select it by name because it
	 * is not in the registry.
	 */
	RealizerConfiguration getDefaultConfiguration() {
		return this.defaultConfiguration;
	}

	/**
	 * Strict lookup used by setConfiguration before anything else, so an unknown name throws
	 * before the realizer is touched and its configuration stays as it was.
	 */
	RealizerConfiguration getConfiguration(final String name) {
		long n = NodeRealizerConfigurations.seed ^ 0x69319fa4a551L;
		final RealizerConfiguration realizerConfiguration = (RealizerConfiguration) this.configurations.get(name);
		if (realizerConfiguration == null) {
			throw new IllegalArgumentException("Given configuration for GenericNodeRealizer does not exist: \"" + name + '\"');
		}
		return realizerConfiguration;
	}

	/**
	 * Selects the configuration by key. Calling it twice with the same name does nothing the
	 * second time, so there is no listener call and no notifyChanged.
	 */
	public void setConfiguration(final GenericNodeRealizer genericNodeRealizer, final String name) {
		final RealizerConfiguration configuration = this.getConfiguration(name);
		// Reference comparison: two configurations built from equal maps are still distinct
		// objects and trigger a reapply.
		if (genericNodeRealizer.configuration != configuration) {
			genericNodeRealizer.configuration = configuration;
			onConfigurationChanged(genericNodeRealizer);
		}
	}

	/**
	 * Returns the shared read-only view, not a copy; iterating it while addConfiguration or
	 * removeConfiguration runs can throw ConcurrentModificationException under HashMap's fail-fast
	 * iteration.
	 */
	public Set getConfigurationNames() {
		return this.configurationNames;
	}

	/**
	 * An unknown name is a no-op. Realizers already using the removed configuration keep it; only
	 * later setConfiguration calls with that name throw.
	 */
	public void removeConfiguration(final String name) {
		this.configurations.remove(name);
	}

	/**
	 * Expects the realizer's configuration field to already hold the new configuration, because
	 * the listener is read from it. A null listener is skipped, but applyConfiguration and
	 * notifyChanged still run, in that order.
	 */
	static void onConfigurationChanged(final GenericNodeRealizer genericNodeRealizer) {
		final ho listener = genericNodeRealizer.configuration.listener;
		if (listener != null) {
			listener.configurationApplied(genericNodeRealizer);
		}
		genericNodeRealizer.applyConfiguration();
		genericNodeRealizer.notifyChanged();
	}

	/**
	 * Builds a fresh, unregistered configuration and applies it with no identity check, so every
	 * call reapplies and notifies. The name is neither looked up nor stored, so it may equal or
	 * differ from any registered name.
	 */
	static void assignConfiguration(final GenericNodeRealizer genericNodeRealizer, final String name, final Map map) {
		genericNodeRealizer.configuration = createConfiguration(name, map);
		onConfigurationChanged(genericNodeRealizer);
	}

	/**
	 * Reads each of the seventeen component classes from map. A missing key leaves that field
	 * null, and keys of other types are ignored. A value that is not of its key's type fails the
	 * cast with ClassCastException. The name is not checked against
	 * existing names. This is static and never touches the registry.
	 */
	private static RealizerConfiguration createConfiguration(final String name, final Map map) {
		long seed = NodeRealizerConfigurations.seed ^ 0x363ca1d5496L;
		// A null map throws NullPointerException at the first get below, after this object has
		// been made.
		final RealizerConfiguration realizerConfiguration = new RealizerConfiguration(name);
		Class painterClass;
		if (app.table.GenericNodeRealizer.painterClass == null) {
			painterClass = app.table.GenericNodeRealizer.painterClass = app.table.GenericNodeRealizer.loadClass("a.j.aC");
		} else {
			painterClass = app.table.GenericNodeRealizer.painterClass;
		}
		// Keys are matched with Class.equals, which is identity, so the map must use the very
		// Class objects cached in GenericNodeRealizer; a class of the same name from another
		// loader is missed and leaves the field null. Example: a map holding only the painter
		// class key fills painter and leaves the other sixteen fields null.
		realizerConfiguration.painter = (aC) map.get(painterClass);
		Class portModelClass;
		if (app.table.GenericNodeRealizer.portModelClass == null) {
			portModelClass = app.table.GenericNodeRealizer.portModelClass = app.table.GenericNodeRealizer.loadClass("a.j.jH");
		} else {
			portModelClass = app.table.GenericNodeRealizer.portModelClass;
		}
		realizerConfiguration.portModel = (jH) map.get(portModelClass);
		Class edgeStyleClass;
		if (app.table.GenericNodeRealizer.edgeStyleClass == null) {
			edgeStyleClass = app.table.GenericNodeRealizer.edgeStyleClass = app.table.GenericNodeRealizer.loadClass("a.j.ea");
		} else {
			edgeStyleClass = app.table.GenericNodeRealizer.edgeStyleClass;
		}
		realizerConfiguration.edgeStyle = (ea) map.get(edgeStyleClass);
		Class handlePainterClass;
		if (app.table.GenericNodeRealizer.handlePainterClass == null) {
			handlePainterClass = app.table.GenericNodeRealizer.handlePainterClass = app.table.GenericNodeRealizer.loadClass("a.j.kq");
		} else {
			handlePainterClass = app.table.GenericNodeRealizer.handlePainterClass;
		}
		realizerConfiguration.handlePainter = (kq) map.get(handlePainterClass);
		Class containsTestClass;
		if (app.table.GenericNodeRealizer.containsTestClass == null) {
			containsTestClass = app.table.GenericNodeRealizer.containsTestClass = app.table.GenericNodeRealizer.loadClass("a.j.j9");
		} else {
			containsTestClass = app.table.GenericNodeRealizer.containsTestClass;
		}
		realizerConfiguration.containsTest = (j9) map.get(containsTestClass);
		Class intersectionTestClass;
		if (app.table.GenericNodeRealizer.intersectionTestClass == null) {
			intersectionTestClass = app.table.GenericNodeRealizer.intersectionTestClass = app.table.GenericNodeRealizer.loadClass("a.j.jl");
		} else {
			intersectionTestClass = app.table.GenericNodeRealizer.intersectionTestClass;
		}
		realizerConfiguration.intersectionTest = (jl) map.get(intersectionTestClass);
		Class arrowModelClass;
		if (app.table.GenericNodeRealizer.arrowModelClass == null) {
			arrowModelClass = app.table.GenericNodeRealizer.arrowModelClass = app.table.GenericNodeRealizer.loadClass("a.j.g9");
		} else {
			arrowModelClass = app.table.GenericNodeRealizer.arrowModelClass;
		}
		realizerConfiguration.arrowModel = (g9) map.get(arrowModelClass);
		Class fillStyleClass;
		if (app.table.GenericNodeRealizer.fillStyleClass == null) {
			fillStyleClass = app.table.GenericNodeRealizer.fillStyleClass = app.table.GenericNodeRealizer.loadClass("a.j.iG");
		} else {
			fillStyleClass = app.table.GenericNodeRealizer.fillStyleClass;
		}
		realizerConfiguration.fillStyle = (iG) map.get(fillStyleClass);
		Class borderStyleClass;
		if (app.table.GenericNodeRealizer.borderStyleClass == null) {
			borderStyleClass = app.table.GenericNodeRealizer.borderStyleClass = app.table.GenericNodeRealizer.loadClass("a.j.cA");
		} else {
			borderStyleClass = app.table.GenericNodeRealizer.borderStyleClass;
		}
		realizerConfiguration.borderStyle = (cA) map.get(borderStyleClass);
		Class lineStyleClass;
		if (app.table.GenericNodeRealizer.lineStyleClass == null) {
			lineStyleClass = app.table.GenericNodeRealizer.lineStyleClass = app.table.GenericNodeRealizer.loadClass("a.j.iq");
		} else {
			lineStyleClass = app.table.GenericNodeRealizer.lineStyleClass;
		}
		realizerConfiguration.lineStyle = (iq) map.get(lineStyleClass);
		Class sizeModelClass;
		if (app.table.GenericNodeRealizer.sizeModelClass == null) {
			sizeModelClass = app.table.GenericNodeRealizer.sizeModelClass = app.table.GenericNodeRealizer.loadClass("a.j.gj");
		} else {
			sizeModelClass = app.table.GenericNodeRealizer.sizeModelClass;
		}
		realizerConfiguration.sizeModel = (gj) map.get(sizeModelClass);
		Class nodeModelClass;
		if (app.table.GenericNodeRealizer.nodeModelClass == null) {
			nodeModelClass = app.table.GenericNodeRealizer.nodeModelClass = app.table.GenericNodeRealizer.loadClass("a.j.b.Z");
		} else {
			nodeModelClass = app.table.GenericNodeRealizer.nodeModelClass;
		}
		realizerConfiguration.nodeModel = (a.j.b.Z) map.get(nodeModelClass);
		Class textStyleClass;
		if (app.table.GenericNodeRealizer.textStyleClass == null) {
			textStyleClass = app.table.GenericNodeRealizer.textStyleClass = app.table.GenericNodeRealizer.loadClass("a.j.bE");
		} else {
			textStyleClass = app.table.GenericNodeRealizer.textStyleClass;
		}
		realizerConfiguration.textStyle = (bE) map.get(textStyleClass);
		Class listenerClass;
		if (app.table.GenericNodeRealizer.listenerClass == null) {
			listenerClass = app.table.GenericNodeRealizer.listenerClass = app.table.GenericNodeRealizer.loadClass("a.j.ho");
		} else {
			listenerClass = app.table.GenericNodeRealizer.listenerClass;
		}
		// This is the listener that onConfigurationChanged calls each time this configuration is
		// applied to a realizer.
		realizerConfiguration.listener = (ho) map.get(listenerClass);
		Class positionModelClass;
		if (app.table.GenericNodeRealizer.positionModelClass == null) {
			positionModelClass = app.table.GenericNodeRealizer.positionModelClass = app.table.GenericNodeRealizer.loadClass("a.j.bs");
		} else {
			positionModelClass = app.table.GenericNodeRealizer.positionModelClass;
		}
		realizerConfiguration.positionModel = (bs) map.get(positionModelClass);
		Class colorModelClass;
		if (app.table.GenericNodeRealizer.colorModelClass == null) {
			colorModelClass = app.table.GenericNodeRealizer.colorModelClass = app.table.GenericNodeRealizer.loadClass("a.j.k2");
		} else {
			colorModelClass = app.table.GenericNodeRealizer.colorModelClass;
		}
		realizerConfiguration.colorModel = (k2) map.get(colorModelClass);
		Class elementResolverClass;
		if (app.table.GenericNodeRealizer.elementResolverClass == null) {
			elementResolverClass = app.table.GenericNodeRealizer.elementResolverClass = app.table.GenericNodeRealizer.loadClass("a.j.lC");
		} else {
			elementResolverClass = app.table.GenericNodeRealizer.elementResolverClass;
		}
		realizerConfiguration.elementResolver = (lC) map.get(elementResolverClass);
		// The result is not stored here; addConfiguration or assignConfiguration decides where it
		// goes.
		return realizerConfiguration;
	}

	/**
	 * Package-level entry point that only runs the private constructor, giving an empty registry
	 * and a separate DEFAULT configuration.
	 */
	NodeRealizerConfigurations(ConfigurationsAccessor accessor) {
		this();
	}
}
