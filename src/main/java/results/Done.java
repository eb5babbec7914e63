/*
 * One shared instance used as a plain completion value.
 */
package results;

public final class Done {
    public static final Done value = new Done();
}
