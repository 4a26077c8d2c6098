package unnamed;

/**
 * Guard for a model score walk: goes on while the search is wanted and the candidate, scored with the
 * log-probability so far (which only falls), could still beat floor.
 */
public final class ScoreAdjuster implements Callback {
    public final Action action;
    public final double costScore;
    public final double contextScore;
    public final double floor;

    public ScoreAdjuster(Action action, double costScore, double contextScore, double floor) {
        this.action = action;
        this.costScore = costScore;
        this.contextScore = contextScore;
        this.floor = floor;
    }

    @Override
    public Object invoke(Object logProb) {
        return (Boolean) action.invoke() && (((Number) logProb).doubleValue() - contextScore) * 0.5 + costScore > floor;
    }
}
