/*
 * Extends gv0 with d1, which receives an androidx.compose.ui.node.n node.
 */
package unnamed;

public interface rq1 extends gv0 {
    void d1(androidx.compose.ui.node.n node);
}
