package a.d.c;

import java.util.ArrayList;

/**
 * The points (a.h.t) of an edge's layout: source end point, bends, target end point.
 */
public class f extends ArrayList {
}
