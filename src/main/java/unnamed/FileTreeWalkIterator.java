/*
 * Walks one directory level of a file-tree traversal, yielding each listed child and then the
 * directory itself. Unreadable directories are reported through the walker's onFail option.
 */
package unnamed;

import java.io.File;

import kotlin.io.AccessDeniedException;
import kotlin.jvm.functions.Function2;

public final class FileTreeWalkIterator extends WalkState {
    public boolean rootVisited;
    public File[] children;
    public int childIndex;
    public boolean accessFailed;
    public final FileWalker walker;

    public FileTreeWalkIterator(FileWalker fileWalker, File file) {
        super(file);
        file.getClass();
        this.walker = fileWalker;
    }

    // Lists the directory once, hands out its children, then the directory itself, then null.
    @Override
    public final File step() {
        boolean accessFailed = this.accessFailed;
        File root = this.root;
        // listFiles runs only while children is null and no failure has been recorded, so the
        // directory is listed at most once. A null result fires onFail and is never retried.
        if (!accessFailed && this.children == null && (this.children = root.listFiles()) == null) {
            Function2 onFail = (Function2) walker.options.onFail;
            if (onFail != null) {
                onFail.invoke(root, new AccessDeniedException(root));
            }
            this.accessFailed = true;
        }
        File[] children = this.children;
        if (children != null && this.childIndex < children.length) {
            children.getClass();
            return children[this.childIndex++];
        }
        // Reached once the children run out, or at once when listing failed or the directory is
        // empty.
        if (!rootVisited) {
            rootVisited = true;
            return root;
        }
        return null;
    }
}
