/*
 * Bundles edges that carry the same group object at a shared node, and routes them together
 * through the base router's per-layout and per-edge callbacks. Setup in a(br) finds the bundles,
 * reverses edges bundled at their target, and swaps in wrapping data providers and edge layout
 * descriptors; b() undoes all of this. During routing, b(bq) picks the current edge's bundle and
 * clears the port caches when the bundle changes, c(bq) replaces the bundle's ports, e(bq) fixes
 * each bundle's distance and grid edges, and d(bq) maps replacement ports back and orders the
 * bundle routes. The overrides add their own work only when enabled was set in a(br).
 */
package layout.router.polyline;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/** Routes edges that share a group value at a common node as bundles. */

class PortBundleRouter extends N
{
    /**
     * Per-edge flag, true for edges reversed because they are bundled at their target. It is
     * created in installLayoutHooks, read while routing, and set to null in restoreLayout.
     */
    private a.f.f routeFlags;
    
    /**
     * Maps each replacement grid edge made by replaceGroupPorts to the original it copies.
     */
    private final HashMap replacedPorts = new HashMap();
    /**
     * Maps a route segment to the replacement entries found in it, so that mergeBundlePorts and
     * findPortSegment can map them back. Both caches live only while consecutive edges share a
     * bundle.
     */
    private final HashMap portsByBundle = new HashMap();
    
    /**
     * Bundle of the edge now being routed, or null when that edge is not bundled; set in b(bq).
     */
    private b9 currentGroup;
    
    private b9 previousGroup;
    
    private boolean enabled;
    
    /**
     * Providers that were registered before installLayoutHooks replaced them. A null value makes
     * restoreLayout remove the key instead of restoring it.
     */
    private a.f.m savedSourceGroups;
    private a.f.m savedTargetGroups;
    
    private a.f.m savedSourceValues;
    private a.f.m savedTargetValues;
    private a.f.m savedSourcePortConstraints;
    private a.f.m savedTargetPortConstraints;

    private a.f.m savedLayoutDescriptors;
    
    
    protected void a(br context) {
        super.a(context);
        
        a.d.aU graph = context.a();        
        // Bundling is active only when a source or a target group provider is registered;
        // otherwise the hooks are not installed and the later overrides skip their bundle work.
        enabled = graph.c(a.d.A.a_3) != null || graph.c(a.d.A.d) != null;

        if(enabled) {
            installLayoutHooks();           
        }
    }
    
    /**
     * Restores the graph before calling the superclass and resets both group fields, so the next
     * layout starts with empty caches.
     */
    protected void b() {
        
        if(enabled) {
            restoreLayout();
            clearCaches();
            
            previousGroup = currentGroup = null;
        }
        
        super.b();
    }
    
    private void installLayoutHooks() {

        final boolean DEBUG = aA.w;
        
        a.d.aU graph = c().a();
        
        a.f.m sourceGroups = graph.c(a.d.A.a_3);
        a.f.m targetGroups = graph.c(a.d.A.d);
        
        // Bundle of each edge, if any
        a.f.f edgeBundles = a.k.T.b();
        // Maps each bundle to the first equal instance, using equals and hashCode, so edges of
        // equal bundles share one object and one edge list.
        HashMap bundleIdentifiers = new HashMap();
        // Registered under aA.E before it is filled; e(bq), b(bq) and collectGroups look bundles
        // up through this key.
        graph.a(aA.E, edgeBundles);
        
        // Edges that are bundled at their target node
        a.f.o targetBundledEdges = new a.f.o();
        
        collect: {
            for(a.f.I iter = graph.t(); iter.a(); iter.e()) {
                a.f.w p = iter.c_3();
                b9 bundle = null;
                
                if(DEBUG) {
                    break collect;
                }
                
                // Source grouping takes precedence: the target groups are checked only when the
                // edge got no source bundle.
                if(sourceGroups != null && sourceGroups.get(p) != null) {

                    Object sourceGroupValue = sourceGroups.get(p);
                    // Example: edges e1 and e2 leave node n with the same group object, so each
                    // gets a bundle keyed on n and that object, and both later resolve to one
                    // instance. An edge whose value no other edge at that node shares stays
                    // unbundled.
                    bundle = hasSharedValue(p, sourceGroupValue, sourceGroups, true) ? new b9(p.h(), sourceGroupValue, false) : null;                
                }
                
                if(bundle == null && targetGroups != null) {
                    
                    if(targetGroups.get(p) != null) {
                        Object targetGroupValue = targetGroups.get(p);
                        bundle = hasSharedValue(p, targetGroupValue, targetGroups, false) ? new b9(p.a_4(), targetGroupValue, true) : null;
                        
                        if(bundle != null) {
                            // Recorded here so that it can be reversed once the loop is done.
                            targetBundledEdges.add(p);
                        }
                    }
                }
                
                
                if(bundle != null) {
                    
                    if(bundleIdentifiers.containsKey(bundle)) {                    
                        bundle = (b9)bundleIdentifiers.get(bundle);
                        
                        if(DEBUG) {
                            bundleIdentifiers.put(bundle, bundle);
                        }
                    } else {
                        bundleIdentifiers.put(bundle, bundle);
                    }
                    
                    b9.e(bundle).add(p);
                    edgeBundles.a(p, bundle);
                }
            }
            
            routeFlags = a.k.T.b();
        }
        
        // Reverse the edges bundled at their target and mark them as reversed
        for(a.f.I iter = targetBundledEdges.b_4(); iter.a(); iter.e()) {

            a.f.w p = iter.c_3();
            graph.h(p);
            a.d.ai.a(graph.b_4(p));            
            
            routeFlags.a(p, true);
        }
        
        
        // Save the original data providers and install the bundle ones
        savedSourceValues = graph.c(a.d.A.b);
        savedTargetValues = graph.c(a.d.A.c);
        savedSourcePortConstraints = graph.c(a.d.ax.u);
        savedTargetPortConstraints = graph.c(a.d.ax.c);
        
        savedSourceGroups = sourceGroups;
        savedTargetGroups = targetGroups;
        savedLayoutDescriptors = graph.c(EdgeRouter.EDGE_LAYOUT_DESCRIPTOR_DPKEY);
        
        // Each replacement provider is constructed with this router; the static accessors at the
        // end of the class expose the saved providers and routeFlags within the package.
        graph.a(a.d.A.b, new k(this));
        graph.a(a.d.A.c, new l(this));
        graph.a(a.d.ax.u, new m(this));
        graph.a(a.d.ax.c, new n(this));
        
        graph.a(a.d.A.a_3, new o(this));
        graph.a(a.d.A.d, new p(this));
        
        
        a.f.f groupDistanceDesc = a.k.T.b();
        
        // Wrap the edge layout descriptors of bundled edges
        for(a.f.I iter = graph.t(); iter.a(); iter.e()) {
            a.f.w p = iter.c_3();
            
            // The descriptor is read through c() before the key is overwritten at the end of this
            // method, so each wrapper gets the original descriptor.
            a6 edl = c().c().a(p);
            
            if(DEBUG) {
                return;
            }
            
            if(edgeBundles.get(p) != null) {
                // Bundled edges get an aT wrapper built from the original descriptor, the edge and
                // its reversed flag; all other edges keep their descriptor unchanged.
                groupDistanceDesc.a(p, new aT(this, edl, p, routeFlags.getBool(p)));
            } else {
                groupDistanceDesc.a(p, edl);
            }
        }
        
        graph.a(EdgeRouter.EDGE_LAYOUT_DESCRIPTOR_DPKEY, groupDistanceDesc);
    }
    
    /**
     * Returns true when another edge at the chosen end node carries the same value: the source
     * node's edges if source is set, the target node's edges otherwise.
     */
    private static boolean hasSharedValue(a.f.w p, Object value, a.f.m values, boolean source) {
        
        final boolean DEBUG = aA.w;
        
        for(a.f.I iter = (source) ? p.h().i() : p.a_4().m(); iter.a(); iter.e()) {
            a.f.w p2 = iter.c_3();
            
            // Values are compared by reference, so equal but distinct objects do not count as
            // shared.
            if(p2 != p && values.get(p2) == value) {
                return true;
            }
            
            if(DEBUG) {
                break;
            }
        }
        
        
        return false;        
    }
    
    // Undo the changes of installLayoutHooks and reset state for the next layout call
    private void restoreLayout() {

        final boolean DEBUG = aA.w;
        
        a.d.aU graph = c().a();
        
        // Restore saved providers or remove the bundle ones
        if(savedSourceValues != null) {
            graph.a(a.d.A.b, savedSourceValues);
            savedSourceValues = null;
            
            if(DEBUG) {
                graph.b_6(a.d.A.b);
            }
        } else {
            graph.b_6(a.d.A.b);
        }
        
        if(savedTargetValues != null) {
            graph.a(a.d.A.c, savedTargetValues);
            savedTargetValues = null;

            if(DEBUG) {
                graph.b_6(a.d.A.c);
            }            
        } else {
            graph.b_6(a.d.A.c);
        }
        
        if(savedSourcePortConstraints != null) {
            graph.a(a.d.ax.u, savedSourcePortConstraints);
            savedSourcePortConstraints = null;

            if(DEBUG) {
                graph.b_6(a.d.ax.u);
            }            
            
        } else {
            graph.b_6(a.d.ax.u);
        }
        
        if(savedTargetPortConstraints != null) {
            graph.a(a.d.ax.c, savedTargetPortConstraints);
            savedTargetPortConstraints = null;

            if(DEBUG) {
                graph.b_6(a.d.ax.c);
            }                    
        } else {
            graph.b_6(a.d.ax.c);
        }
        
        if(savedSourceGroups != null) {
            graph.a(a.d.A.a_3, savedSourceGroups);
            savedSourceGroups = null;

            if(DEBUG) {
                graph.b_6(a.d.A.a_3);
            }            
        } else {
            graph.b_6(a.d.A.a_3);
        }
        
        if(savedTargetGroups != null) {
            graph.a(a.d.A.d, savedTargetGroups);
            savedTargetGroups = null;
            
            if(DEBUG) {
                graph.b_6(a.d.A.d);
            }            
        } else {
            graph.b_6(a.d.A.d);
        }

        // Restore saved descriptor
        if(savedLayoutDescriptors != null) {
            graph.a(EdgeRouter.EDGE_LAYOUT_DESCRIPTOR_DPKEY, savedLayoutDescriptors);
            savedLayoutDescriptors = null;

            if(DEBUG) {
                graph.b_6(EdgeRouter.EDGE_LAYOUT_DESCRIPTOR_DPKEY);
            }            
            
        } else {
            graph.b_6(EdgeRouter.EDGE_LAYOUT_DESCRIPTOR_DPKEY);
        }

        // Reverse the marked edges back
        restore: {
            // Applies the same two calls as installLayoutHooks to each flagged edge, turning it
            // back, and then drops the bundle map stored under aA.E.
            for(a.f.I iter = graph.t(); iter.a(); iter.e()) {
                a.f.w p = iter.c_3();
                
                if(DEBUG) {
                    break restore;
                }
                
                if(routeFlags.getBool(p)) {
                    graph.h(p);
                    a.d.ai.a(graph.b_4(p));
                }
            }
            
            graph.b_6(aA.E);
        }
        
        routeFlags = null;
    }
    
    /**
     * After the superclass step, gives each bundle found among the context's edges a distance and
     * the grid edges of its members' routes, once per bundle.
     */
    protected void e(bq context) {
        
        final boolean DEBUG = aA.w;
        
        super.e(context);
        
        // Assign bundle distances and collect the grid edges of the bundle routes
        if(enabled) {
            
            br layoutContext = c();
            a.d.aU graph = layoutContext.a();
            
            a.f.m edgeGroupCache = graph.c(aA.E);
            
            if(edgeGroupCache != null) {
                // The set plus the list keep each bundle once, in the order its first edge was
                // seen.
                Set visitedGroups = new HashSet();
                List groups = new ArrayList(2);
                
                for(a.f.I iter = context.c(); iter.a(); iter.e()) {
                    b9 bundle = (b9)edgeGroupCache.get(iter.c_3());
                    
                    if(DEBUG) {
                        return;
                    }
                    
                    if(bundle != null && visitedGroups.add(bundle)) {
                        groups.add(bundle);
                    }
                }
                
                a6 defaultEDL = layoutContext.c().d();
                for(Iterator iter = groups.iterator(); iter.hasNext();) {
                    b9 r = (b9)iter.next();
                    // A bundle handled in an earlier call keeps its flag, which is set once its
                    // grid edges are added, and is skipped here.
                    if(b9.a(r)) { // Already processed
                        continue;
                    }
                    
                    double distance = 0;
                    
                    for(int i = 0; i < b9.e(r).size(); i++) {
                        a.f.w p = (a.f.w)b9.e(r).get(i);
                        
                        boolean reversed = routeFlags.getBool(p);
                        // Reads the saved original descriptors, since the key now holds the
                        // wrappers. A missing saved provider or entry falls back to the default
                        // descriptor.
                        a6 edl = (savedLayoutDescriptors != null) ? (a6)savedLayoutDescriptors.get(p) : defaultEDL;
                        edl = (edl != null) ? edl : defaultEDL;
                        
                        // The bundle distance is the largest member value, reading g() for
                        // reversed edges and e() otherwise. Example: members giving 5 and 8 yield
                        // 8.
                        distance = Math.max(distance, (reversed) ? edl.g() : edl.e());
                    }
                    
                    b9.a(r, distance);
                    
                    for(int i = 0; i < b9.e(r).size(); i++) {
                        a.f.w p = (a.f.w)b9.e(r).get(i);
                        
                        // Only members for which layoutContext.c().a(p, graph) is false contribute
                        // grid edges.
                        if(!layoutContext.c().a(p, graph)) {
                            
                            // Add the route's grid edges that are not blocked at the target node
                            aB routeInfo = context.g().b(p);
                            
                            if(routeInfo != null && routeInfo.h != null) {
                                ArrayList routePath = routeInfo.h.c();
                                
                                for(int j = 0; j < routePath.size(); j++) {
                                    be gre = (be)routePath.get(j);

                                    // A grid edge is left out when its node lists the member's
                                    // target in either of its K.d or K.h lists.
                                    if(!isBlockedBy(gre.i(), p.a_4())) {
                                        r.a(gre);
                                    }
                                }
                            }
                        }
                    }
                    
                    // Finalize group
                    b9.a(r, true);
                }
            }
            
            
            
        }
    }
    
    /**
     * Caches carry over only between consecutive edges of the same bundle. Example: for bundle
     * edges e1 and e2 followed by unbundled e3, the caches are cleared before e1 (no previous
     * group), kept for e2, and cleared for e3.
     */
    protected void b(bq context) {
        super.b(context);
        
        if(enabled) {
            
            a.d.aU graph = c().a();
            
            currentGroup = (b9)graph.c(aA.E).get(context.d());
            
            if(currentGroup == null || previousGroup == null || !previousGroup.equals(currentGroup)) {
                clearCaches();
            }
            
            previousGroup = currentGroup;
        }
    }
    
    private void clearCaches() {        
        replacedPorts.clear();
        portsByBundle.clear();       
    }
    
    protected void c(bq context) {
        if(!enabled) {
            return;
        }
        
        if(currentGroup != null) { // Current edge belongs to a bundle
            replaceGroupPorts(context);
        }
    }
    
    /**
     * The order matters: replacement ports are mapped back into the segments, their values are
     * copied to the originals, and only then are the bundle routes grouped and sorted.
     */
    protected void d(bq context) {
        
        if(!enabled) {
            return;
        }
        
        List bundles = collectGroups(context);
        mergeBundlePorts(bundles);
        propagateGroupValues(bundles);
        assignBundleSlots(context, bundles);
        
        
    }
    
    /**
     * Collects the distinct bundles of the context's edges in first-seen order; unbundled edges
     * are ignored.
     */
    private List collectGroups(bq context) {
        
        final boolean DEBUG = aA.w;
        
        Set visitedGroups = new HashSet();
        List groups = new ArrayList(2);
        
        a.f.m edgeGroupCache = c().a().c(aA.E);
        
        for(a.f.I iter = context.c(); iter.a(); iter.e()) {
            a.f.w sp = iter.c_3();
            
            if(edgeGroupCache != null && edgeGroupCache.get(sp) != null && visitedGroups.add(edgeGroupCache.get(sp))) {
                groups.add(edgeGroupCache.get(sp));
            }
            
            if(DEBUG) {
                break;
            }
        }
        return groups;
    }
    
    /**
     * Puts the original grid edge back wherever a replacement sits in a bundle member's segment.
     */
    private void mergeBundlePorts(List bundles) {
        
        for(Iterator iter = bundles.iterator(); iter.hasNext();) {
            b9 r = (b9)iter.next();
            
            for(int i = 0; i < b9.e(r).size(); i++) {
                a.f.w p = (a.f.w)b9.e(r).get(i);
                bs segment = a().f().a(p);
                
                if(segment != null && portsByBundle.containsKey(segment)) {
                    List ports = (List)portsByBundle.get(segment);
                    
                    for(Iterator i2 = ports.iterator(); i2.hasNext();) {
                        be replacement = (be)i2.next();
                        be original = (be)replacedPorts.get(replacement);
                        
                        // Example: a segment [g0, r, g2] in which r replaces o becomes [g0, o,
                        // g2], and g2.a(o) is called so that the following entry refers to the
                        // original; a last entry has no follower to update.
                        int prevIndex = segment.a(replacement);
                        segment.a(prevIndex, original);

                        if(segment.d() > prevIndex + 1) {
                            segment.a(prevIndex + 1).a(original);
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Copies the e() value of each replacement in a bundle's grid edges onto the original it
     * stands for, so the original keeps the replacement's result.
     */
    private void propagateGroupValues(List bundles) {
        
        for(Iterator iter = bundles.iterator(); iter.hasNext();) {
            b9 r = (b9)iter.next();
            
            for(Iterator iter2 = b9.d(r).iterator(); iter2.hasNext();) {
                be gre = (be)iter2.next();
                
                if(replacedPorts.containsKey(gre)) {
                    be original = (be)replacedPorts.get(gre);
                    original.a(gre.e());
                }
            }
        }        
    }
    
    /**
     * For each bundle, repeatedly takes the routes whose first grid edge matches that of the first
     * remaining route and sorts each such group of two or more with a bS tree.
     */
    private void assignBundleSlots(bq context, List bundles) {
        
        // Assign port slots for bundle
        e defaultEdgeComparator = c().c().c();
        
        for(Iterator iter = bundles.iterator(); iter.hasNext();) {
            b9 r = (b9)iter.next();
            
            List activeBundleRoutes = new ArrayList(b9.e(r).size());
            
            for(int i = 0; i < b9.e(r).size(); i++) {
                a.f.w p = (a.f.w)b9.e(r).get(i);
                bs segment = context.f().a(p);
                
                // Falls back to context.g() when context.f() has no segment for the edge; edges
                // with neither are left out.
                if(segment == null) {
                    segment = context.g().a(p);
                }
                
                if(segment != null) {
                    activeBundleRoutes.add(segment);
                }
            }
            
            // Sort routes that start alike
            while(!activeBundleRoutes.isEmpty()) {
                List connectedGroup = new ArrayList(activeBundleRoutes.size());
                List sortedGroup = new ArrayList(activeBundleRoutes.size());
                be cmp = null;
                
                // cmp is null for the first remaining route, so that route always joins the group.
                // Each pass therefore removes at least one route, and the outer loop ends.
                for(int i = 0; i < activeBundleRoutes.size(); i++) {
                    bs routeSegment = (bs)activeBundleRoutes.get(i);
                    be routeStart = routeSegment.a(0);
                    
                    // A route matches when its start equals cmp, or when it has the same node and
                    // the same a() value and, if that value is not null, e() values that b()
                    // accepts.
                    if(cmp == null || cmp.equals(routeStart) || (cmp.i().equals(routeStart.i()) && cmp.a() == routeStart.a() && (cmp.a() == null || cmp.e().b(routeStart.e())))) {
                        cmp = (cmp == null) ? routeStart : cmp;
                        
                        connectedGroup.add(context.g().a(routeSegment));
                        sortedGroup.add(routeSegment);
                    }
                }
                
                if(connectedGroup.size() > 1) {
                    
                    a.f.n children = new a.f.n();
                    
                    children.add(new bS(connectedGroup, 0, defaultEdgeComparator));
                    
                    // Breadth-first expansion: each bS is removed from the front and its
                    // sub-branches are appended, until no branch yields more.
                    while(!children.isEmpty()) {
                        bS parent = (bS)children.remove(0);
                        
                        a.f.n subBranches = parent.c();
                        
                        if(subBranches.size() > 0) {
                            children.a(subBranches);
                        }
                    }
                }
                
                if(activeBundleRoutes.size() == sortedGroup.size()) {
                    activeBundleRoutes.clear();
                } else {
                    activeBundleRoutes.removeAll(sortedGroup);
                }
            }
        }
    }
    
    protected double b(be edge) {
        // Returns the cost a().m().f().n() for a grid edge outside b9.b(currentGroup) while the
        // bundle's b9.d list is non-empty, and 0 in every other case, including when no edge is
        // bundled.
        if(currentGroup != null && !b9.d(currentGroup).isEmpty() && !b9.b(currentGroup).contains(edge)) {
            return a().m().f().n();
        }
        
        return 0;
    }
    
    
    /**
     * Adds each of the current bundle's grid edges to the list, calling a(false) on each first.
     */
    protected void a(List gridEdges) {
        
        final boolean DEBUG = aA.w;
        
        if(enabled && currentGroup != null) {
            for(Iterator iter = b9.d(currentGroup).iterator(); iter.hasNext();) {
                be gre = (be)iter.next();
                
                gre.a(false);
                gridEdges.add(gre);
                
                if(DEBUG) {
                    break;
                }
            }
        }
    }
    
    /**
     * In the loop, gre is the original grid edge and replacePort is the segment entry standing for
     * it. Entries whose allocation already covers the port are added to the bundle as they are;
     * all others are replaced by a copy of the original that carries the allocation.
     */
    private void replaceGroupPorts(bq context) {
        
        final boolean DEBUG = aA.w;
        
        bs currentSegment = context.f().a(context.d());
        if(currentSegment == null) {
            return;
        }
        
        List allGroupPorts = new ArrayList(currentSegment.d());
        HashMap replaceGroupPorts = new HashMap();
        
        collectBundleEdges(context, allGroupPorts, replaceGroupPorts);
        
        for(int i = 0; i < allGroupPorts.size(); i++) {
            be gre = (be)allGroupPorts.get(i);
            be replacePort = (be)replaceGroupPorts.get(gre);
            
            d routeSegment = findPortSegment(currentSegment, replacePort);
            ah replacePortAllocation = routeSegment.p();
            
            if(replacePortAllocation.b(replacePort.e())) {
                // The allocation already covers the port
                currentGroup.a(replacePort);
                
                if(!DEBUG) {
                    continue;
                }
            }
            
            be replacement = new be(gre);
            replacement.a(replacePortAllocation);
            
            // Recorded so that collectBundleEdges, findPortSegment and mergeBundlePorts can map
            // the copy back to its original.
            replacedPorts.put(replacement, gre);
            
            // The old entry leaves the bundle and the copy takes its place.
            currentGroup.c(replacePort);
            currentGroup.a(replacement);
            
            if(DEBUG) {
                break;
            }
        }
    } 
    
    /**
     * Looks up the route of a grid edge in the segment's distribution. When there is none, it
     * finds a replacement recorded for the segment whose original equals ge and returns that
     * replacement's route; otherwise it returns null.
     */
    private d findPortSegment(bs parentSegment, be ge) {
        
        final boolean DEBUG = aA.w;
        
        aB routeDist = a().g().a(parentSegment);
        d route = routeDist.a(ge);
        
        if(route != null) {
            return route;
        } else {
            for(Iterator iter = ((List)portsByBundle.get(parentSegment)).iterator(); iter.hasNext();) {
                be p1 = (be)iter.next();
                be p2 = (be)replacedPorts.get(p1);
                
                if(p2.equals(ge)) {
                    d replacedRoute = routeDist.a(p1);
                    
                    if(!DEBUG) {
                        return replacedRoute;
                    }
                }
            }
        }
        
        return null;
    }
    
    /**
     * Fills the two collections from the current edge's segment: allGroupPorts gets the original
     * of each entry, and replaceGroupPorts maps that original to the entry.
     */
    private void collectBundleEdges(bq context, List allGroupPorts, HashMap replaceGroupPorts) {
        
        final boolean DEBUG = aA.w;
        
        bs currentSegment = context.f().a(context.d());
        if(currentSegment == null) {
            return;
        }
        
        for(int i = 0, size = currentSegment.d(); i < size; i++) {
            be gre = currentSegment.a(i);
            
            // Reset on every entry, including entries skipped below.
            gre.b(0);
            
            ax node = gre.i();
            
            // Entries whose node satisfies context.a or context.c are skipped.
            if(!context.a(node) && !context.c(node)) {
                
                // A replacement left from an earlier edge of the same bundle is traced back to its
                // original and listed under this segment for mergeBundlePorts.
                be replacePort = replacedPorts.containsKey(gre) ? (be)replacedPorts.get(gre) : gre;
                
                if(gre != replacePort) { // Mark ports for update
                    List l = (List)portsByBundle.get(currentSegment);

                    if(l == null) {
                        portsByBundle.put(currentSegment, l = new ArrayList(3));
                    }
                    
                    l.add(gre);
                }
                
                replaceGroupPorts.put(replacePort, gre);
                allGroupPorts.add(replacePort);
            }
            
            if(DEBUG) {
                break;
            }
        }
    }
    
    /**
     * True when the node lists the given node in its K.d list or in its K.h list; a missing list
     * counts as empty.
     */
    private boolean isBlockedBy(ax node, a.f.x port) {
        
        List blockedNodes = getBlockedNodes(node);
        if(blockedNodes != null && blockedNodes.contains(port)) {
            return true;
        }
        
        List blockingNodes = getBlockingNodes(node);
        return blockingNodes != null && blockingNodes.contains(port);
    }
    
    private List getBlockingNodes(ax node) {
        return (List)node.a(K.h);
    }
    
    private List getBlockedNodes(ax node) {
        return (List)node.a(K.d);
    }

    /**
     * These static accessors read the fields directly, so the saved providers return null once
     * restoreLayout has run, and getRouteFlags returns null before installLayoutHooks and after
     * restoreLayout.
     */
    static a.f.f getRouteFlags(PortBundleRouter router) {
        return router.routeFlags;
    }

    static a.f.m getSavedTargetValues(PortBundleRouter router) {
        return router.savedTargetValues;
    }

    static a.f.m getSavedSourceValues(PortBundleRouter router) {
        return router.savedSourceValues;
    }

    static a.f.m getSavedTargetPortConstraints(PortBundleRouter router) {
        return router.savedTargetPortConstraints;
    }

    static a.f.m getSavedSourcePortConstraints(PortBundleRouter router) {
        return router.savedSourcePortConstraints;
    }

    static a.f.m getSavedTargetGroups(PortBundleRouter router) {
        return router.savedTargetGroups;
    }

    static a.f.m getSavedSourceGroups(PortBundleRouter router) {
        return router.savedSourceGroups;
    }
}
