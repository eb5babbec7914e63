/*
 * Wraps a period uid; with no equals override, two ids with the same uid are distinct map keys.
 */
package mediaid;

public final class PeriodId {
    public final Object periodUid;

    public PeriodId(Object periodUid) {
        this.periodUid = periodUid;
    }
}
