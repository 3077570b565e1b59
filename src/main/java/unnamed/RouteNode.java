/*
 * Builds a tree of route nodes, each keyed by a selector under its parent and holding handler
 * functions plus a cached pipeline chain. getOrCreateChild grows the tree while reusing matching
 * children, and toString rebuilds the path by recursing to the root. addHandler clears cachedChain
 * on one node, while invalidateCache clears it across a subtree.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function2;

public class RouteNode extends PipelineNode implements Invalidatable {
    public PipelineNode cachedChain;
    public final RouteNode parent;
    public final RouteSelector selector;
    public final ArrayList children = new ArrayList();
    public final ArrayList handlers = new ArrayList();

    public RouteNode(RouteNode parent, RouteSelector selector, boolean isCoroutine, LogHolder holder) {
        super(isCoroutine, holder);
        selector.getClass();
        holder.getClass();
        this.parent = parent;
        this.selector = selector;
    }

    @Override
    public void invalidate() {
        invalidateCache();
    }

    @Override
    public String toString() {
        RouteNode routeNode = this.parent;
        String parentPath = routeNode == null ? null : routeNode.toString();
        RouteSelector currentSelector = this.selector;
        // At the root, a trailing-slash selector prints as "/" and any other selector as "/"
        // followed by its string form.
        if (parentPath == null) {
            if (currentSelector instanceof TrailingSlashSelector) {
                return "/";
            } else {
                return "/" + currentSelector;
            }
        } else if (currentSelector instanceof TrailingSlashSelector) {
            if (TextUtils.endsWith(parentPath, '/')) {
                return parentPath;
            } else {
                return parentPath.concat("/");
            }
        } else if (TextUtils.endsWith(parentPath, '/')) {
            return parentPath + currentSelector;
        } else {
            return parentPath + "/" + currentSelector;
        }
    }

    public final RouteNode getOrCreateChild(RouteSelector selector) {
        selector.getClass();
        Object next = null;
        Iterator it = this.children.iterator();
        while (it.hasNext()) {
            Object candidate = it.next();
            // The first child accepted by FormatSizeIcons.areEqual is reused, so repeated calls
            // with a matching selector return the same node.
            if (FormatSizeIcons.areEqual(((RouteNode) candidate).selector, selector)) {
                next = candidate;
                break;
            }
        }
        RouteNode child = (RouteNode) next;
        if (child == null) {
            // A new child copies this node's isCoroutine flag and holder.
            RouteNode child2 = new RouteNode(this, selector, isCoroutine, this.holder);
            this.children.add(child2);
            return child2;
        }
        return child;
    }

    public final void addHandler(Function2 handler) {
        handler.getClass();
        this.handlers.add(handler);
        // Only this node's cache is cleared here; descendants need invalidateCache.
        this.cachedChain = null;
    }

    public final void invalidateCache() {
        this.cachedChain = null;
        Iterator it = this.children.iterator();
        while (it.hasNext()) {
            ((RouteNode) it.next()).invalidateCache();
        }
    }
}
