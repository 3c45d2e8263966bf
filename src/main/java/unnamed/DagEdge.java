/*
 * Immutable directed edge between two keys; the detector reads both to fill its adjacency matrix,
 * and toString prints them.
 */
package unnamed;

/**
 * @param <KEY> 标识每个边的节点，有唯一性，比如 KEY 是 String
 */
final class DagEdge<KEY> {

    final KEY from;

    final KEY to;

    public DagEdge(KEY fromKey, KEY toKey) {
        this.from = fromKey;
        this.to = toKey;
    }

    @Override
    public String toString() {
        return "DagEdge{" +
                "mFromKey=" + from +
                ", mToKey=" + to +
                '}';
    }
}
