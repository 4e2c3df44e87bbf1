package app.engine.radial;

import a.graph.Node;
import a.graph.NodeList;
import app.base.Port;
import app.engine.BundleSettings;
import app.table.FeatureLayer;
import app.table.GraphHolder;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The radial layouter and its settings: the centre node at the origin, every other node on the
 * circle of its layer inside its parent's sector; edges straight, as arcs around the centre, or
 * bundled along the tree.
 */
public class GraphSettings {
   private byte centerStrategy = 2;
   private byte layeringStrategy = 4;
   private double minimalLayerDistance = 100;
   private double minimalNodeDistance = 30;
   private double maximalChildSectorAngle = 180;
   private byte edgeRoutingStrategy = 1;
   private int edgeSmoothness = 21;
   private boolean considerNodeLabels;
   private final BundleSettings edgeBundling = new BundleSettings();

   /**
    * 0 a node without incoming edges, 1 the node of least eccentricity, 2 the node of least total
    * distance to all others, 3 the selected nodes.
    */
   public byte getCenterStrategy() {
      return centerStrategy;
   }

   public void setCenterStrategy(byte centerStrategy) {
      this.centerStrategy = centerStrategy;
   }

   /**
    * 4 the graph distance from the centre, any other value the longest directed path from it.
    */
   public byte getLayeringStrategy() {
      return layeringStrategy;
   }

   public void setLayeringStrategy(byte layeringStrategy) {
      this.layeringStrategy = layeringStrategy;
   }

   public double getMinimalLayerDistance() {
      return minimalLayerDistance;
   }

   public void setMinimalLayerDistance(double minimalLayerDistance) {
      this.minimalLayerDistance = minimalLayerDistance;
   }

   public double getMinimalNodeDistance() {
      return minimalNodeDistance;
   }

   public void setMinimalNodeDistance(double minimalNodeDistance) {
      this.minimalNodeDistance = minimalNodeDistance;
   }

   /**
    * The widest sector, in degrees, that the children of a node other than the centre take.
    */
   public double getMaximalChildSectorAngle() {
      return maximalChildSectorAngle;
   }

   public void setMaximalChildSectorAngle(double maximalChildSectorAngle) {
      this.maximalChildSectorAngle = maximalChildSectorAngle;
   }

   /**
    * 1 straight edges, 5 arcs around the centre.
    */
   public byte getEdgeRoutingStrategy() {
      return edgeRoutingStrategy;
   }

   public void setEdgeRoutingStrategy(byte edgeRoutingStrategy) {
      this.edgeRoutingStrategy = edgeRoutingStrategy;
   }

   /**
    * The widest angle, in degrees, that one segment of an arc turns; smaller is smoother.
    */
   public int getEdgeSmoothness() {
      return edgeSmoothness;
   }

   public void setEdgeSmoothness(int edgeSmoothness) {
      this.edgeSmoothness = edgeSmoothness;
   }

   public boolean isConsiderNodeLabels() {
      return considerNodeLabels;
   }

   public void setConsiderNodeLabels(boolean considerNodeLabels) {
      this.considerNodeLabels = considerNodeLabels;
   }

   public BundleSettings getEdgeBundling() {
      return edgeBundling;
   }

   /**
    * Places the nodes around the origin and routes the edges. The nodes form a tree whose root is
    * the centre node (or a point at the origin over several centres, and over further
    * components); each node's subtree gets a sector wide enough for its nodes to keep the minimal
    * distance on their circles, and layer circles grow until every sector fits.
    */
   public void doLayout(GraphHolder graph) {
      List nodes = graph.nodeList();
      int n = nodes.size();
      if (n == 0) {
         return;
      }
      List edges = graph.edgeList();
      List[] adj = new List[n];
      List[] succ = new List[n];
      for (int v = 0; v < n; v++) {
         adj[v] = new ArrayList();
         succ[v] = new ArrayList();
      }
      for (int i = 0; i < edges.size(); i++) {
         Port edge = (Port) edges.get(i);
         int s = edge.getSource().index();
         int t = edge.getTarget().index();
         adj[s].add(t);
         adj[t].add(s);
         succ[s].add(t);
      }

      int[] centres = centres(graph, nodes, adj);
      int root = centres.length == 1 ? centres[0] : n;
      int[] depth = new int[n + 1];
      int[] parent = new int[n + 1];
      int[] queue = new int[n];
      int tail = 0;
      Arrays.fill(depth, -1);
      depth[n] = 0;
      boolean[] centre = new boolean[n];
      for (int i = 0; i < centres.length; i++) {
         centre[centres[i]] = true;
         depth[centres[i]] = root == n ? 1 : 0;
         parent[centres[i]] = root;
         queue[tail++] = centres[i];
      }
      parent[root] = -1;
      if (layeringStrategy != 4) {
         // longest directed path, over the edges that do not close a cycle in the search
         List order = new ArrayList();
         boolean[] seen = new boolean[n];
         for (int i = 0; i < centres.length; i++) {
            if (!seen[centres[i]]) {
               finish(succ, centres[i], seen, order);
            }
         }
         int[] post = new int[n];
         for (int i = 0; i < order.size(); i++) {
            post[(Integer) order.get(i)] = i;
         }
         tail = 0;
         for (int i = order.size() - 1; i >= 0; i--) {
            int v = (Integer) order.get(i);
            queue[tail++] = v;
            for (Object w : succ[v]) {
               int x = (Integer) w;
               if (!centre[x] && post[x] < post[v] && depth[v] + 1 > depth[x]) {
                  depth[x] = depth[v] + 1;
                  parent[x] = v;
               }
            }
         }
      }
      // the rest by graph distance; a component not reached hangs from the root
      for (int i = 0, head = 0;;) {
         head = tail = spread(adj, depth, parent, queue, head, tail);
         while (i < n && depth[i] >= 0) {
            i++;
         }
         if (i == n) {
            break;
         }
         depth[i] = 1;
         parent[i] = root;
         queue[tail++] = i;
      }

      List tree = new ArrayList();
      List[] children = new List[n + 1];
      int layers = 1;
      for (int v = 0; v <= n; v++) {
         children[v] = new ArrayList();
         if (v < n || root == n) {
            tree.add(v);
            layers = Math.max(layers, depth[v] + 1);
         }
      }
      tree.sort((a, b) -> depth[(Integer) a] - depth[(Integer) b]);
      for (int v = 0; v < n; v++) {
         if (parent[v] >= 0) {
            children[parent[v]].add(v);
         }
      }

      double[] size = new double[n + 1];
      double[] maxSize = new double[layers];
      for (int v = 0; v < n; v++) {
         FeatureLayer layer = graph.getLayer((Node) nodes.get(v));
         double labels = 0;
         for (int i = 0; considerNodeLabels && i < layer.labelCount(); i++) {
            labels = Math.max(labels, Math.hypot(layer.getLabel(i).getWidth(), layer.getLabel(i).getHeight()));
         }
         size[v] = 0.5 * Math.hypot(layer.getWidth(), layer.getHeight()) + labels;
         maxSize[depth[v]] = Math.max(maxSize[depth[v]], size[v]);
      }
      double[] radius = new double[layers];
      for (int k = 1; k < layers; k++) {
         radius[k] = radius[k - 1] + maxSize[k - 1] + maxSize[k] + minimalLayerDistance;
      }

      // bottom up: the angle each subtree needs; where children do not fit, the deeper circles grow
      double maxChild = Math.toRadians(maximalChildSectorAngle);
      double[] need = new double[n + 1];
      for (int i = tree.size() - 1; i >= 0; i--) {
         int v = (Integer) tree.get(i);
         double sum = 0;
         for (Object c : children[v]) {
            sum += need[(Integer) c];
         }
         double limit = v == root ? 2 * Math.PI : maxChild;
         if (sum > limit) {
            for (int k = depth[v] + 1; k < layers; k++) {
               radius[k] *= sum / limit * 1.0001;
            }
            i = tree.size();
            continue;
         }
         // a node of room r on a circle of radius R needs 2 asin((r + d/2) / R) to itself
         double ratio = (size[v] + minimalNodeDistance / 2) / radius[depth[v]];
         need[v] = v == root ? sum : Math.max(sum, ratio < 1 ? 2 * Math.asin(ratio) : 4 * Math.PI);
      }

      // top down: children share their parent's sector, at most maxChild wide, by their needs
      double[] angle = new double[n + 1];
      double[] sector = new double[n + 1];
      for (int i = 0; i < tree.size(); i++) {
         int v = (Integer) tree.get(i);
         double total = 0;
         for (Object c : children[v]) {
            total += need[(Integer) c];
         }
         double span = v == root ? 2 * Math.PI : Math.min(sector[v], maxChild);
         double start = angle[v] - span / 2;
         for (Object o : children[v]) {
            int c = (Integer) o;
            sector[c] = span * need[c] / total;
            angle[c] = start + sector[c] / 2;
            start += sector[c];
         }
      }
      double[] x = new double[n + 1];
      double[] y = new double[n + 1];
      for (int v = 0; v < n; v++) {
         x[v] = radius[depth[v]] * Math.cos(angle[v]);
         y[v] = radius[depth[v]] * Math.sin(angle[v]);
         graph.getLayer((Node) nodes.get(v)).setCenter(x[v], y[v]);
      }

      boolean bundled = edgeBundling.getDefaultPolicy() != null && edgeBundling.getDefaultPolicy().isBundled();
      for (int i = 0; i < edges.size(); i++) {
         Port edge = (Port) edges.get(i);
         int s = edge.getSource().index();
         int t = edge.getTarget().index();
         graph.setEndPoints(edge, new Point2D.Double(x[s], y[s]), new Point2D.Double(x[t], y[t]));
         List bends = graph.getBends(edge);
         bends.clear();
         double rs = radius[depth[s]];
         double rt = radius[depth[t]];
         if (bundled) {
            // the points of the tree path, each drawn from its place on the straight line
            List path = treePath(parent, depth, s, t);
            double strength = edgeBundling.getBundlingStrength();
            for (int j = 0; j < path.size(); j++) {
               int p = (Integer) path.get(j);
               double f = (j + 1.0) / (path.size() + 1);
               double lx = x[s] + f * (x[t] - x[s]);
               double ly = y[s] + f * (y[t] - y[s]);
               bends.add(new Point2D.Double(lx + strength * (x[p] - lx), ly + strength * (y[p] - ly)));
            }
         } else if (edgeRoutingStrategy == 5 && rs > 0 && rt > 0) {
            // the shorter way around the centre, radius and angle changing evenly
            double turn = Math.IEEEremainder(angle[t] - angle[s], 2 * Math.PI);
            int segments = (int) Math.ceil(Math.toDegrees(Math.abs(turn)) / edgeSmoothness);
            for (int j = 1; j < segments; j++) {
               double f = (double) j / segments;
               double r = rs + f * (rt - rs);
               double a = angle[s] + f * turn;
               bends.add(new Point2D.Double(r * Math.cos(a), r * Math.sin(a)));
            }
         }
      }
   }

   /**
    * The centre nodes by the centre strategy; the selected strategy without a selection falls
    * back to a node without incoming edges.
    */
   private int[] centres(GraphHolder graph, List nodes, List[] adj) {
      int n = nodes.size();
      NodeList selected = new NodeList(graph.selectedNodes());
      if (centerStrategy == 3 && !selected.isEmpty()) {
         int[] result = new int[selected.size()];
         for (int i = 0; i < result.length; i++) {
            result[i] = ((Node) selected.get(i)).index();
         }
         return result;
      }
      int best = 0;
      double bestValue = Double.MAX_VALUE;
      for (int v = 0; v < n; v++) {
         double value = 0;
         if (centerStrategy == 1 || centerStrategy == 2) {
            int[] depth = new int[n];
            int[] queue = new int[n];
            Arrays.fill(depth, -1);
            depth[v] = 0;
            queue[0] = v;
            spread(adj, depth, new int[n], queue, 0, 1);
            for (int w = 0; w < n; w++) {
               int distance = depth[w] < 0 ? n : depth[w];
               value = centerStrategy == 1 ? Math.max(value, distance) : value + distance;
            }
         } else {
            value = ((Node) nodes.get(v)).inEdges().size();
         }
         if (value < bestValue) {
            best = v;
            bestValue = value;
         }
      }
      return new int[] {best};
   }

   /**
    * Breadth first from the queued nodes: each node not yet reached goes one layer below the node
    * that reaches it. Returns the new end of the queue.
    */
   private static int spread(List[] adj, int[] depth, int[] parent, int[] queue, int head, int tail) {
      for (; head < tail; head++) {
         int v = queue[head];
         for (Object w : adj[v]) {
            int x = (Integer) w;
            if (depth[x] < 0) {
               depth[x] = depth[v] + 1;
               parent[x] = v;
               queue[tail++] = x;
            }
         }
      }
      return tail;
   }

   /**
    * Depth-first along the directed edges, adding each node once all below it are done.
    */
   private static void finish(List[] succ, int v, boolean[] seen, List order) {
      seen[v] = true;
      for (Object w : succ[v]) {
         if (!seen[(Integer) w]) {
            finish(succ, (Integer) w, seen, order);
         }
      }
      order.add(v);
   }

   /**
    * The tree nodes strictly between a and b, from a to b.
    */
   private static List treePath(int[] parent, int[] depth, int a, int b) {
      List up = new ArrayList();
      List down = new ArrayList();
      while (a != b) {
         if (depth[a] >= depth[b]) {
            a = parent[a];
            if (a != b) {
               up.add(a);
            }
         } else {
            b = parent[b];
            if (b != a) {
               down.add(0, b);
            }
         }
      }
      up.addAll(down);
      return up;
   }
}
