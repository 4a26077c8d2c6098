/*
 * Status tokens with two shared instances, each built by passing its label string to StatusToken.
 */
package unnamed;

public final class GraphStatus extends StatusToken {
    public static final GraphStatus graphStarted = new GraphStatus("GRAPH_STARTED");
    public static final GraphStatus graphStarting = new GraphStatus("GRAPH_STARTING");

    public GraphStatus(String s) {
        super(s);
    }

}
