/*
 * Lazily walks a file tree as a Sequence, yielding the root and everything below it. Each
 * iteration builds a FileTreeIterator that keeps a stack of nodes, one per directory being listed.
 * computeNext takes the top node's next entry, pushes a node for each subdirectory met and pops
 * exhausted nodes. direction is fixed at 2, so DirectoryNode is used and each directory comes
 * after its contents. Directories are listed only when their node is first asked.
 */
package app.file.walk

import java.io.File
import java.util.ArrayDeque
import kotlin.NoWhenBranchMatchedException

class FileTreeWalker(val root: File) : Sequence<File> {

    // 1: top-down (root first), 2: bottom-up (root last)
    val direction: Int = 2

    /**
     * Compared with the stack size: once the stack holds maxDepth nodes, subdirectories are
     * yielded as plain entries instead of being descended into.
     */
    val maxDepth: Int = Int.MAX_VALUE

    abstract class Node(val file: File) {
        abstract fun next(): File?
    }

    abstract class RootDirectoryNode(f: File) : Node(f)

    /**
     * Yields its own directory first, then lists it on the next call. A null or empty listing ends
     * the node at once.
     */
    class PreOrderDirectoryNode(rootDir: File) : RootDirectoryNode(rootDir) {
        var rootVisited: Boolean = false
        var fileList: Array<File>? = null
        var fileIndex: Int = 0

        override fun next(): File? {
            if (!rootVisited) {
                rootVisited = true
                return file
            } else if (fileList != null && fileIndex >= fileList!!.size) {
                // all files has been visited
                return null
            } else {
                if (fileList == null) {
                    fileList = file.listFiles()
                    if (fileList == null) {
                        return null
                    }
                    if (fileList!!.isEmpty()) {
                        return null
                    }
                }
                return fileList!![fileIndex++]
            }
        }
    }

    /**
     * Yields its file once, then null so the iterator pops it.
     */
    class SingleFileNode(rootFile: File) : Node(rootFile) {

        var rootVisited: Boolean = false

        override fun next(): File? {
            if (!rootVisited) {
                rootVisited = true
                return file
            }
            return null
        }
    }

    inner class FileTreeIterator : AbstractIterator<File>() {

        /**
         * The top is the directory currently being listed, and the size is the current nesting
         * depth.
         */
        val stack: ArrayDeque<Node> = ArrayDeque()

        init {

            // A root that is neither a directory nor a file ends the sequence with no elements.
            if (root.isDirectory) {
                stack.push(createNode(root))
            } else if (root.isFile) {
                stack.push(SingleFileNode(root))
            } else {
                done()
            }
        }

        /**
         * A directory met inside a node gets a node of its own; every other entry, and a node's own
         * directory, is the next element. Exhausted nodes are popped.
         */
        override fun computeNext() {
            while (true) {
                val node = stack.peek() ?: return done()
                val file = node.next()
                if (file == null) {
                    stack.pop()
                } else if (file == node.file || !file.isDirectory || stack.size >= maxDepth) {
                    return setNext(file)
                } else {
                    stack.push(createNode(file))
                }
            }
        }

        /**
         * Any direction other than 1 or 2 throws.
         */
        fun createNode(root: File): RootDirectoryNode {
            return when (direction) {
                2 -> DirectoryNode(
                    root
                )
                1 -> PreOrderDirectoryNode(
                    root
                )
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Lists on the first call and yields children before the directory itself, then null. A
         * directory holding a and b gives a, b, dir, null. failed stops the listing from being
         * retried after it returns null, so an unreadable directory yields only itself.
         */
        inner class DirectoryNode(rootDir: File) : RootDirectoryNode(rootDir) {

            var rootVisited: Boolean = false
            var fileList: Array<File>? = null
            var fileIndex: Int = 0
            var failed: Boolean = false

            override fun next(): File? {

                if (!failed && fileList == null) {
                    fileList = file.listFiles()
                    if (fileList == null) {
                        failed = true
                    }
                }
                if (fileList != null && fileIndex < fileList!!.size) {
                    return fileList!![fileIndex++]
                }
                if (!rootVisited) {
                    rootVisited = true
                    return file
                }
                return null
            }
        }

    }

    /**
     * Each call returns a fresh iterator, so the sequence can be walked again and reads the file
     * system anew.
     */
    override fun iterator(): Iterator<File> = FileTreeIterator()
}
